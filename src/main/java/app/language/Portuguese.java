/*
 * Holds one shared Language instance for code "pt", named "Português", with the
 * CountryFlags.flag_portugal value.
 */
package app.language;

import app.flags.CountryFlags;

public final class Portuguese extends Language {
   /**
    * Constructed before the static block gives tag and nativeName their values, so the constructor
    * would read them as null.
    */
   public static final Portuguese INSTANCE = new Portuguese();
   public static final String tag;
   public static final String nativeName;
   public static final int flag = CountryFlags.flag_portugal;

   static {
      // Plain "pt" with no region part. PortugueseBrazil uses "pt-BR", so the two never share a
      // code.
      tag = "pt";
      nativeName = "Português";
   }

   private Portuguese() {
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
      return "PORTUGUESE";
   }

   @Override
   public final int hashCode() {
      return 615036741;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Portuguese) ? false : true;
      }
   }
}
