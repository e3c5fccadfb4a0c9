/*
 * Marks right-to-left text as a single shared DirectionBase instance. Equality is decided by type,
 * and the hash is fixed.
 */
package app.language;

public final class RightToLeft extends DirectionBase {
   public static final RightToLeft INSTANCE = new RightToLeft();

   private RightToLeft() {
      super(0);
   }

   /**
    * Prints "Yes", the counterpart of TextDirection's "No".
    */
   @Override
   public final String toString() {
      return "Yes";
   }

   @Override
   public final int hashCode() {
      return 1548661767;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof RightToLeft) ? false : true;
      }
   }
}
