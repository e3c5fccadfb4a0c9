/*
 * Holds one shared Language instance for code "bg". Each getter returns a static field that is set
 * once during class initialization.
 */
package app.language;

import app.flags.CountryFlags;

public final class Bulgarian extends Language {
   /**
    * Runs before the static block, so tag and nativeName would be null if the constructor read
    * them.
    */
   public static final Bulgarian INSTANCE = new Bulgarian();
   public static final String tag;
   public static final String nativeName;
   public static final int flag = CountryFlags.flag_bulgaria;

   static {
      tag = "bg";
      nativeName = "\u0411\u044a\u043b\u0433\u0430\u0440\u0438\u044f";
   }

   private Bulgarian() {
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
      return "BULGARIAN";
   }

   /**
    * A fixed hash stays consistent with equals, which treats all Bulgarian instances as equal.
    */
   @Override
   public final int hashCode() {
      return -691798777;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Bulgarian) ? false : true;
      }
   }
}
