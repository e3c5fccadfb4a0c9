/*
 * Holds one shared Language instance for code "lv", named "Latviešu Valoda", with its flag value
 * taken from CountryFlags.
 */
package app.language;

import app.flags.CountryFlags;

public final class Latvian extends Language {
   /**
    * Initialized before the static block, so tag and nativeName are null while the constructor
    * runs.
    */
   public static final Latvian INSTANCE = new Latvian();
   public static final String tag;
   public static final String nativeName;
   public static final int flag = CountryFlags.flag_latvia;

   static {
      tag = "lv";
      nativeName = "Latviešu Valoda";
   }

   private Latvian() {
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
      return "LATVIAN";
   }

   /**
    * A constant hash stays consistent with equals, since every Latvian instance is equal to every
    * other.
    */
   @Override
   public final int hashCode() {
      return -865832689;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Latvian) ? false : true;
      }
   }
}
