package util

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import javax.inject.Inject
import javax.inject.Singleton

/** Holds the Play review manager and the review info it handed out, until the review flow runs. */
@Singleton
class InAppReviewManager @Inject constructor() {
    var reviewManager: ReviewManager? = null
    var reviewInfo: ReviewInfo? = null

    /** Launches the review flow with the info that the request handed out. */
    fun launchReview(activity: Activity) {
        val info = reviewInfo ?: return
        reviewManager?.launchReviewFlow(activity, info)
    }
}
