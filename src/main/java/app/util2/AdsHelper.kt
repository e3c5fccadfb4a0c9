/*
 * Helpers that cast an AdController to AdmobManager and act on its ad places: destroying a cached
 * non-collapsible banner, turning a place's holder into a ready or empty view, and forwarding load
 * requests with preset flags. Every ad helper here relies on that cast, so a controller of another
 * type throws ClassCastException. Small Context utilities sit alongside: app language tags, a
 * debuggable check, layout direction and opening the store listing.
 */
package app.util2

import adplaces.BannerAdPlace
import adplaces.NativeAdPlace
import ads.AdController
import ads.AdViewWrapper
import ads.BannerViewWrapper
import ads.EmptyBannerView
import ads.EmptyNativeView
import ads.NativeViewWrapper
import android.app.Activity
import android.app.LocaleManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import app.ads.holder.BannerAdHolder
import app.ads.holder.NativeAdHolder
import app.ads2.AdmobManager
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.tasks.await

fun AdController.destroyBannerNonCollapsibleIfExist(defaultAdsId: String) {
    val adPlace = (this as AdmobManager).getAdPlace(defaultAdsId)
    if (adPlace is BannerAdPlace) {
        val adIdNonCollapsible = adPlace.unitIdNonCollapsible

        // The cache is searched by comparing each key with the string form of the place's
        // non-collapsible unit id. With no match the function returns and nothing is destroyed.
        val key = this.adCacheByKey.keys.firstOrNull { adIdNonCollapsible.toString().equals(it) }
            ?: return
        val h = this.adCacheByKey[key]

        var bannerAdHolder: BannerAdHolder? = null
        if (h is BannerAdHolder) {
            bannerAdHolder = h
        }

        if (bannerAdHolder == null) return

        // The id is read again from the holder's own place. The cast throws if the cached holder
        // carries a place that is not a banner.
        val adPlaceId = (bannerAdHolder.adPlace as BannerAdPlace).unitIdNonCollapsible
        if (adPlaceId.isNullOrBlank()) return

        // A failure in destroy is reported to Crashlytics with the place name instead of being
        // rethrown, so callers never see it.
        try {
            bannerAdHolder.bannerAd?.destroy()
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(
                Throwable("Banner collapsible destroy ${bannerAdHolder.adPlace.placeName} ${e.message}")
            )
        }

    }
}

fun AdController.showBannerAdIfExist(
    placeName: String
): AdViewWrapper? {
    if ((this as AdmobManager).isAdBlocked(placeName)) {
        return null
    }
    var view: AdViewWrapper? = null

    // The !! throws NullPointerException when placeName has no registered place. A ready holder is
    // wrapped with its loaded ad, an unready one gets an empty placeholder, and any other holder
    // type leaves the result null.
    val h = this.getOrCreateAdState(this.getAdPlace(placeName)!!, true, 0)
    if (h is BannerAdHolder) {
        if (h.isReady) {
            view = BannerViewWrapper(h.bannerAd!!, h.adPlace as BannerAdPlace, 0)
        } else {
            view = EmptyBannerView(h.adPlace as BannerAdPlace, 0)
        }
    } else if (h is NativeAdHolder) {
        if (h.isReady) {
            view = NativeViewWrapper(h.nativeAd!!, h.adPlace as NativeAdPlace, 0)
        } else {
            view = EmptyNativeView(h.adPlace as NativeAdPlace, 0)
        }
    }

    return view
}

/** Waits for a Play services task without blocking: kotlinx-coroutines-play-services' Task.await. */
suspend fun <T> awaitTask(task: Task<T>): T = task.await()

fun Context.getAppLanguageTags(): String {
    val languageTags: String
    // From API 33 the per-app locales come from the system LocaleManager. Earlier versions use
    // AppCompat's stored locales instead.
    if (Build.VERSION.SDK_INT >= 33) {
        languageTags = getSystemService(LocaleManager::class.java).applicationLocales.toLanguageTags()
    } else {
        languageTags = AppCompatDelegate.getApplicationLocales().toLanguageTags()
    }
    return languageTags
}

fun Context.isDebuggable(): Boolean {
    return (applicationInfo.flags and 2) != 0
}

fun isRtl(context: Context): Boolean {
    return context.resources.configuration.layoutDirection == 1
}

fun AdController.showNonCollapsibleBannerIfCreated(
    activity: Activity,
    placeName: String,
    adsDelay: Int = 0,
    ignoreNonCollapsible: Boolean = true
) {
    (this as AdmobManager).run {
        // When ignoreNonCollapsible is false and the place is a banner with a non-blank
        // non-collapsible id, the function returns without loading. Every other case falls through
        // to loadAdInPlace.
        if (!ignoreNonCollapsible) {
            val adPlace = this.getAdPlace(placeName)
            if (adPlace is BannerAdPlace) {
                val adIdNonCollapsible = adPlace.unitIdNonCollapsible
                if (!adIdNonCollapsible.isNullOrBlank()) {
                    return
                }
            }
        }
        // Unlike showFullScreenAd, this load asks for no banner view and always requests the
        // fullscreen ad.
        loadAdInPlace(
            activity = activity,
            adsPlaceId = placeName,
            needBannerView = false,
            adsDelay = adsDelay,
            needShowFullscreenAd = true
        )
    }
}

/**
 * This only loads the ad for the place and passes needShowAd = false.
 */
fun AdController.showAdForDialogFragment(activity: FragmentActivity, defaultAdsId: String) {
    (this as AdmobManager).loadAdByPlace(activity, defaultAdsId, needShowAd = false)
}

fun openPlayStore(context: Context) {
    val intent = Intent("android.intent.action.VIEW")
    intent.data = Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName)
    context.startActivity(intent)
}

fun AdController.showAdOnActivity(
    activity: Activity,
    adsId: String,
    showFullscreenAd: Boolean = true
) {
    (this as AdmobManager).run {
        loadAdForPlace(activity, adsId, showFullscreenAd, 0)
    }
}

fun AdController.showFullScreenAd(
    activity: Activity,
    placeName: String,
    adsDelay: Int = 0,
    needShowFullscreenAd: Boolean = true
) {
    (this as AdmobManager).run {
        // This matches showNonCollapsibleBannerIfCreated's load, but it requests a banner view and
        // lets the caller choose the fullscreen flag.
        loadAdInPlace(
            activity = activity,
            adsPlaceId = placeName,
            adsDelay = adsDelay,
            needShowFullscreenAd = needShowFullscreenAd,
            needBannerView = true
        )
    }
}
