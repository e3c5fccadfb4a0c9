package format

/** The full-screen ad format that a splash shows. */
enum class AdFormatConfig {
    /**
     * The two formats a splash chooses between for its full-screen ad.
     */
    APP_OPEN,
    INTERSTITIAL,
}
