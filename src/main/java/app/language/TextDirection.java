/*
 * Provides a single shared DirectionBase instance that prints "No", the counterpart of
 * RightToLeft's "Yes".
 */
package app.language;

public final class TextDirection extends DirectionBase {
   public static final TextDirection INSTANCE = new TextDirection();

   private TextDirection() {
      super(0);
   }

   @Override
   public final String toString() {
      return "No";
   }

   @Override
   public final int hashCode() {
      return 604145825;
   }

   /**
    * Equal only to TextDirection instances; the fixed hash keeps equals and hashCode consistent.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof TextDirection) ? false : true;
      }
   }
}
