/*
 * A minimal Play Services Task for a download that holds one success listener, one failure
 * listener and one UploadResult2, which every getResult returns. Each addOn overload replaces the
 * stored listener and ignores its Activity or Executor argument, so listeners run on whichever
 * thread fires them. Subclasses report progress and completion through the public fields and fail,
 * and they supply cancel, resume and pause.
 */
package app.upload

import android.app.Activity
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import app.download.TripleHolder
import app.stream.PairHolder
import java.util.concurrent.Executor

abstract class Task2(
    val urlChecker: PairHolder,
    var url: String
) : UploadTask() {
    /**
     * Set by fail and cleared on success, so it is null while the download is running or after it
     * succeeds.
     */
    @JvmField var exception: Exception? = null
    var onFailureListener: OnFailureListener? = null
    @JvmField var onSuccessListener: OnSuccessListener<in Any>? = null
    @JvmField var resultListener: UploadListener? = null
    var holder: TripleHolder? = null
    var urlSuccessListener: OnSuccessListener<Any>? = null
    var canceled = false
    var complete = false
    /**
     * Single shared result object; progress totals and the response are written into it in place.
     */
    @JvmField val result = UploadResult2()
    var enabled = true

    override fun addOnFailureListener(
        activity: Activity,
        listener: OnFailureListener
    ): Task<Any> {
        onFailureListener = listener
        return this
    }

    override fun addOnSuccessListener(
        activity: Activity,
        listener: OnSuccessListener<in Any>
    ): Task<Any> {
        onSuccessListener = listener
        return this
    }

    fun fail(exception: Exception) {
        // Once the task is canceled, failures are ignored: it is not marked complete and no
        // listener is called.
        if (canceled) return
        complete = true
        this.exception = exception
        this.onFailureListener?.onFailure(exception)
    }

    override fun getException(): Exception? {
        return exception
    }

    override fun getResult(): Any {
        return result
    }

    override fun isCanceled(): Boolean {
        return canceled
    }

    override fun isComplete(): Boolean {
        return complete
    }

    override fun isSuccessful(): Boolean {
        // Success is judged only by a stored response, not by complete or exception.
        return result.response != null
    }

    override fun addOnFailureListener(listener: OnFailureListener): Task<Any> {
        onFailureListener = listener
        return this
    }

    override fun addOnSuccessListener(listener: OnSuccessListener<in Any>): Task<Any> {
        onSuccessListener = listener
        return this
    }

    /**
     * The class argument is ignored, and nothing is thrown even after a failure.
     */
    override fun <X : Throwable> getResult(throwable: Class<X>): Any {
        return result
    }

    override fun addOnFailureListener(
        executor: Executor,
        listener: OnFailureListener
    ): Task<Any> {
        onFailureListener = listener
        return this
    }

    override fun addOnSuccessListener(
        executor: Executor,
        listener: OnSuccessListener<in Any>
    ): Task<Any> {
        onSuccessListener = listener
        return this
    }

    abstract fun cancel()
    abstract fun resume()
    abstract fun pause()
}
