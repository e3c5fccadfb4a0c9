package util

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import javax.inject.Inject
import javax.inject.Singleton

/** Holds the Play review manager and the review info it handed out, until the review flow runs. */
@Singleton
class InAppReviewManager @Inject constructor() {
    var reviewManager: ReviewManager? = null
    var reviewInfo: ReviewInfo? = null
}
