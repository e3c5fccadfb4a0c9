package app.introduction;

/**
 * Marks its view model as present in the view-model key set; the static provider always supplies true.
 */
public final class IntroductionModule_ProvideFactory {
    /**
     * Never instantiated; only the static provider is used.
     */
    private IntroductionModule_ProvideFactory() {}

    public static boolean provide() {
        return true;
    }
}
