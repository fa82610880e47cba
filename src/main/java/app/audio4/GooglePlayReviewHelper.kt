/*
 * Runs the Play in-app review flow by awaiting the review info request and then the launch task,
 * calling onReviewFlowFinished after the launch completes or onReviewFlowError with any exception
 * raised along the way.
 */
package app.audio4

import android.app.Activity
import android.util.Log
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.tasks.await

object GooglePlayReviewHelper {
    private const val TAG = "GooglePlayReviewHelper"

    suspend fun requestReview(activity: Activity, onReviewFlowFinished: (() -> Unit)?, onReviewFlowError: ((Exception) -> Unit)?) {
        try {
            val reviewManager = ReviewManagerFactory.create(activity)
            val reviewInfo = reviewManager.requestReviewFlow().await()
            val launchFlow = reviewManager.launchReviewFlow(activity, reviewInfo)
            launchFlow.await()
            onReviewFlowFinished?.invoke()
        } catch (e: Exception) {
            Log.e(TAG, "GP应用内评分流程失败", e)
            onReviewFlowError?.invoke(e)
        }
    }
}
