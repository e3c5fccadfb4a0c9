/*
 * Holds one shared Language instance for code "ja", with the native name 日本語 and the
 * CountryFlags.flag_japan value.
 */
package app.language;

import app.flags.CountryFlags;

public final class Japanese extends Language {
   /**
    * Built before the static block assigns its values, so tag and nativeName are null during
    * construction.
    */
   public static final Japanese INSTANCE = new Japanese();
   public static final String tag;
   public static final String nativeName;
   public static final int flag = CountryFlags.flag_japan;

   static {
      tag = "ja";
      nativeName = "日本語";
   }

   private Japanese() {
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

   /**
    * Returns the label "JAPAN", which differs from both the tag "ja" and the class name.
    */
   @Override
   public final String toString() {
      return "JAPAN";
   }

   @Override
   public final int hashCode() {
      return 1253112022;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Japanese) ? false : true;
      }
   }
}
