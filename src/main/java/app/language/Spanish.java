/*
 * Holds one shared Language instance for code "es", named "Español", with the
 * CountryFlags.flag_spain value.
 */
package app.language;

import app.flags.CountryFlags;

public final class Spanish extends Language {
   /**
    * Built before the static block, so tag and nativeName are null during construction.
    */
   public static final Spanish INSTANCE = new Spanish();
   public static final String tag;
   public static final String nativeName;
   public static final int flag = CountryFlags.flag_spain;

   static {
      // A tag with no region part. SpanishUs carries the separate "es-US" code, so each class has
      // its own getCode value.
      tag = "es";
      nativeName = "Español";
   }

   private Spanish() {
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
      return "SPANISH";
   }

   @Override
   public final int hashCode() {
      return 1463378372;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Spanish) ? false : true;
      }
   }
}
