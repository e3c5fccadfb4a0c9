/*
 * Holds one shared Language instance for code "sl", whose getters return fixed static name, tag
 * and flag values.
 */
package app.language;

import app.flags.CountryFlags;

public final class Slovenian extends Language {
   /**
    * Created before the static block sets tag and nativeName, so the constructor would see both as
    * null.
    */
   public static final Slovenian INSTANCE = new Slovenian();
   public static final String tag;
   public static final String nativeName;
   public static final int flag = CountryFlags.flag_slovenia;

   static {
      tag = "sl";
      nativeName = "Sloven\u0161\u010dina";
   }

   private Slovenian() {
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
      return "SLOVENIAN";
   }

   @Override
   public final int hashCode() {
      return -1058621475;
   }

   /**
    * Equality is by type, so any Slovenian matches while null and other classes do not.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Slovenian) ? false : true;
      }
   }
}
