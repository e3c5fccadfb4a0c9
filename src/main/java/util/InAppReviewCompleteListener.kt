package util

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo

/**
 * Keeps the review info that the review flow request hands out, so the rating prompt can launch
 * the review; a failed request leaves it null.
 */
class InAppReviewCompleteListener(private val manager: InAppReviewManager) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        // A failed request also clears any earlier info, so launchReview then does nothing rather
        // than reuse stale info.
        manager.reviewInfo = if (task.isSuccessful) task.result else null
    }
}
