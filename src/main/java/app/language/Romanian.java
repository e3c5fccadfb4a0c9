/*
 * Holds one shared Language instance for code "ro", whose getters return static values fixed at
 * class initialization.
 */
package app.language;

import app.flags.CountryFlags;

public final class Romanian extends Language {
   /**
    * Built before the static block runs, so tag and nativeName read as null in the constructor.
    */
   public static final Romanian INSTANCE = new Romanian();
   public static final String tag;
   public static final String nativeName;
   public static final int flag = CountryFlags.flag_romania;

   static {
      tag = "ro";
      nativeName = "Rom\u00e2n\u0103";
   }

   private Romanian() {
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
      return "ROMANIAN";
   }

   @Override
   public final int hashCode() {
      return 116425801;
   }

   /**
    * Any Romanian is equal to this one; null and other types are not.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Romanian) ? false : true;
      }
   }
}
