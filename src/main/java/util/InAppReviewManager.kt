package util

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import javax.inject.Inject

/**
 * Holds the Play review manager and the review info it handed out, until the review flow runs. Not
 * shared: MainActivity and each main host have their own, and each clears its own.
 */
class InAppReviewManager @Inject constructor() {
    var reviewManager: ReviewManager? = null
    var reviewInfo: ReviewInfo? = null

    /** Launches the review flow with the info that the request handed out. */
    fun launchReview(activity: Activity) {
        // No info yet, or the request failed: nothing launches.
        val info = reviewInfo ?: return
        // Also skipped while no review manager has been set.
        reviewManager?.launchReviewFlow(activity, info)
    }
}
