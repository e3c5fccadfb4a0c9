package app.caldato;

public final class SettingsFactory {

   // The argument is ignored.
   public SettingsFactory(int marker) {
      this();
   }

   public static TranslateResultFragment create(long inputDuration, boolean isFromHuman) {
      TranslateResultFragment fragment = new TranslateResultFragment();

      // Index order matters: slot 0 holds isFromHuman and slot 1 inputDuration, matching the
      // fragment's delegated properties.
      kotlin.reflect.KProperty<?>[] prop = TranslateResultFragment.delegatedProperties;
      fragment.isFromHumanDelegate.b(fragment, prop[0], (Object) isFromHuman);
      fragment.inputDurationDelegate.b(fragment, prop[1], (Object) inputDuration);
      return fragment;
   }

   private SettingsFactory() {
   }
}
