package app.introduction2;

/**
 * Marks its view model as present in the view-model key set; the static provider always supplies true.
 */
public final class IntroductionViewModelModule_ProvideFactory {
    /**
     * Never instantiated; only the static provider is used.
     */
    private IntroductionViewModelModule_ProvideFactory() {}

    public static boolean provide() {
        return true;
    }
}
