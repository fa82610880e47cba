/*
 * Builds a suspend block for a coroutine builder that runs the Play review flow with the given
 * callbacks.
 */
package app.audio4

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

fun reviewFlowCoroutine(
    activity: Activity,
    callback: (() -> Unit)?,
    function: ((Exception) -> Unit)?
): suspend CoroutineScope.() -> Unit = { GooglePlayReviewHelper.requestReview(activity, callback, function) }
