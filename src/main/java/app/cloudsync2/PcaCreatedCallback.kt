/*
 * Receives the outcome of the asynchronous client creation started in OneDriveMsalHelper.getClient
 * and releases the thread waiting on the latch. On success it stores the client both in the
 * per-call holder and in OneDriveMsalHelper.cachedClient. On error it only logs and counts down,
 * leaving the holder null so getClient returns null.
 */
package app.cloudsync2

import android.util.Log
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class PcaCreatedCallback(
    private val result: Ref.ObjectRef<IMultipleAccountPublicClientApplication?>,
    private val latch: CountDownLatch
) : IPublicClientApplication.IMultipleAccountApplicationCreatedListener {
    override fun onCreated(application: IMultipleAccountPublicClientApplication) {
        result.element = application
        OneDriveMsalHelper.cachedClient = application
        latch.countDown()
    }

    override fun onError(exception: MsalException) {
        Log.w(
            "CloudSync",
            "OneDrive create PCA error code=${exception.errorCode} message=${exception.message}",
            exception
        )
        latch.countDown()
    }
}
