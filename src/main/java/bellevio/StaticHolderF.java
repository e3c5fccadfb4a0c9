package bellevio;

public final class StaticHolderF {
   // The int argument is ignored.
   public StaticHolderF(int i) {
      this();
   }

   private StaticHolderF() {}
}
