// Stand-in for Google Mobile Ads' VideoOptions (com.google.android.gms.ads): kept, not used.
package com.google.android.gms.ads

class VideoOptions private constructor(val startMuted: Boolean) {
    class Builder {
        private var startMuted = true

        fun setStartMuted(startMuted: Boolean) = apply { this.startMuted = startMuted }

        fun build() = VideoOptions(startMuted)
    }
}
