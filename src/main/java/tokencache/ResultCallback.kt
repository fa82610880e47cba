/*
 * Bridges a REST response callback to a ResourceLoader. A parsed token completes the task, while a
 * failure or unparsable JSON marks the held token expired and fails the task with a
 * RestStorageException.
 */
package tokencache

import android.accounts.NetworkErrorException
import app.config.ResponseCallback
import app.support.CloudRequestHandler
import com.evvivel.task.httprest.rest.RestStorageException
import org.json.JSONException

class ResultCallback(
    private val task: ResourceLoader,
    private val parser: CloudRequestHandler
) : ResponseCallback {

    override fun onSuccess(responseCode: Int, response: String) {
        try {
            val url = parser.parseResponse(response)
            task.setResultUrl(url)
        } catch (e: JSONException) {
            // A JSONException is reported as status -2, so the exception code becomes -72.
            onFailure(responseCode, -2)
        }
    }

    override fun onFailure(responseCode: Int, statusCode: Int) {
        val exception = RestStorageException(statusCode - 70, "getRestApiTokens error errorCode:$statusCode", NetworkErrorException())
        val token = task.result
        // Zeroing expiresAt makes ResourceLoader.isComplete return true; task.result must already
        // hold a token here.
        token!!.expiresAt = 0L
        task.apply {
            this.exception = exception
            failureListener?.onFailure(exception)
        }
    }

}
