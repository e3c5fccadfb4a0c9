/*
 * Its public constructor ignores the int argument and delegates to the private no-argument
 * constructor.
 */
package app.language;

public final class ConstantsHolder {
   public ConstantsHolder(int marker) {
      this();
   }

   private ConstantsHolder() {}
}
