/*
 * Handles values from the change-language screen's ad flows, and callbackIndex picks the branch.
 * Index 0 reads each value as an ad load result for the bottom container. Any other index reads it
 * as an ad action for the save step. The banner collector passes 0 and the save collector passes
 * 1, so each flow's element type matches the cast in its branch.
 */
package app.language

import adplace.BannerAdPlace
import adplace.NativeAdPlace
import app.adevents.AdActionEvent
import app.adevents.AdLoadResult
import app.adevents.BannerAdLoaded
import app.adevents.NativeAdLoaded
import app.ads.DefaultAdsManager
import app.callbacks.ActivityActions
import app.ui.extensions.show
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeLanguageAdCallback(
    private val activity: ChangeLanguageActivity,
    private val callbackIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (callbackIndex) {
            0 -> {

                // The unchecked cast throws ClassCastException if a value of another type reaches
                // this branch.
                val event = value as AdLoadResult
                activity.updateAdResource(activity.binding().layoutBannerNative, event, "change_language_anchored_bottom")
                if (event is BannerAdLoaded) {
                    // Only results for the second-screen placement are shown here; results for
                    // other placements are left to updateAdResource above.
                    if (event.adPlace.placeName == "change_language_2_anchored_bottom") {
                        (activity.adsManager() as DefaultAdsManager).markForReload(event.adPlace, event.slotId)
                        activity.binding().layoutBannerNative.show()
                        activity.binding().layoutBannerNative.addBannerAd(event.ad, event.adPlace as BannerAdPlace)
                    }
                } else if (event is NativeAdLoaded && event.adPlace.placeName == "change_language_2_anchored_bottom") {
                    (activity.adsManager() as DefaultAdsManager).markForReload(event.adPlace, event.slotId)
                    activity.binding().layoutBannerNative.show()
                    activity.binding().layoutBannerNative.addNativeAd(event.ad, event.adPlace as NativeAdPlace)
                }

            }
            else -> {
                activity.updateAdEvent(value as AdActionEvent, "action_save_language", ActivityActions(activity, 17))
            }
        }
    }
}
