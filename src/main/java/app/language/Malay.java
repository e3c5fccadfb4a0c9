/*
 * Holds one shared Language instance for code "ms", named "Bahasa melayu", with a CountryFlags
 * flag value.
 */
package app.language;

import app.flags.CountryFlags;

public final class Malay extends Language {
   /**
    * Built before the static block runs, so tag and nativeName are null inside the constructor.
    */
   public static final Malay INSTANCE = new Malay();
   public static final String tag;
   public static final String nativeName;
   public static final int flag = CountryFlags.flag_malaysia;

   static {
      tag = "ms";
      nativeName = "Bahasa melayu";
   }

   private Malay() {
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
    * Gives the label "MALAY" rather than the tag "ms"; getCode is the method that returns the
    * code.
    */
   @Override
   public final String toString() {
      return "MALAY";
   }

   @Override
   public final int hashCode() {
      return 1255878752;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Malay) ? false : true;
      }
   }
}
