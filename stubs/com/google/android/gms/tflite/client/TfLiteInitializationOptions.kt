// Stand-in for Play services TFLite's TfLiteInitializationOptions (com.google.android.gms.tflite.client):
// the options App.onCreate builds; the stand-in needs none of them.
package com.google.android.gms.tflite.client

class TfLiteInitializationOptions private constructor() {
    class Builder internal constructor() {
        /**
         * Ignored; the real builder records it.
         */
        fun setEnableAutomaticDownload(enable: Boolean) = this

        fun build() = TfLiteInitializationOptions()
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
