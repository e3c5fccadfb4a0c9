/*
 * Holds one shared Language instance for code "lt", named "Lietuvių Kalba", whose getters return
 * static fields.
 */
package app.language;

import app.flags.CountryFlags;

public final class Lithuanian extends Language {
   /**
    * Constructed before tag and nativeName are set, so both are null during construction.
    */
   public static final Lithuanian INSTANCE = new Lithuanian();
   public static final String tag;
   public static final String nativeName;
   public static final int flag = CountryFlags.flag_lithuania;

   static {
      tag = "lt";
      nativeName = "Lietuvių Kalba";
   }

   private Lithuanian() {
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
      return "LITHUANIAN";
   }

   @Override
   public final int hashCode() {
      return 780680373;
   }

   /**
    * Compares by type alone: any Lithuanian is equal, while null or any other class is not. This
    * matches the constant hashCode.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Lithuanian) ? false : true;
      }
   }
}
