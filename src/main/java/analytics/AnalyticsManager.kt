package analytics

import android.app.Activity
import android.os.Bundle
import app.util2.AppPreferences
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Logs the app's events to Firebase Analytics. The DI graph builds it under its other name, AnalyticsTracker, from
 * AppPreferences: the preferences remember the once-only events and tell whether the first-open funnel still runs.
 */
@Singleton
class AnalyticsManager @Inject constructor(val preferences: AppPreferences) {

    /**
     * Lazy, so the Firebase instance is first fetched on the first event and not at injection.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy { Firebase.analytics }

    fun logEvent(name: String, params: Bundle? = null) {
        firebaseAnalytics.logEvent(name, params)
    }

    /** An ad was shown to the user; the holder key names its placement. */
    fun adImpression(activity: Activity, holderKey: String) {
        // The holder key goes under ad_unit_name, and the event name stays fixed.
        logEvent("ad_impression", Bundle().apply { putString("ad_unit_name", holderKey) })
    }
}
