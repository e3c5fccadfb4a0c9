/*
 * Holds one shared Language instance for code "fa", whose getters return a native name, the
 * CountryFlags.flag_iran value and a right-to-left direction.
 */
package app.language;

import app.flags.CountryFlags;

public final class Persian extends Language {
   /**
    * Built before the static block assigns tag, nativeName, rightToLeft and flag, so all of them
    * read as null or zero in the constructor.
    */
   public static final Persian INSTANCE = new Persian();
   public static final String tag;
   public static final String nativeName;
   public static final RightToLeft rightToLeft;
   public static final int flag;

   static {
      tag = "fa";
      nativeName = "\u0641\u0627\u0631\u0633\u06cc";
      rightToLeft = RightToLeft.INSTANCE;
      flag = CountryFlags.flag_iran;
   }

   private Persian() {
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
    * Replaces the inherited direction with the RightToLeft singleton, as Arabic also does;
    * Bengali, for example, does not override it.
    */
   @Override
   public final DirectionBase getDirection() {
      return rightToLeft;
   }

   @Override
   public final String toString() {
      return "PERSIAN";
   }

   @Override
   public final int hashCode() {
      return -1498205072;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Persian) ? false : true;
      }
   }
}
