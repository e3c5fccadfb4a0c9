/*
 * Holds one shared Language instance for code "sv", named "Svenska", whose getters return static
 * fields.
 */
package app.language;

import app.flags.CountryFlags;

public final class Swedish extends Language {
   /**
    * Initialized before the static block, so tag and nativeName hold null while this constructor
    * runs.
    */
   public static final Swedish INSTANCE = new Swedish();
   public static final String tag;
   public static final String nativeName;
   public static final int flag = CountryFlags.flag_sweden;

   static {
      tag = "sv";
      nativeName = "Svenska";
   }

   private Swedish() {
      super(0);
   }

   @Override
   public final String getDisplayName() {
      return nativeName;
   }

   @Override
   public final int getFlag() {
      return flag;
   }

   @Override
   public final String getCode() {
      return tag;
   }

   @Override
   public final String toString() {
      return "SWEDISH";
   }

   @Override
   public final int hashCode() {
      return 1667178603;
   }

   /**
    * Any Swedish instance is equal, while null and other classes are not. This is consistent with
    * the constant hashCode.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Swedish) ? false : true;
      }
   }
}
