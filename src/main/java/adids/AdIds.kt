package adids

/** The ad unit ids of each format, highest floor first (AdConfigMapper); null where the config gives none. */
class AdIds(
    val banner: List<String>?,
    val native: List<String>?,
    val appOpen: List<String>?,
    val interstitial: List<String>?,
    val rewarded: List<String>?,
    val rewardedInterstitial: List<String>?
)
