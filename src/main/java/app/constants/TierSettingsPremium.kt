/*
 * Stores a context and country tier, and publishes one NativeAdStyle preset from the companion
 * object that depends on neither stored value.
 */
package app.constants

import android.content.Context
import app.ads.config.MediaPlacement
import app.ads.config.NativeAdStyle
import app.ads.config.TextColor
import config.CountryTier

class TierSettingsPremium(
    val applicationContext: Context,
    val countryTier: CountryTier
) {
    companion object {
        /**
         * The secondary and call-to-action colours are left null, while the primary colour uses
         * TextColor.DEFAULT.
         */
        val defaultConfig = NativeAdStyle(
            primaryTextColor = TextColor.DEFAULT,
            secondaryTextColor = null,
            callToActionTextColor = null,
            showMediaContent = true,
            mediaContentPlacement = MediaPlacement.DEFAULT,
            preventDuplicateAdTitle = true,
            enableDynamicNativeAdConfig = true,
            adaptAdLayoutToContent = false,
            mediaAspectRatio = 5,
            useMinimalLayout = false
        )
    }
}
