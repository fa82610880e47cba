/*
 * Lets a blocking caller wait for MSAL's asynchronous silent token call: the result goes into a
 * shared holder, and a latch releases the waiting thread.
 */
package app.cloudsync2

import android.util.Log
import com.microsoft.identity.client.AuthenticationResult
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class OneDriveSilentAuthCallback(
    private val resultHolder: Ref.ObjectRef<AuthenticationResult?>,
    private val latch: CountDownLatch,
) : SilentAuthenticationCallback {
    override fun onSuccess(authenticationResult: AuthenticationResult?) {
        // This is set before countDown, so a thread that returns from await sees the result.
        resultHolder.element = authenticationResult
        latch.countDown()
    }

    override fun onError(exception: MsalException) {
        Log.w("CloudSync", "OneDrive silent token error code=${exception.errorCode} message=${exception.message}", exception)
        // The latch is counted down on error too, so the waiter is released and the holder keeps
        // its prior value.
        latch.countDown()
    }
}
