/*
 * Holds one shared Language instance for code "az". Its getters return the static name, tag and
 * CountryFlags value set when the class initializes.
 */
package app.language;

import app.flags.CountryFlags;

public final class Azerbaijani extends Language {
   /**
    * Created before the static block assigns tag and nativeName, so both are still null while the
    * constructor runs.
    */
   public static final Azerbaijani INSTANCE = new Azerbaijani();
   public static final String tag;
   public static final String nativeName;
   public static final int flag = CountryFlags.flag_azerbaijan;

   static {
      tag = "az";
      nativeName = "az\u0259rbaycan dili";
   }

   private Azerbaijani() {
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
      return "AZERBAIJANI";
   }

   @Override
   public final int hashCode() {
      return -419887194;
   }

   /**
    * Null and objects of other types fail the instanceof test and give false.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Azerbaijani) ? false : true;
      }
   }
}
