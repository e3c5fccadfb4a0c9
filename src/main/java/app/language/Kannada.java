/*
 * Holds one shared Language instance for code "kn". Its getters return static fields that are
 * fixed at class initialization.
 */
package app.language;

import app.flags.CountryFlags;

public final class Kannada extends Language {
   /**
    * Created before tag and nativeName are assigned, so both read as null inside the constructor.
    */
   public static final Kannada INSTANCE = new Kannada();
   public static final String tag;
   public static final String nativeName;
   /**
    * Kannada, Marathi and Punjabi all use flag_india, so a flag value alone does not identify one
    * language.
    */
   public static final int flag = CountryFlags.flag_india;

   static {
      tag = "kn";
      nativeName = "\u0c95\u0ca8\u0ccd\u0ca8\u0ca1";
   }

   private Kannada() {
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
      return "KANNADA";
   }

   @Override
   public final int hashCode() {
      return -1759123432;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Kannada) ? false : true;
      }
   }
}
