package placement

import app.ads.type.AdType
import com.elnetra.base.config.remote.model.adplaces.AdPlaceModel

/**
 * One ad placement of the app, built from its remote-config model (config_ad_places): the name that the
 * screens use, its ad unit and its switches.
 */
abstract class AdPlace(val model: AdPlaceModel) {

    /**
     * A missing name becomes an empty one.
     */
    val placeName: String = model.placeName.orEmpty()

    val placeId: String
        get() = placeName

    val adUnit: AdUnitId
        get() = AdUnitId(model.adId.orEmpty())

    /** The config gives no separate test unit. */
    val testAdUnit: AdUnitId? = null

    /**
     * A missing switch counts as enabled, and only an explicit false turns the place off.
     */
    val enabled: Boolean
        get() = model.isEnable ?: true

    fun name(): String = placeName

    /**
     * A missing value means the place loads again after its ad is dismissed.
     */
    fun isAutoLoad(): Boolean = model.isAutoLoadAfterDismiss ?: true

    abstract fun adType(): AdType

    fun placement(): AdPlacement = AdPlacement(placeName)
}

/** Where a placement's loaded ad is kept: the manager's cache key. */
class AdPlacement(val defaultHolderKey: String)

data class AdUnitId(val value: String)
