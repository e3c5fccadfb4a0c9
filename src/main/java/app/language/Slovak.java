/*
 * Holds one shared Language instance for code "sk". Each getter returns a static field that is set
 * at class initialization.
 */
package app.language;

import app.flags.CountryFlags;

public final class Slovak extends Language {
   /**
    * Initialized before the static block, which leaves tag and nativeName null while constructing.
    */
   public static final Slovak INSTANCE = new Slovak();
   public static final String tag;
   public static final String nativeName;
   public static final int flag = CountryFlags.flag_slovakia;

   static {
      tag = "sk";
      nativeName = "Sloven\u010dina";
   }

   private Slovak() {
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
    * The label "SLOVAK" differs from the tag "sk"; getCode is the method that returns the language
    * code.
    */
   @Override
   public final String toString() {
      return "SLOVAK";
   }

   @Override
   public final int hashCode() {
      return 459578170;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Slovak) ? false : true;
      }
   }
}
