/*
 * Displays a native ad in the gnt_medium_media_left layout, found lazily and forwarded to
 * BaseNativeView's helpers. The first read of binding inflates the layout into this view, resolves
 * eight required children in a fixed order and builds a LeftViewBinding that later reads reuse. No
 * icon is looked up, so bindPlace and setNativeAd pass null in the icon slot of applyPlaceStyle
 * and setNativeImpl. The view with the primary ID is stored as headline and fills the primary-text
 * slot in both calls.
 */
package com.elnetra.base.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import ads.NativeAdPlace
import base.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import databinding.LeftViewBinding
import views.ViewLookup

class NativeMediumMediaLeftView : BaseNativeView {
    /**
     * lazy keeps the binding once inflateBinding succeeds, so both overrides share one inflation;
     * a thrown exception leaves it unset, and the next read tries again.
     */
    private val bindingLazy: Lazy<LeftViewBinding> = lazy { inflateBinding() }
    private val binding get() = bindingLazy.value

    /**
     * The three overloads mirror View's constructors for code and XML creation; each runs
     * setupDefault after super.
     */
    constructor(context: Context) : super(context) { setupDefault() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { setupDefault() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { setupDefault() }

    // Inflates the layout into this view and binds its required children
    private fun inflateBinding(): LeftViewBinding {
        // With this as the root, the inflated children become children of this view, which the
        // lookups below depend on.
        LayoutInflater.from(context).inflate(R.layout.gnt_medium_media_left, this)
        // id is reassigned before each lookup so that, on a null result, the exception below
        // reports exactly the view that was missing.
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
                            id = R.id.media_view
                            val mediaView: MediaView? = ViewLookup.findChildViewById(id, this)
                            if (mediaView != null) {
                                id = R.id.native_ad_view
                                val nativeAdView: NativeAdView? = ViewLookup.findChildViewById(id, this)
                                if (nativeAdView != null) {
                                    id = R.id.primary
                                    // The view with the primary ID is kept under the name
                                    // headline.
                                    val headline: MaterialTextView? = ViewLookup.findChildViewById(id, this)
                                    if (headline != null) {
                                        // Built only after all eight lookups return non-null, with
                                        // this as the root.
                                        return LeftViewBinding(
                                            this, adBadge, body, cta, cvAdBadge, cvMediaView, mediaView,
                                            nativeAdView, headline
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if media_view is absent, id still equals R.id.media_view here, so the message
        // names it, and native_ad_view and primary are never searched.
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * null fills the icon argument because this binding holds no icon; this read of binding
     * inflates the layout on first use.
     */
    override fun bindPlace(nativeAdPlace: NativeAdPlace) {
        applyPlaceStyle(
            nativeAdPlace,
            null,
            binding.cta,
            binding.headline,
            binding.body,
            binding.cvMediaView,
            binding.cvAdBadge,
            binding.adBadge
        )
    }

    /**
     * The ad goes to setNativeImpl with null for the icon and headline as the primary text; the
     * card views are not part of this call.
     */
    override fun setNativeAd(nativeAd: NativeAd) {
        setNativeImpl(
            nativeAd,
            binding.nativeAdView,
            null,
            binding.cta,
            binding.headline,
            binding.body,
            binding.mediaView,
            binding.adBadge
        )
    }
}
