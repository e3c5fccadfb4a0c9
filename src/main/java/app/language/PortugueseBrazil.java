/*
 * Holds one shared Language instance for the regional code "pt-BR", named "Português (Brasil)",
 * with the CountryFlags.flag_brazil value.
 */
package app.language;

import app.flags.CountryFlags;

public final class PortugueseBrazil extends Language {
   /**
    * Created before the static block assigns values, so tag and nativeName are null during
    * construction.
    */
   public static final PortugueseBrazil INSTANCE = new PortugueseBrazil();
   public static final String tag;
   public static final String nativeName;
   public static final int flag = CountryFlags.flag_brazil;

   static {
      tag = "pt-BR";
      nativeName = "Português (Brasil)";
   }

   private PortugueseBrazil() {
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
    * Returns "PORTUGUESE_BRAZIL", which uses an underscore where the tag uses a hyphen.
    */
   @Override
   public final String toString() {
      return "PORTUGUESE_BRAZIL";
   }

   @Override
   public final int hashCode() {
      return -607205978;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof PortugueseBrazil) ? false : true;
      }
   }
}
