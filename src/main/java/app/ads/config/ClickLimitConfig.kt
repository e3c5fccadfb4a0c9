package app.ads.config

/** The click limiter: after maxAdClickPerSession clicks within sessionDuration seconds, ads are off for cooldownTime seconds. */
class ClickLimitConfig(
    val maxAdClickPerSession: Int,
    val sessionDuration: Long,
    val cooldownTime: Long,
)

class DefaultClickLimitConfig {
    companion object {
        /**
         * By default, 6 clicks within 120 s turn ads off for 1800 s (30 minutes).
         */
        val DEFAULT = ClickLimitConfig(maxAdClickPerSession = 6, sessionDuration = 120L, cooldownTime = 1800L)
    }
}

typealias NativeConfig = com.elnetra.base.config.remote.model.configads.ConfigAdsModel
