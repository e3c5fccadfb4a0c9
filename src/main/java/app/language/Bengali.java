/*
 * Holds one shared Language instance for code "bn", exposing a fixed native name and CountryFlags
 * value through the overridden getters.
 */
package app.language;

import app.flags.CountryFlags;

public final class Bengali extends Language {
   /**
    * Constructed before the static block runs, so tag and nativeName are still null during
    * construction.
    */
   public static final Bengali INSTANCE = new Bengali();
   public static final String tag;
   public static final String nativeName;
   public static final int flag = CountryFlags.flag_bangladesh;

   static {
      tag = "bn";
      nativeName = "\u09ac\u09be\u0982\u09b2\u09be";
   }

   private Bengali() {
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
      return "BENGALI";
   }

   @Override
   public final int hashCode() {
      return -1042413646;
   }

   /**
    * Every Bengali instance equals every other, which matches the constant hashCode. Null fails
    * instanceof and gives false.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Bengali) ? false : true;
      }
   }
}
