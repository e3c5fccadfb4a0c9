/*
 * Holds one shared Language instance for code "mr", whose getters return static values fixed at
 * class initialization.
 */
package app.language;

import app.flags.CountryFlags;

public final class Marathi extends Language {
   /**
    * Created before the static block assigns tag and nativeName, so the constructor sees both as
    * null.
    */
   public static final Marathi INSTANCE = new Marathi();
   public static final String tag;
   public static final String nativeName;
   /**
    * Uses the same flag_india value as Kannada and Punjabi, so a flag does not map back to a
    * single language.
    */
   public static final int flag = CountryFlags.flag_india;

   static {
      tag = "mr";
      nativeName = "\u092e\u0930\u093e\u0920\u0940";
   }

   private Marathi() {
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
      return "MARATHI";
   }

   @Override
   public final int hashCode() {
      return 19209122;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Marathi) ? false : true;
      }
   }
}
