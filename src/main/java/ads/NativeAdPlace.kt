package ads

import app.ads.type.AdType
import app.ads.type.NativeType
import com.elnetra.base.config.remote.model.adplaces.AdPlaceModel
import placement.AdPlace

/** A native placement: its template (native_template_type) and the styling that its model gives. */
class NativeAdPlace(model: AdPlaceModel) : AdPlace(model) {
    val style: String
        get() = model.nativeTemplateType ?: "medium"

    override fun adType(): AdType = NativeType
}
