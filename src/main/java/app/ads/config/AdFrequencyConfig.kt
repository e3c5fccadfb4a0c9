/*
 * Plain holder for ad interval, timeout, cooldown and ad-type settings, with no logic.
 */
package app.ads.config

class AdFrequencyConfig(
    val minInterval: Long,
    val maxInterval: Long,
    val timeout: Long,
    val retryDelay: Long,
    val adTypeFirstOpen: AdType,
    val adType: AdType,
    val cooldown: Long,
    val enabled: Boolean
) {
}
