package app.constants;

/**
 * Holds no state; the only public way in is the int constructor.
 */
public final class StaticHolderC {
   // The int argument is ignored.
   public StaticHolderC(int i) {
      this();
   }

   /**
    * Private, so outside code must use the int overload.
    */
   private StaticHolderC() {}
}
