/*
 * A FrameLayout whose methods each clear its children and then add a single ad-related child: a
 * shimmer placeholder sized for a banner or native placement, the loaded banner AdView, or a
 * native-ad view chosen by the placement's style. Each method builds FrameLayout LayoutParams and
 * copies in only the margins the placement supplies. These params are full width with wrapped
 * height, or full width and height for the four Full native styles. The setAdSize overloads put up
 * a placeholder, and addBannerAd or addNativeAd later replaces it with the real ad. The
 * shouldClearOnDetach flag is set only by addBannerAd and makes the container drop its children
 * whenever it leaves the window.
 */
package com.elnetra.base.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.elnetra.base.customviews.shimmer.BaseShimmerNative
import com.elnetra.base.customviews.shimmer.ShimmerBannerAnchored
import com.elnetra.base.customviews.shimmer.ShimmerFull
import com.elnetra.base.customviews.shimmer.ShimmerFullCtaRight
import com.elnetra.base.customviews.shimmer.ShimmerFullCtaRightTop
import com.elnetra.base.customviews.shimmer.ShimmerFullCtaTop
import com.elnetra.base.customviews.shimmer.ShimmerMedium
import com.elnetra.base.customviews.shimmer.ShimmerMediumCtaRight
import com.elnetra.base.customviews.shimmer.ShimmerMediumCtaRightTop
import com.elnetra.base.customviews.shimmer.ShimmerMediumCtaTop
import com.elnetra.base.customviews.shimmer.ShimmerMediumMediaBottom
import com.elnetra.base.customviews.shimmer.ShimmerMediumMediaLeft
import com.elnetra.base.customviews.shimmer.ShimmerMediumMediaRight
import com.elnetra.base.customviews.shimmer.ShimmerMediumMediaTop
import com.elnetra.base.customviews.shimmer.ShimmerSmall
import com.elnetra.base.customviews.shimmer.ShimmerSmallCtaRight
import com.elnetra.base.customviews.shimmer.ShimmerSmallCtaTop
import com.elnetra.base.customviews.shimmer.ShimmerSmallIconLeft
import com.elnetra.base.customviews.shimmer.ShimmerSmallIconRight
import res.ColorRes
import res.DimensionResources
import adplace.BannerAdPlace
import adplace.BannerAnchoredCtaStyle
import adplace.BannerAnchoredMediaStyle
import adplace.BannerAnchoredOtherStyle
import adplace.BannerAnchoredStyle
import adplace.FullCtaRightStyle
import adplace.FullCtaRightTopStyle
import adplace.FullCtaTopStyle
import adplace.FullStyle
import adplace.MediumCtaRightStyle
import adplace.MediumCtaRightTopStyle
import adplace.MediumCtaTopStyle
import adplace.MediumMediaBottomStyle
import adplace.MediumMediaLeftStyle
import adplace.MediumMediaRightStyle
import adplace.MediumMediaTopStyle
import adplace.MediumStyle
import adplace.NativeAdPlace
import adplace.SmallCtaRightStyle
import adplace.SmallCtaTopStyle
import adplace.SmallIconLeftStyle
import adplace.SmallIconRightStyle
import adplace.SmallStyle

class BannerNativeContainerLayout : FrameLayout {

    // set once a banner AdView is attached; the container is then cleared on detach
    private var shouldClearOnDetach: Boolean = false

    /**
     * The three constructors match FrameLayout's, so the container can be built in code or
     * inflated from XML with attributes and a default style attribute.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Replaces whatever is shown with the given AdView, applies the banner background colour, and
     * uses the placement's margins; padding set earlier by setAdSize(BannerAdPlace) is not reset
     * here.
     */
    fun addBannerAd(adView: AdView, bannerAdPlace: BannerAdPlace) {
        // When the current first child is a native ad view, its own subtree is emptied before the
        // container removes it, so it is cleared and not only unparented.
        if (childCount > 0) {
            val child = getChildAt(0)
            if (child is BaseNativeView) {
                child.removeAllViews()
            }
        }
        removeAllViews()
        // The flag is set before the view is added, so the container still clears on detach even
        // if addView below fails.
        shouldClearOnDetach = true
        setBackgroundColor(ContextCompat.getColor(context, ColorRes.bg_banner))
        // A null margin on the placement leaves that side at the LayoutParams default of 0; for
        // example marginTop 8 and marginStart null give topMargin 8 and marginStart 0.
        val marginParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        bannerAdPlace.marginStart?.let {
            marginParams.marginStart = it
        }
        bannerAdPlace.marginEnd?.let {
            marginParams.marginEnd = it
        }
        bannerAdPlace.marginTop?.let {
            marginParams.topMargin = it
        }
        bannerAdPlace.marginBottom?.let {
            marginParams.bottomMargin = it
        }
        try {
            (adView.parent as? ViewGroup)?.removeView(adView)
            addView(adView, marginParams)
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(Throwable("onAdLoaded $e"))
        }
    }

    /**
     * Replaces the current content with a native ad view picked by the placement's style; unlike
     * addBannerAd it changes neither the background nor the detach flag.
     */
    fun addNativeAd(nativeAd: NativeAd, nativeAdPlace: NativeAdPlace) {
        if (childCount > 0) {
            val child = getChildAt(0)
            if (child is BaseNativeView) {
                child.removeAllViews()
            }
        }
        removeAllViews()
        var marginParams: LayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The when is an expression with no else branch, so it compiles only while these branches
        // cover every style value.
        val view: BaseNativeView = when (nativeAdPlace.style) {
            MediumStyle ->  NativeMediumView(context)
            MediumCtaTopStyle -> NativeMediumCtaTopView(context)
            MediumCtaRightStyle -> NativeMediumCtaRightView(context)
            MediumCtaRightTopStyle -> NativeMediumCtaRightTopView(context)
            MediumMediaTopStyle -> NativeMediumMediaTopView(context)
            MediumMediaBottomStyle -> NativeMediumMediaBottomView(context)
            MediumMediaRightStyle -> NativeMediumMediaRightView(context)
            MediumMediaLeftStyle -> NativeMediumMediaLeftView(context)
            SmallStyle -> NativeSmallView(context)
            SmallIconLeftStyle -> NativeSmallIconLeftView(context)
            SmallIconRightStyle -> NativeSmallIconRightView(context)
            SmallCtaTopStyle -> NativeSmallCtaTopView(context)
            SmallCtaRightStyle -> NativeSmallCtaRightView(context)
            // The four Full styles swap in params that fill the container both ways, and the
            // margins below are then applied on top; a FullCtaTopStyle place with marginTop 16
            // gets MATCH_PARENT width and height plus a topMargin of 16.
            FullStyle -> {
                marginParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                NativeFullView(context)
            }
            FullCtaTopStyle -> {
                marginParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                NativeFullCtaTopView(context)
            }
            FullCtaRightStyle -> {
                marginParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                NativeFullCtaRightView(context)
            }
            FullCtaRightTopStyle -> {
                marginParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                NativeFullCtaRightTopView(context)
            }
        }
        nativeAdPlace.marginStart?.let {
            marginParams.marginStart = it
        }
        nativeAdPlace.marginEnd?.let {
            marginParams.marginEnd = it
        }
        nativeAdPlace.marginTop?.let {
            marginParams.topMargin = it
        }
        nativeAdPlace.marginBottom?.let {
            marginParams.bottomMargin = it
        }
        // The placement is bound before the ad content, and the view is added only after both
        // calls, so it is already populated when it joins the layout.
        view.bindPlace(nativeAdPlace)
        view.setNativeAd(nativeAd)
        addView(view, marginParams)
    }

    /**
     * Children are removed only once addBannerAd has run on this instance; a container that has
     * shown only native ads or placeholders keeps its child across detach and reattach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (shouldClearOnDetach) {
            removeAllViews()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * Shows a banner loading placeholder: clears the children, applies the banner background and
     * 2dp of top and bottom padding, then adds a shimmer with the placement's margins.
     */
    fun setAdSize(bannerAdPlace: BannerAdPlace) {
        removeAllViews()
        setBackgroundColor(ContextCompat.getColor(context, ColorRes.bg_banner))
        setPaddingRelative(0, resources.getDimensionPixelSize(DimensionResources._2dp), 0, resources.getDimensionPixelSize(DimensionResources._2dp))
        // All four anchored banner styles currently map to the same ShimmerBannerAnchored
        // placeholder.
        val shimmer =  when (bannerAdPlace.style) {
            BannerAnchoredStyle -> ShimmerBannerAnchored(context)
            BannerAnchoredCtaStyle -> ShimmerBannerAnchored(context)
            BannerAnchoredMediaStyle -> ShimmerBannerAnchored(context)
            BannerAnchoredOtherStyle -> ShimmerBannerAnchored(context)
        }
        val marginParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        bannerAdPlace.marginStart?.let {
            marginParams.marginStart = it
        }
        bannerAdPlace.marginEnd?.let {
            marginParams.marginEnd = it
        }
        bannerAdPlace.marginTop?.let {
            marginParams.topMargin = it
        }
        bannerAdPlace.marginBottom?.let {
            marginParams.bottomMargin = it
        }
        addView(shimmer, marginParams)
    }

    /**
     * Shows a native loading placeholder chosen by style, with the same sizing rules as
     * addNativeAd; the background and padding are left as they are.
     */
    fun setAdSize(nativeAdPlace: NativeAdPlace) {
        removeAllViews()
        var marginParams: LayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val shimmer: BaseShimmerNative = when (nativeAdPlace.style) {
            FullStyle -> {
                marginParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                ShimmerFull(context)
            }
            FullCtaTopStyle -> {
                marginParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                ShimmerFullCtaTop(context)
            }
            FullCtaRightStyle -> {
                marginParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                ShimmerFullCtaRight(context)
            }
            FullCtaRightTopStyle -> {
                marginParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                ShimmerFullCtaRightTop(context)
            }
            MediumStyle -> ShimmerMedium(context)
            MediumCtaTopStyle -> ShimmerMediumCtaTop(context)
            MediumCtaRightStyle -> ShimmerMediumCtaRight(context)
            MediumCtaRightTopStyle -> ShimmerMediumCtaRightTop(context)
            MediumMediaTopStyle -> ShimmerMediumMediaTop(context)
            MediumMediaBottomStyle -> ShimmerMediumMediaBottom(context)
            MediumMediaLeftStyle -> ShimmerMediumMediaLeft(context)
            MediumMediaRightStyle -> ShimmerMediumMediaRight(context)
            SmallStyle -> ShimmerSmall(context)
            SmallIconLeftStyle -> ShimmerSmallIconLeft(context)
            SmallIconRightStyle -> ShimmerSmallIconRight(context)
            SmallCtaTopStyle -> ShimmerSmallCtaTop(context)
            SmallCtaRightStyle -> ShimmerSmallCtaRight(context)
        }
        nativeAdPlace.marginStart?.let {
            marginParams.marginStart = it
        }
        nativeAdPlace.marginEnd?.let {
            marginParams.marginEnd = it
        }
        nativeAdPlace.marginTop?.let {
            marginParams.topMargin = it
        }
        nativeAdPlace.marginBottom?.let {
            marginParams.bottomMargin = it
        }
        // Unlike addNativeAd, the shimmer is added to the layout first and bound to the placement
        // afterwards.
        addView(shimmer, marginParams)
        shimmer.bindNativeAd(nativeAdPlace)
    }
}
