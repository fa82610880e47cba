/*
 * Bridges a JSON listener to result callbacks: response text goes to a shared executor wrapped in
 * a kind-0 ResponseParser, while errors skip parsing.
 */
package app.summary2

import app.billing3.QueryCallback
import app.billing4.BillingRouteHelper
import app.net.CallbackConstants
import app.net.JsonListener

/**
 * Parses successful responses off the calling thread and reports failures with code -1.
 */
class ResponseListener(
    private val context: BillingRouteHelper,
    private val parser: (Any?) -> Any?,
    private val onFailure: (Any?, Any?) -> Any?,
    private val onSuccess: (Any?, Any?) -> Any?,
) : JsonListener {
    override fun onError(code: Int, message: String?) {
        // The incoming code is dropped, and the message may be null.
        onFailure.invoke(-1, message)
    }

    override fun onResponse(code: Int, result: String) {
        CallbackConstants.instance.execute(
            ResponseParser(context, 0, result, parser),
            QueryCallback(onFailure, onSuccess, 2)
        )
    }
}
