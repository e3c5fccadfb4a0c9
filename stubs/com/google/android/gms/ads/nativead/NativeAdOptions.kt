// Stand-in for Google Mobile Ads' NativeAdOptions (com.google.android.gms.ads.nativead): kept, not used.
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.VideoOptions

class NativeAdOptions private constructor(
    val mediaAspectRatio: Int,
    val adChoicesPlacement: Int,
    val videoOptions: VideoOptions?,
) {
    class Builder {
        private var mediaAspectRatio = NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN
        private var adChoicesPlacement = ADCHOICES_TOP_RIGHT
        private var videoOptions: VideoOptions? = null

        fun setMediaAspectRatio(mediaAspectRatio: Int) = apply { this.mediaAspectRatio = mediaAspectRatio }

        /**
         * The flag is ignored in this stub, whereas the SDK's builder keeps it in the options it
         * builds.
         */
        fun setRequestCustomMuteThisAd(requestCustomMuteThisAd: Boolean) = this

        fun setVideoOptions(videoOptions: VideoOptions?) = apply { this.videoOptions = videoOptions }

        fun setAdChoicesPlacement(adChoicesPlacement: Int) = apply { this.adChoicesPlacement = adChoicesPlacement }

        fun build() = NativeAdOptions(mediaAspectRatio, adChoicesPlacement, videoOptions)
    }

    companion object {
        const val ADCHOICES_TOP_RIGHT = 1
        const val NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN = 0
    }
}
