/*
 * Displays a native ad in the gnt_medium layout, with children found on first use and forwarded to
 * BaseNativeView's helpers. The first read of binding inflates the layout into this view, then
 * checks ten required children in a fixed order. Nine of them are wrapped in a MediumViewBinding
 * that every later read reuses. layout_icon_primary must exist for inflation to succeed but is not
 * kept in the binding. bindPlace sends the styling views to applyPlaceStyle, and setNativeAd sends
 * the ad and its asset views to setNativeImpl.
 */
package com.elnetra.base.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import ads.NativeAdPlace
import base.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import databinding.MediumViewBinding
import views.ViewLookup

class NativeMediumView : BaseNativeView {
    /**
     * lazy caches the binding after one successful inflateBinding, so both overrides share a
     * single inflation; a thrown exception leaves nothing cached, and the next read inflates
     * again.
     */
    private val bindingLazy: Lazy<MediumViewBinding> = lazy { inflateBinding() }
    private val binding get() = bindingLazy.value

    /**
     * Overloads mirror View's constructors for creation from code or XML; each ends by calling
     * setupDefault.
     */
    constructor(context: Context) : super(context) { setupDefault() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { setupDefault() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { setupDefault() }

    // Inflates the layout into this view and binds its required children
    private fun inflateBinding(): MediumViewBinding {
        // With this as the root, the layout's views are attached under this view, which is where
        // the lookups find them.
        LayoutInflater.from(context).inflate(R.layout.gnt_medium, this)
        // id follows each lookup so the exception names the first missing child; later children
        // are not searched once one is null.
        var id = R.id.ad_badge
        val adBadge: MaterialTextView? = ViewLookup.findChildViewById(id, this)
        if (adBadge != null) {
            id = R.id.body
            val body: MaterialTextView? = ViewLookup.findChildViewById(id, this)
            if (body != null) {
                id = R.id.cta
                val cta: MaterialButton? = ViewLookup.findChildViewById(id, this)
                if (cta != null) {
                    id = R.id.cv_ad_badge
                    val cvAdBadge: MaterialCardView? = ViewLookup.findChildViewById(id, this)
                    if (cvAdBadge != null) {
                        id = R.id.cv_media_view
                        val cvMediaView: MaterialCardView? = ViewLookup.findChildViewById(id, this)
                        if (cvMediaView != null) {
                            id = R.id.icon
                            val icon: ShapeableImageView? = ViewLookup.findChildViewById(id, this)
                            if (icon != null) {
                                id = R.id.layout_icon_primary
                                // A missing layout_icon_primary aborts inflation like any other
                                // required view, even though the binding below does not store it.
                                val layoutIconPrimary: RelativeLayout? = ViewLookup.findChildViewById(id, this)
                                if (layoutIconPrimary != null) {
                                    id = R.id.media_view
                                    val mediaView: MediaView? = ViewLookup.findChildViewById(id, this)
                                    if (mediaView != null) {
                                        id = R.id.native_ad_view
                                        val nativeAdView: NativeAdView? = ViewLookup.findChildViewById(id, this)
                                        if (nativeAdView != null) {
                                            id = R.id.primary
                                            val primary: MaterialTextView? = ViewLookup.findChildViewById(id, this)
                                            if (primary != null) {
                                                // Reached only when all ten lookups succeed; nine of
                                                // the views plus this as root form the binding.
                                                return MediumViewBinding(
                                                    this, adBadge, body, cta, cvAdBadge, cvMediaView, icon,
                                                    mediaView, nativeAdView, primary
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if layout_icon_primary is absent, id equals R.id.layout_icon_primary here, so
        // the message names it and media_view, native_ad_view and primary are never searched.
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The first read of binding inflates the layout; icon, CTA, primary, body, media card, badge
     * card and badge go to applyPlaceStyle in that order.
     */
    override fun bindPlace(nativeAdPlace: NativeAdPlace) {
        applyPlaceStyle(
            nativeAdPlace,
            binding.icon,
            binding.cta,
            binding.primary,
            binding.body,
            binding.cvMediaView,
            binding.cvAdBadge,
            binding.adBadge
        )
    }

    /**
     * setNativeImpl gets the ad, the NativeAdView and the icon, CTA, primary, body, media and
     * badge views; the card views are not passed.
     */
    override fun setNativeAd(nativeAd: NativeAd) {
        setNativeImpl(
            nativeAd,
            binding.nativeAdView,
            binding.icon,
            binding.cta,
            binding.primary,
            binding.body,
            binding.mediaView,
            binding.adBadge
        )
    }
}
