package app.adconfig

import adids.AdIds
import android.content.Context
import com.elnetra.base.config.remote.model.formatadid.ConfigFormatAdIdModel
import kotlin.reflect.full.memberProperties
import util.TierDetector

class AdIdResolver(
    val applicationContext: Context
) {

    companion object

    /**
     * Each ad format is mapped only when present in the config, and a missing format stays null in
     * the returned AdIds.
     */
    fun resolve(configModel: ConfigFormatAdIdModel): AdIds {
        val mapper = AdConfigMapper()

        val banner = configModel.banner?.let { mapper.map(it) }
        val native = configModel.native?.let { mapper.map(it) }
        val appOpen = configModel.appOpen?.let { mapper.map(it) }
        val interstitial = configModel.interstitial?.let { mapper.map(it) }
        val rewarded = configModel.rewarded?.let { mapper.map(it) }
        val rewardedInterstitial = configModel.rewardedInterstitial?.let { mapper.map(it) }

        // These reads have no effect on the result.
        configModel.tier1
        configModel.tier2
        configModel.tier3

        // The tier name is lowercased so it can match a property name of the config model.
        val detectedTier = TierDetector.detect(applicationContext).lowercase()

        // Looks up the config property whose name matches the detected tier.
        try {
            // Reflection finds the property named after the tier. The value read here does not
            // change what is returned, and any exception is swallowed.
            val tierProperty = ConfigFormatAdIdModel::class.memberProperties
                .firstOrNull { it.name == detectedTier }
            if (tierProperty != null) {
                val tierModel = tierProperty.getter.call(configModel) as ConfigFormatAdIdModel?
            }
        } catch (e: Exception) {
        }

        return AdIds(
            banner,
            native,
            appOpen,
            interstitial,
            rewarded,
            rewardedInterstitial
        )
    }
}
