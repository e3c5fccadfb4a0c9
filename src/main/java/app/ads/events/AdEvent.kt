package app.ads.events

/** The ad SDK's start, as the splash waits on it (AdmobManager.rewardedInterstitialStateFlow). */
sealed class AdEvent {
    /**
     * Singletons with no data; compare them with == or is.
     */
    object Idle : AdEvent()
    object Loading : AdEvent()
    object Ready : AdEvent()
}
