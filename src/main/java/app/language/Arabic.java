/*
 * Holds one shared Language instance for code "ar", whose getters return fixed static values: a
 * native display name, the CountryFlags.flag_saudi_arabia value and a right-to-left direction.
 */
package app.language;

import app.flags.CountryFlags;

public final class Arabic extends Language {
   /**
    * Built before the static block assigns tag, nativeName, rightToLeft and flag, so all of them
    * read as null or zero while the constructor runs.
    */
   public static final Arabic INSTANCE = new Arabic();
   public static final String tag;
   public static final String nativeName;
   public static final RightToLeft rightToLeft;
   public static final int flag;

   static {
      tag = "ar";
      nativeName = "\u0639\u0631\u0628\u0649";
      rightToLeft = RightToLeft.INSTANCE;
      flag = CountryFlags.flag_saudi_arabia;
   }

   private Arabic() {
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
   public final DirectionBase getDirection() {
      return rightToLeft;
   }

   @Override
   public final String toString() {
      return "ARABIC";
   }

   @Override
   public final int hashCode() {
      return -50641476;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Arabic) ? false : true;
      }
   }
}
