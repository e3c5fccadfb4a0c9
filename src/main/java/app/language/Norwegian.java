/*
 * Holds one shared Language instance for code "no", named "Norsk", with the
 * CountryFlags.flag_norway value.
 */
package app.language;

import app.flags.CountryFlags;

public final class Norwegian extends Language {
   /**
    * Initialized ahead of the static block, which leaves tag and nativeName null during
    * construction.
    */
   public static final Norwegian INSTANCE = new Norwegian();
   public static final String tag;
   public static final String nativeName;
   public static final int flag = CountryFlags.flag_norway;

   static {
      tag = "no";
      nativeName = "Norsk";
   }

   private Norwegian() {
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
      return "NORWEGIAN";
   }

   @Override
   public final int hashCode() {
      return -1281855682;
   }

   /**
    * True for this object or any Norwegian instance, and false for null and other classes. This is
    * consistent with the fixed hashCode.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Norwegian) ? false : true;
      }
   }
}
