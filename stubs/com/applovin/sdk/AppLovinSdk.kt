// Stand-in for the AppLovin SDK (com.applovin.sdk): only the initialisation and privacy calls the
// app makes. Initialisation reports back later on the main looper; no AppLovin ads are served, so
// the privacy values are accepted and dropped.
package com.applovin.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper

class AppLovinSdk private constructor() {
    fun initialize(configuration: AppLovinSdkInitializationConfiguration, listener: SdkInitializationListener?) {
        Handler(Looper.getMainLooper()).post {
            listener?.onSdkInitialized(AppLovinSdkConfiguration())
        }
    }

    fun interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration)
    }

    companion object {
        private val instance = AppLovinSdk()

        @JvmStatic
        fun getInstance(context: Context): AppLovinSdk = instance
    }
}

class AppLovinSdkConfiguration internal constructor()

class AppLovinSdkInitializationConfiguration private constructor(val sdkKey: String) {
    class Builder internal constructor(private val sdkKey: String) {
        fun build() = AppLovinSdkInitializationConfiguration(sdkKey)
    }

    companion object {
        @JvmStatic
        fun builder(sdkKey: String, context: Context) = Builder(sdkKey)
    }
}

object AppLovinPrivacySettings {
    @JvmStatic
    fun setHasUserConsent(hasUserConsent: Boolean, context: Context) {}

    @JvmStatic
    fun setDoNotSell(doNotSell: Boolean, context: Context) {}
}
