// Stand-in for Google Mobile Ads' banner AdView (com.google.android.gms.ads): a real ViewGroup that,
// once loaded, shows a plain labelled block of its ad size.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

class AdView(context: Context) : ViewGroup(context) {
    var adUnitId: String = ""
    var adSize: AdSize? = null
    var adListener: AdListener? = null
    private var destroyed = false

    /**
     * The SDK's AdView throws if the ad size or ad unit ID is not set before loadAd; this stub
     * loads with neither of them checked.
     */
    fun loadAd(adRequest: AdRequest) {
        AdsStandIn.later {
            if (destroyed) return@later
            if (AdsStandIn.failLoads) {
                adListener?.onAdFailedToLoad(AdsStandIn.noFill())
                return@later
            }
            removeAllViews()
            addView(TextView(context).apply {
                text = "Ad"
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.rgb(96, 125, 139))
            })
            adListener?.onAdLoaded()
            adListener?.onAdImpression()
        }
    }

    fun pause() {}

    fun resume() {}

    fun destroy() {
        destroyed = true
        removeAllViews()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = adSize
        val width = if (size == null) 0 else size.getWidthInPixels(context)
        val height = if (size == null || childCount == 0) 0 else size.getHeightInPixels(context)
        val measuredWidth = resolveSize(width, widthMeasureSpec)
        val measuredHeight = resolveSize(height, heightMeasureSpec)
        for (i in 0 until childCount) {
            getChildAt(i).measure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
            )
        }
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) getChildAt(i).layout(0, 0, r - l, b - t)
    }
}
