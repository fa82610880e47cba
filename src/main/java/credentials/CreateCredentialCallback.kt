package credentials

import android.os.OutcomeReceiver

import androidx.credentials.exceptions.CreateCredentialException

import app.credential.CredentialHelper
import dispatch.ContextFailure

class CreateCredentialCallback : OutcomeReceiver<Any?, CreateCredentialException> {

    /**
     * @param response The credential creation response object
     */
    override fun onResult(response: Any?) {
        // No result type is handled here, so any result fails.
        throw NullPointerException()
    }

    /**
     * @param e The credential operation exception that indicates the reason of the failure
     */
    override fun onError(e: CreateCredentialException) {
        // Helper state is cleared before reporting, so it is reset on every error.
        CredentialHelper.clearState()
        // Only the error type and message reach the report; the context argument is null.
        ContextFailure.report(null, org.chromium.net.impl.c_2.a(e.type, e.message))
    }
}
