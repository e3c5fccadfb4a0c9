package ads

import android.app.Activity
import app.ads2.AdmobManager

/** Loads a placement's banner or native ad ahead, for the screen that shows it later. */
fun AdController.showAdInPlace(activity: Activity, placeName: String) = preloadBanner(activity, placeName)

/** Loads a placement's banner or native ad, shown in its slot when [show]. */
fun AdController.showAdInPlaceWithFlag(activity: Activity, placeName: String, show: Boolean) =
    (this as AdmobManager).loadAdForPlace(activity, placeName, show, -1)

/** Loads a placement again and shows it in its slot; a full-screen one only when [showFullscreen]. */
fun AdController.reloadAdInPlace(activity: Activity, placeName: String, showFullscreen: Boolean) =
    (this as AdmobManager).loadAdInPlace(activity, placeName, true, 0, showFullscreen)
