package app.adconfig

import com.elnetra.base.config.remote.model.formatadid.ConfigAdIdModel

/** One format's floor waterfall: its high, medium and all-price ids, in that order, blank ones left out. */
class AdConfigMapper {
    /**
     * Example: high null, medium "m", all "a" gives ["m", "a"].
     */
    fun map(model: ConfigAdIdModel): List<String> =
        listOfNotNull(model.highPrice, model.mediumPrice, model.allPrice).filter { it.isNotBlank() }
}
