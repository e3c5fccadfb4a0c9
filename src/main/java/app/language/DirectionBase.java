package app.language;

public abstract class DirectionBase {
   // The int argument only lets subclasses reach the private constructor.
   public DirectionBase(int marker) {
      this();
   }

   /**
    * Empty; the marker argument is discarded, so its value has no effect.
    */
   private DirectionBase() {
   }
}
