package credentials

import android.os.OutcomeReceiver

import androidx.credentials.exceptions.GetCredentialException

import app.credential.CredentialHelper
import dispatch.ContextFailure

class GetCredentialCallback : OutcomeReceiver<Any?, GetCredentialException> {

    /**
     * @param response The get credential response object
     */
    override fun onResult(response: Any?) {
        // No result type is handled here, so any result fails.
        throw NullPointerException()
    }

    /**
     * @param e The credential operation exception that indicates the reason of the failure
     */
    override fun onError(e: GetCredentialException) {
        // Helper state is released before reporting, so every error path releases it.
        CredentialHelper.releaseState()
        // The report gets no context, only the error type and message built into one failure.
        ContextFailure.report(
                null,
                org.chromium.net.impl.c_2.e(e.type, e.message))
    }
}
