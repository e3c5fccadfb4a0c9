// Stand-in for Google Mobile Ads' AdSize (com.google.android.gms.ads): a width and height in dp.
package com.google.android.gms.ads

import android.content.Context

class AdSize(val width: Int, val height: Int) {
    fun getWidthInPixels(context: Context) = (width * context.resources.displayMetrics.density).toInt()

    fun getHeightInPixels(context: Context) = (height * context.resources.displayMetrics.density).toInt()

    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)

        /** An anchored adaptive banner: the given width, a height of about a sixth of it (50 to 90 dp). */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) =
            AdSize(width, (width / 6).coerceIn(50, 90))
    }
}
