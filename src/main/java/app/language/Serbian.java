/*
 * Holds one shared Language instance for code "sr", whose getters return a native name and the
 * CountryFlags.flag_serbia value.
 */
package app.language;

import app.flags.CountryFlags;

public final class Serbian extends Language {
   /**
    * Constructed before tag and nativeName are assigned, so both are null inside the constructor.
    */
   public static final Serbian INSTANCE = new Serbian();
   public static final String tag;
   public static final String nativeName;
   public static final int flag = CountryFlags.flag_serbia;

   static {
      tag = "sr";
      nativeName = "\u0421\u0440\u043f\u0441\u043a\u0438 \u0458\u0435\u0437\u0438\u043a";
   }

   private Serbian() {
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
      return "SERBIAN";
   }

   @Override
   public final int hashCode() {
      return 1163799524;
   }

   /**
    * True for this object or any Serbian, and false for null and other classes.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Serbian) ? false : true;
      }
   }
}
