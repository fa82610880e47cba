package credentials

import android.os.OutcomeReceiver

import androidx.credentials.exceptions.ClearCredentialException

import dispatch.AuthCallback
import dispatch.ContextFailure

class ClearCredentialCallback : OutcomeReceiver<Void?, ClearCredentialException> {

    /**
     * @param result the result object
     */
    override fun onResult(result: Void?) {
        // Void has no instances, so the delivered result is always null.
        AuthCallback.deliver(null, result)
    }

    /**
     * @param e The credential operation exception that indicates the reason of the failure
     */
    override fun onError(e: ClearCredentialException) {
        // ECDSUtils is reset before the failure with the error type and message is reported.
        ECDSUtils.reset()
        ContextFailure.report(
                null,
                org.chromium.net.impl.b_2.c(e.type, e.message)
        )
    }
}
