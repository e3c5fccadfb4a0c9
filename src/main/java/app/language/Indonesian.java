/*
 * Holds one shared Language instance for code "id", with the display name "Bahasa Indonesia" and
 * the CountryFlags.flag_indonesia value.
 */
package app.language;

import app.flags.CountryFlags;

public final class Indonesian extends Language {
   /**
    * Created ahead of the static block, so tag and nativeName are still null inside the
    * constructor.
    */
   public static final Indonesian INSTANCE = new Indonesian();
   public static final String tag;
   public static final String nativeName;
   public static final int flag = CountryFlags.flag_indonesia;

   static {
      tag = "id";
      nativeName = "Bahasa Indonesia";
   }

   private Indonesian() {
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
      return "INDONESIAN";
   }

   @Override
   public final int hashCode() {
      return 528719034;
   }

   /**
    * Returns true for this object or any other Indonesian. Null and other classes give false.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Indonesian) ? false : true;
      }
   }
}
