package app.constants;

/**
 * Holds no state; the only public way in is the int constructor.
 */
public final class StaticHolderA {
   // The int argument is ignored.
   public StaticHolderA(int i) {
      this();
   }

   /**
    * Private, so outside code must use the int overload.
    */
   private StaticHolderA() {}
}
