/*
 * Holds one shared Language instance for code "ru", exposing a native name and the
 * CountryFlags.flag_russia value.
 */
package app.language;

import app.flags.CountryFlags;

public final class Russian extends Language {
   /**
    * Created ahead of the static block, so tag and nativeName are null during construction.
    */
   public static final Russian INSTANCE = new Russian();
   public static final String tag;
   public static final String nativeName;
   public static final int flag = CountryFlags.flag_russia;

   static {
      tag = "ru";
      nativeName = "P\u0443\u0441\u0441\u043a\u0438\u0439";
   }

   private Russian() {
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
      return "RUSSIAN";
   }

   /**
    * A fixed value, consistent with equals treating every Russian instance as equal to every
    * other.
    */
   @Override
   public final int hashCode() {
      return 735792227;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Russian) ? false : true;
      }
   }
}
