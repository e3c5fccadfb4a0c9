package A6;

/**
 * Marks its view model as present in the view-model key set; the static provider always supplies true.
 */
public final class SplashModule_ProvideFactory {
    /**
     * No instances: the factory is used only through its static provider.
     */
    private SplashModule_ProvideFactory() {}

    public static boolean provide() {
        return true;
    }
}
