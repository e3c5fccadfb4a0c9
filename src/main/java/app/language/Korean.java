/*
 * Holds one shared Language instance for code "ko", with the native name 한국어 and the
 * CountryFlags.flag_south_korea value.
 */
package app.language;

import app.flags.CountryFlags;

public final class Korean extends Language {
   /**
    * Created before the static block runs, so the constructor would see tag and nativeName as
    * null.
    */
   public static final Korean INSTANCE = new Korean();
   public static final String tag;
   public static final String nativeName;
   public static final int flag = CountryFlags.flag_south_korea;

   static {
      tag = "ko";
      nativeName = "한국어";
   }

   private Korean() {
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
      return "KOREAN";
   }

   @Override
   public final int hashCode() {
      return 233388564;
   }

   /**
    * Equal to itself or to any Korean. Null fails the instanceof test and yields false.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Korean) ? false : true;
      }
   }
}
