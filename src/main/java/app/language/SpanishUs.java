/*
 * Holds one shared Language instance for the regional code "es-US", named "Español (Estados
 * Unidos)", with the CountryFlags.flag_united_states value.
 */
package app.language;

import app.flags.CountryFlags;

public final class SpanishUs extends Language {
   /**
    * Created before the static block runs, so tag and nativeName are null in the constructor.
    */
   public static final SpanishUs INSTANCE = new SpanishUs();
   public static final String tag;
   public static final String nativeName;
   public static final int flag = CountryFlags.flag_united_states;

   static {
      tag = "es-US";
      nativeName = "Español (Estados Unidos)";
   }

   private SpanishUs() {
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
    * The label "SPANISH_US" uses an underscore where the tag uses a hyphen.
    */
   @Override
   public final String toString() {
      return "SPANISH_US";
   }

   @Override
   public final int hashCode() {
      return 1587119865;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof SpanishUs) ? false : true;
      }
   }
}
