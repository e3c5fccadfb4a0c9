package app.constants;

/**
 * Holds no state; the only public way in is the int constructor.
 */
public final class StaticHolderE {
   // The int argument is ignored.
   public StaticHolderE(int i) {
      this();
   }

   /**
    * Private, so outside code must use the int overload.
    */
   private StaticHolderE() {}
}
