/*
 * Routes values from one of two streams into the second introduction page's views, with the stream
 * chosen by the kind fixed at construction. The fragment type is IntroductionPageTwoFragment,
 * imported under the alias PageTwoFragment. Ad updates count only when their placement id is
 * "intro_anchored_top_page_2"; those update the layoutBannerNative container and are otherwise
 * ignored. Layout updates resize ivIntroduction. Every view access goes through
 * fragment.binding!!, so invocations are valid only while the fragment's view binding is set.
 */
package app.introduction

import android.view.ViewGroup
import android.widget.LinearLayout
import ads.AdHidden as BannerAdFailed
import ads.BannerAdLoading as BannerAdLoaded
import ads.BannerAdLoaded as BannerAdWithView
import ads.NativeAdLoading as NativeAdLoaded
import ads.NativeAdLoaded as NativeAdWithView
import ads.AdUiResource as UiResource
import app.ads2.AdmobManager
import app.util.getAvailableWidth
import app.ui.extensions.show as display
import app.ui.extensions.hide as undisplay
import androidx.window.layout.WindowLayoutInfo
import app.introduction.IntroductionPageTwoFragment as PageTwoFragment

/**
 * Callbacks of the second introduction page: kind 0 handles ad state updates,
 * any other kind handles window layout changes.
 */
class PageTwoCallbacks(
    private val fragment: PageTwoFragment,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * kind 0 expects a UiResource and any other kind a WindowLayoutInfo; a different value type
     * throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        // Only 0 selects ad handling; any other value, including negatives, takes the layout
        // branch.
        when (kind) {
            0 -> {
                val uiResource = value as UiResource
                // This when is a statement, so UiResource subtypes not listed below are silently
                // ignored.
                when (uiResource) {
                    is BannerAdLoaded ->
                        if (uiResource.adPlace.placeId == "intro_anchored_top_page_2") {
                            fragment.binding!!.layoutBannerNative.setAdSize(uiResource.adPlace)
                            fragment.binding!!.layoutBannerNative.display()
                        }

                    is NativeAdLoaded ->
                        if (uiResource.adPlace.placeId == "intro_anchored_top_page_2") {
                            // The container is sized and shown, but no ad view is attached in this
                            // branch.
                            fragment.binding!!.layoutBannerNative.setAdSize(uiResource.adPlace)
                            fragment.binding!!.layoutBannerNative.display()
                        }

                    is BannerAdFailed ->
                        if (uiResource.placeId == "intro_anchored_top_page_2") {
                            // This only hides the container; any previously added ad view stays
                            // inside it.
                            fragment.binding!!.layoutBannerNative.undisplay()
                        }

                    is BannerAdWithView -> {
                        // markForReload is reached through a cast to AdmobManager, which throws
                        // ClassCastException if adsManager is another AdController.
                        if (uiResource.adPlace.placeId == "intro_anchored_top_page_2") {
                            (fragment.adsManager as AdmobManager).markForReload(uiResource.adPlace, uiResource.slotId)
                            fragment.binding!!.layoutBannerNative.display()
                            fragment.binding!!.layoutBannerNative.addBannerAd(
                                uiResource.ad,
                                uiResource.adPlace
                            )
                        }
                    }

                    is NativeAdWithView -> {
                        // markForReload runs before the container is shown and the ad view is
                        // added.
                        if (uiResource.adPlace.placeId == "intro_anchored_top_page_2") {
                            (fragment.adsManager as AdmobManager).markForReload(uiResource.adPlace, uiResource.slotId)
                            fragment.binding!!.layoutBannerNative.display()
                            fragment.binding!!.layoutBannerNative.addNativeAd(
                                uiResource.ad,
                                uiResource.adPlace
                            )
                        }
                    }
                }
            }

            else -> {
                val newLayoutInfo = value as WindowLayoutInfo
                // The cast assumes ivIntroduction sits in a LinearLayout. Only its width field is
                // changed.
                val params = fragment.binding!!.ivIntroduction.layoutParams as LinearLayout.LayoutParams
                // Full width without display features, otherwise 60% of the available width.
                if (newLayoutInfo.displayFeatures.isEmpty()) {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    // Example: if getAvailableWidth returns 1081, the product is 648.6, and toInt
                    // truncates it to 648.
                    params.width = (getAvailableWidth(fragment.requireActivity()) * 0.6).toInt()
                }
            }
        }
    }
}
