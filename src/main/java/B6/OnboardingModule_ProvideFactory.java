package B6;

/**
 * Marks its view model as present in the view-model key set; the static provider always supplies true.
 */
public final class OnboardingModule_ProvideFactory {
    /**
     * No instances: only the static provider below is ever called.
     */
    private OnboardingModule_ProvideFactory() {}

    public static boolean provide() {
        return true;
    }
}
