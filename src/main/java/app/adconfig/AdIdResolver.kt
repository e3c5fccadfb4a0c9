package app.adconfig

import adids.AdIds
import android.content.Context
import config.CountryTier
import com.elnetra.base.config.remote.model.formatadid.ConfigFormatAdIdModel
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible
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

        // The override of the device's tier, which its country's own override goes before.
        val tierOverride = when (CountryTier.detect(applicationContext).tier) {
            1 -> configModel.tier1
            2 -> configModel.tier2
            3 -> configModel.tier3
            else -> null
        }
        var override: ConfigFormatAdIdModel? = null

        // The tier name is lowercased so it can match a property name of the config model.
        val detectedTier = TierDetector.detect(applicationContext).lowercase()

        // Looks up the config property whose name matches the detected country.
        try {
            // Reflection finds the (private) property named after the country; any exception is
            // swallowed and leaves the tier override.
            val tierProperty = ConfigFormatAdIdModel::class.memberProperties
                .firstOrNull { it.name == detectedTier }
            if (tierProperty != null) {
                tierProperty.isAccessible = true
                override = tierProperty.getter.call(configModel) as ConfigFormatAdIdModel?
            }
        } catch (e: Exception) {
        }
        override = override ?: tierOverride

        // A format that the override gives replaces the base one.
        return AdIds(
            override?.banner?.let { mapper.map(it) } ?: banner,
            override?.native?.let { mapper.map(it) } ?: native,
            override?.appOpen?.let { mapper.map(it) } ?: appOpen,
            override?.interstitial?.let { mapper.map(it) } ?: interstitial,
            override?.rewarded?.let { mapper.map(it) } ?: rewarded,
            override?.rewardedInterstitial?.let { mapper.map(it) } ?: rewardedInterstitial
        )
    }
}
