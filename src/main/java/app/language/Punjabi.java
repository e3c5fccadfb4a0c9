/*
 * Holds one shared Language instance for code "pa". Its getters return static values set during
 * class initialization.
 */
package app.language;

import app.flags.CountryFlags;

public final class Punjabi extends Language {
   /**
    * Initialized before the static block, so tag and nativeName stay null while this constructor
    * runs.
    */
   public static final Punjabi INSTANCE = new Punjabi();
   public static final String tag;
   public static final String nativeName;
   /**
    * Shares flag_india with Kannada and Marathi, so several languages can return the same flag.
    */
   public static final int flag = CountryFlags.flag_india;

   static {
      tag = "pa";
      nativeName = "\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40";
   }

   private Punjabi() {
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
      return "PUNJABI";
   }

   @Override
   public final int hashCode() {
      return -1044108521;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Punjabi) ? false : true;
      }
   }
}
