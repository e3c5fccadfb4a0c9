/*
 * Holds one shared Language instance for code "it", whose getters return fixed static values for
 * name, tag and flag.
 */
package app.language;

import app.flags.CountryFlags;

public final class Italian extends Language {
   /**
    * Initialized before the static block, so tag and nativeName hold null while the constructor
    * runs.
    */
   public static final Italian INSTANCE = new Italian();
   public static final String tag;
   public static final String nativeName;
   public static final int flag = CountryFlags.flag_italy;

   static {
      tag = "it";
      nativeName = "Italiano";
   }

   private Italian() {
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
    * Yields the uppercase label "ITALIAN", not the tag "it"; getCode is the method that returns
    * the language code.
    */
   @Override
   public final String toString() {
      return "ITALIAN";
   }

   @Override
   public final int hashCode() {
      return 1292732624;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Italian) ? false : true;
      }
   }
}
