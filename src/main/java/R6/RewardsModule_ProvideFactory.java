package R6;

/**
 * Marks its view model as present in the view-model key set; the static provider always supplies true.
 */
public final class RewardsModule_ProvideFactory {
    /**
     * No instances: the factory is used only through its static provider.
     */
    private RewardsModule_ProvideFactory() {}

    public static boolean provide() {
        return true;
    }
}
