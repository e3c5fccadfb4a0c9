/*
 * Styles and fills Material card views that show Google Mobile Ads native ads. Subclasses
 * implement bindPlace by handing their child views and a NativeAdPlace to applyPlaceStyle, which
 * copies each set style value onto the card and those children. They implement setNativeAd by
 * handing the same views to setNativeImpl, which registers them as asset views on the
 * NativeAdView, writes the ad's text and icon into them and then passes the ad on. setupDefault is
 * a separate fixed look built from resources. The two top-level extensions only forward renamed
 * arguments to the member methods.
 */
package com.elnetra.base.customviews.ads

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.textview.MaterialTextView
import extensions.applyMargins
import extensions.shapeAppearance
import imageload.ImageOptions
import com.elnetra.base.glide.GlideApp
import app.util.ColorRes
import app.util.DimensionResources
import model.NativeAdPlace

abstract class BaseNativeView : MaterialCardView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    abstract fun bindPlace(nativeAdPlace: NativeAdPlace)
    abstract fun setNativeAd(nativeAd: NativeAd)

    /**
     * Applies each non-null style field of nativeAdPlace and leaves a view's current value alone
     * when the field is null. A whole group is skipped when its view argument is null. Text sizes
     * use COMPLEX_UNIT_PX, so place values are raw pixels: a ctaTextSize of 42 gives 42 px on
     * every screen density, not 42 sp.
     */
    fun applyPlaceStyle(
        nativeAdPlace: NativeAdPlace,
        icon: ShapeableImageView?,
        cta: MaterialButton?,
        primary: MaterialTextView?,
        body: MaterialTextView?,
        containerCta: MaterialCardView?,
        cvAdBadge: MaterialCardView?,
        tvAdBadge: MaterialTextView?
    ) {
        nativeAdPlace.cardBackgroundColor?.let { bg ->
            setCardBackgroundColor(ColorStateList.valueOf(bg))
        }
        nativeAdPlace.cardElevation?.let { elevation ->
            cardElevation = elevation.toFloat()
        }
        // Unlike the other card fields this has no null check, so the card's shape is rebuilt on
        // every call from the place's corner fields, whatever they hold.
        shapeAppearanceModel = context.shapeAppearance(
            cornerFamily = nativeAdPlace.cornerFamily,
            cornerSize = nativeAdPlace.cornerSize,
            cornerFamilyBottom = nativeAdPlace.cornerFamilyBottom,
            cornerSizeTop = nativeAdPlace.cornerSizeTop,
            cornerSizeBottom = nativeAdPlace.cornerSizeBottom
        )
        nativeAdPlace.strokeWidth?.let { sw ->
            strokeWidth = sw
        }
        nativeAdPlace.strokeColor?.let { sc ->
            setStrokeColor(ColorStateList.valueOf(sc))
        }
        // Runs the cast only when iconSize is set, and the icon's layout params must then be
        // MarginLayoutParams or the cast throws. Width and height get the same value, so the icon
        // stays square.
        icon?.let { ic ->
            nativeAdPlace.iconSize?.let { s ->
                val params = (ic.layoutParams as ViewGroup.MarginLayoutParams)
                params.width = s
                params.height = s
            }
            // toBuilder keeps the icon's current corner treatment and changes only the size of all
            // four corners.
            nativeAdPlace.iconCornerSize?.let { cs ->
                val shape = ic.shapeAppearanceModel.toBuilder()
                    .setAllCornerSizes(cs.toFloat())
                    .build()
                ic.shapeAppearanceModel = shape
            }
        }
        // Once a badge card is given, the margin helper and the shape rebuild run even when no
        // badge field is set, and the card's layout params must be MarginLayoutParams.
        cvAdBadge?.let { card ->
            nativeAdPlace.badgeBackgroundColor?.let { bg ->
                card.backgroundTintList = ColorStateList.valueOf(bg)
            }
            (card.layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
                applyMargins(
                    lp,
                    nativeAdPlace.badgeMarginStart,
                    nativeAdPlace.badgeMarginEnd,
                    nativeAdPlace.badgeMarginTop,
                    nativeAdPlace.badgeMarginBottom,
                    nativeAdPlace.badgeOffsetStart,
                    nativeAdPlace.badgeOffsetEnd
                )
            }
            val shape = context.shapeAppearance(
                cornerFamily = nativeAdPlace.badgeCornerFamily,
                cornerSize = nativeAdPlace.badgeCornerSize,
                cornerFamilyBottom = nativeAdPlace.badgeCornerFamilyBottom,
                cornerSizeTop = nativeAdPlace.badgeCornerSizeTop,
                cornerSizeBottom = nativeAdPlace.badgeCornerSizeBottom
            )
            // Replacing the background outright means both the tint above and this fill take
            // badgeBackgroundColor. With no badge colour the fill falls back to transparent.
            card.background = MaterialShapeDrawable(shape).apply {
                fillColor = ColorStateList.valueOf(
                    nativeAdPlace.badgeBackgroundColor
                        ?: ContextCompat.getColor(context, android.R.color.transparent)
                )
            }
        }
        cta?.let { btn ->
            nativeAdPlace.ctaBackgroundColor?.let { bg ->
                btn.backgroundTintList = ColorStateList.valueOf(bg)
            }
            nativeAdPlace.ctaTextColor?.let { tc ->
                btn.setTextColor(ColorStateList.valueOf(tc))
            }
            nativeAdPlace.ctaMinHeight?.let { h ->
                btn.minHeight = h
            }
            nativeAdPlace.ctaTextSize?.let { sz ->
                btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, sz.toFloat())
            }
            nativeAdPlace.ctaCornerRadius?.let { r ->
                btn.cornerRadius = r
            }
            nativeAdPlace.ctaStrokeWidth?.let { sw ->
                btn.strokeWidth = sw
            }
            nativeAdPlace.ctaStrokeColor?.let { sc ->
                btn.strokeColor = ColorStateList.valueOf(sc)
            }
            nativeAdPlace.ctaAllCaps?.let { allCaps ->
                btn.isAllCaps = allCaps
            }
        }
        primary?.let { tv ->
            nativeAdPlace.primaryTextSize?.let { sz ->
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sz.toFloat())
            }
            nativeAdPlace.primaryTextColor?.let { color ->
                tv.setTextColor(color)
            }
        }
        body?.let { tv ->
            nativeAdPlace.bodyTextSize?.let { sz ->
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sz.toFloat())
            }
            nativeAdPlace.bodyTextColor?.let { color ->
                tv.setTextColor(color)
            }
        }
        containerCta?.let { container ->
            nativeAdPlace.containerBackgroundColor?.let { bg ->
                container.backgroundTintList = ColorStateList.valueOf(bg)
            }
            (container.layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
                applyMargins(
                    lp,
                    nativeAdPlace.containerMarginStart,
                    nativeAdPlace.containerMarginEnd,
                    nativeAdPlace.containerMarginTop,
                    nativeAdPlace.containerMarginBottom,
                    nativeAdPlace.containerOffsetStart,
                    nativeAdPlace.containerOffsetEnd
                )
            }
            // Replaces the container shape only when at least one container corner value is set,
            // so a place with none keeps the shape from the layout. No bottom corner family is
            // passed for the container.
            if (nativeAdPlace.containerCornerFamily != null ||
                nativeAdPlace.containerCornerSize != null ||
                nativeAdPlace.containerCornerSizeTop != null ||
                nativeAdPlace.containerCornerSizeBottom != null
            ) {
                container.shapeAppearanceModel = context.shapeAppearance(
                    cornerFamily = nativeAdPlace.containerCornerFamily,
                    cornerSize = nativeAdPlace.containerCornerSize,
                    cornerSizeTop = nativeAdPlace.containerCornerSizeTop,
                    cornerSizeBottom = nativeAdPlace.containerCornerSizeBottom
                )
            }
        }
        tvAdBadge?.let { tv ->
            nativeAdPlace.adBadgeTextColor?.let { color ->
                tv.setTextColor(color)
            }
            nativeAdPlace.adBadgeTextSize?.let { size ->
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
            }
        }
    }

    /**
     * Ties the ad's assets to the given views and fills them. Every registration and text write
     * happens before nativeAdView.setNativeAd at the end, so the ad view already knows its
     * headline, CTA, media, advertiser, icon and body views when it receives the ad.
     */
    fun setNativeImpl(
        nativeAd: NativeAd,
        nativeAdView: NativeAdView,
        icon: ShapeableImageView?,
        cta: MaterialButton,
        primary: MaterialTextView?,
        body: MaterialTextView?,
        mediaView: MediaView?,
        adBadge: MaterialTextView,
        isNativeFull: Boolean = false
    ) {
        nativeAdView.callToActionView = cta
        nativeAdView.headlineView = primary
        nativeAdView.mediaView = mediaView
        // Full layouts keep the media view's own scale type, while other layouts crop the media to
        // fill it.
        if (!isNativeFull) {
            nativeAdView.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        }

        primary?.text = nativeAd.headline
        cta.text = nativeAd.callToAction

        // adBadge is registered as the advertiser view, but its text is not set here.
        nativeAdView.advertiserView = adBadge
        // The icon starts hidden and is shown and registered as iconView only when the ad carries
        // an icon, so an ad without one leaves the icon gone.
        icon?.apply {
            visibility = View.GONE
            val nativeIcon = nativeAd.icon
            if (nativeIcon != null) {
                visibility = View.VISIBLE
                // Loads the icon drawable through Glide scoped to this card, centre-cropped and
                // without the memory cache.
                GlideApp.with(this@BaseNativeView)
                    .asDrawable()
                    .load(nativeIcon.drawable)
                    .centerCrop()
                    .skipMemoryCache(true)
                    .apply(ImageOptions.centerCrop)
                    .into(this)
                nativeAdView.iconView = this
            }
        }

        body?.apply {
            // A null body leaves the view's previous text and does not register bodyView.
            nativeAd.body?.let {
                text = it
                nativeAdView.bodyView = this
            }
        }

        // Fall back to the social context text when the headline or body is blank
        val extras = nativeAd.extras
        if (extras.containsKey("social_context")) {
            val nativeExtra1 = extras.get("social_context")
            if (nativeExtra1 is String) {
                // primary is tested first and at most one view is filled. With a blank headline
                // and a blank body, only the headline gets the social context text. A null primary
                // makes the test false, so the check falls through to body.
                if (primary?.text?.isBlank() == true) {
                    primary.text = nativeExtra1
                } else if (body?.text?.isBlank() == true) {
                    body.text = nativeExtra1
                }
            }
        }
        // Must stay last so that every view above is registered first.
        nativeAdView.setNativeAd(nativeAd)
    }

    /**
     * Resets the card to a fixed look taken from resources, regardless of any NativeAdPlace. It
     * also replaces layoutParams with new FrameLayout params, dropping any earlier size and
     * margins.
     */
    fun setupDefault() {
        cardElevation = resources.getDimensionPixelSize(DimensionResources._1dp).toFloat()
        setCardBackgroundColor(
            ColorStateList.valueOf(ContextCompat.getColor(context, ColorRes.native_background))
        )
        shapeAppearanceModel =
            context.shapeAppearance(resources.getDimensionPixelSize(DimensionResources._4dp))
        strokeWidth = resources.getDimensionPixelSize(DimensionResources._1dp)
        setStrokeColor(
            ColorStateList.valueOf(ContextCompat.getColor(context, ColorRes.native_stroke_color))
        )
        // Fills the parent's width and wraps its content height, with _4dp margins at start and
        // end and _10dp margins at top and bottom.
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        lp.marginStart = resources.getDimensionPixelSize(DimensionResources._4dp)
        lp.marginEnd = resources.getDimensionPixelSize(DimensionResources._4dp)
        lp.topMargin = resources.getDimensionPixelSize(DimensionResources._10dp)
        lp.bottomMargin = resources.getDimensionPixelSize(DimensionResources._10dp)
        layoutParams = lp
    }
}

/*
 * Some subclasses name the arguments in another way; these hand them on to the one implementation
 * above, slot for slot (the media card, then the ad badge card).
 */
fun BaseNativeView.applyPlaceStyle(
    place: NativeAdPlace,
    ivIcon: ShapeableImageView?,
    btnCta: MaterialButton?,
    tvTitle: MaterialTextView?,
    tvDesc: MaterialTextView?,
    cvMedia: MaterialCardView?,
    cvAdBadge: MaterialCardView?,
    tvAdBadge: MaterialTextView?
) = applyPlaceStyle(place, ivIcon, btnCta, tvTitle, tvDesc, cvMedia, cvAdBadge, tvAdBadge)

/**
 * Inside an extension a member with the same parameter types wins, so this call reaches the member
 * setNativeImpl rather than itself. The same holds for the applyPlaceStyle forwarder above.
 */
fun BaseNativeView.setNativeImpl(
    nativeAd: NativeAd,
    adView: NativeAdView,
    ivIcon: ShapeableImageView?,
    btnCta: MaterialButton,
    tvTitle: MaterialTextView?,
    tvDesc: MaterialTextView?,
    mediaView: MediaView?,
    tvAdBadge: MaterialTextView,
    isNativeFull: Boolean = false
) = setNativeImpl(nativeAd, adView, ivIcon, btnCta, tvTitle, tvDesc, mediaView, tvAdBadge, isNativeFull)
