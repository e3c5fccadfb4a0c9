package S6;

/**
 * Marks its view model as present in the view-model key set; the static provider always supplies true.
 */
public final class TranslateResultModule_ProvideFactory {
    private TranslateResultModule_ProvideFactory() {}

    /**
     * Returns a constant, so every call gives the same key-set membership.
     */
    public static boolean provide() {
        return true;
    }
}
