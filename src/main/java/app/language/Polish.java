/*
 * Holds one shared Language instance for code "pl", named "Polskie", whose getters return fixed
 * static fields.
 */
package app.language;

import app.flags.CountryFlags;

public final class Polish extends Language {
   /**
    * Created before the static block runs, so tag and nativeName are null while the object is
    * being constructed.
    */
   public static final Polish INSTANCE = new Polish();
   public static final String tag;
   public static final String nativeName;
   public static final int flag = CountryFlags.flag_poland;

   static {
      tag = "pl";
      nativeName = "Polskie";
   }

   private Polish() {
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
      return "POLISH";
   }

   @Override
   public final int hashCode() {
      return 376359969;
   }

   /**
    * Equality depends only on being a Polish instance; null returns false.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Polish) ? false : true;
      }
   }
}
