/*
 * Implements a Play services Task for a CacheToken that is completed by hand: ResultCallback calls
 * setResultUrl on success, or sets exception and fires the failure listener on error. Only the
 * latest success listener and the latest failure listener are kept. Completion and success are
 * read from the held token, so result must hold a token before the task is queried or a success
 * listener is added.
 */
package tokencache

import android.app.Activity
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

class ResourceLoader : Task<CacheToken>() {
    @JvmField
    var result: CacheToken? = null
    @JvmField
    var exception: Exception? = null
    var failureListener: OnFailureListener? = null
    var successListener: OnSuccessListener<in CacheToken>? = null

    /**
     * Stores the token, clears any earlier exception and notifies the current success listener; a
     * listener added later is notified by addOnSuccessListener instead.
     */
    fun setResultUrl(url: CacheToken) {
        result = url
        exception = null
        successListener?.onSuccess(url)
    }

    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener): Task<CacheToken> {
        return this
    }

    override fun addOnFailureListener(listener: OnFailureListener): Task<CacheToken> {
        failureListener = listener
        return this
    }

    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<CacheToken> {
        return this
    }

    override fun addOnSuccessListener(listener: OnSuccessListener<in CacheToken>): Task<CacheToken> {
        successListener = listener
        // A listener registered after a valid token has already arrived is called at once through
        // setResultUrl.
        if (result!!.isValid()) {
            setResultUrl(result!!)
        }
        return this
    }

    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in CacheToken>): Task<CacheToken> {
        addOnSuccessListener(listener)
        return this
    }

    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in CacheToken>): Task<CacheToken> {
        addOnSuccessListener(listener)
        return this
    }

    override fun getException(): Exception? {
        return exception
    }

    override fun <X : Throwable> getResult(exceptionType: Class<X>): CacheToken? {
        return result
    }

    override fun getResult(): CacheToken? {
        return result
    }

    override fun isCanceled(): Boolean {
        return false
    }

    /**
     * An expiresAt of -1 counts as not complete; ResultCallback.onFailure sets it to 0, which
     * makes the task report complete.
     */
    override fun isComplete(): Boolean {
        return result!!.expiresAt != -1L
    }

    override fun isSuccessful(): Boolean {
        return result!!.isValid()
    }
}
