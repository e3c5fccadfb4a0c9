/*
 * Routes values from one of two streams into the first introduction page's views, choosing the
 * branch by the kind fixed at construction. Ad updates are filtered by the placement id
 * "intro_anchored_top_page_1": updates for other placements are ignored, and matching ones size,
 * show, hide or fill the fragment's layoutBannerNative container. Layout updates resize the
 * fragment's imageView. Each branch that touches a view reads fragment.binding with !!. It may
 * therefore only run while the fragment's view exists, from when onCreateView sets binding until
 * onDestroyView clears it.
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

/**
 * Callbacks of the first introduction page: kind 0 handles ad state updates,
 * any other kind handles window layout changes.
 */
class PageOneCallbacks(
    private val fragment: PageOneFragment,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * kind 0 expects a UiResource and any other kind a WindowLayoutInfo; any other value type
     * throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        // Only 0 selects ad handling; 1, -1 or any other value all take the layout branch.
        when (kind) {
            0 -> {
                val uiResource = value as UiResource
                // This when is used as a statement, so a UiResource of any subtype not listed
                // below falls through without effect.
                when (uiResource) {
                    is BannerAdLoaded ->
                        if (uiResource.adPlace.placeId == "intro_anchored_top_page_1") {
                            // The container is sized from adPlace and made visible, but no ad view
                            // is attached in this branch.
                            fragment.binding!!.layoutBannerNative.setAdSize(uiResource.adPlace)
                            fragment.binding!!.layoutBannerNative.display()
                        }

                    is NativeAdLoaded ->
                        if (uiResource.adPlace.placeId == "intro_anchored_top_page_1") {
                            fragment.binding!!.layoutBannerNative.setAdSize(uiResource.adPlace)
                            fragment.binding!!.layoutBannerNative.display()
                        }

                    is BannerAdFailed ->
                        if (uiResource.placeId == "intro_anchored_top_page_1") {
                            // Only the container's visibility changes; whatever ad view it already
                            // holds is not removed here.
                            fragment.binding!!.layoutBannerNative.undisplay()
                        }

                    is BannerAdWithView -> {
                        // The cast requires adsManager to be an AdmobManager; any other
                        // AdController implementation throws ClassCastException on the next line.
                        if (uiResource.adPlace.placeId == "intro_anchored_top_page_1") {
                            (fragment.adsManager as AdmobManager).markForReload(uiResource.adPlace, uiResource.slotId)
                            fragment.binding!!.layoutBannerNative.display()
                            fragment.binding!!.layoutBannerNative.addBannerAd(
                                uiResource.ad,
                                uiResource.adPlace
                            )
                        }
                    }

                    is NativeAdWithView -> {
                        if (uiResource.adPlace.placeId == "intro_anchored_top_page_1") {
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
                // The cast assumes imageView's parent is a LinearLayout. Only the width field is
                // changed; height and weight keep their layout values.
                val params = fragment.binding!!.imageView.layoutParams as LinearLayout.LayoutParams
                // Full width without display features, otherwise 60% of the available width.
                if (newLayoutInfo.displayFeatures.isEmpty()) {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    // Example: if getAvailableWidth returns 1081, then 1081 * 0.6 = 648.6, and
                    // toInt truncates that to 648.
                    params.width = (getAvailableWidth(fragment.requireActivity()) * 0.6).toInt()
                }
            }
        }
    }
}
