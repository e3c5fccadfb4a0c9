package app.caldato;

public final class SettingsFactory {

   // The argument is ignored.
   public SettingsFactory(int marker) {
      this();
   }

   public static TranslateResultFragment create(long inputDuration, boolean isFromHuman) {
      TranslateResultFragment fragment = new TranslateResultFragment();

      // The keys are the names of the fragment's argument-backed properties (ArgumentDelegate).
      android.os.Bundle arguments = new android.os.Bundle();
      arguments.putBoolean("isFromHuman", isFromHuman);
      arguments.putLong("inputDuration", inputDuration);
      fragment.setArguments(arguments);
      return fragment;
   }

   private SettingsFactory() {
   }
}
