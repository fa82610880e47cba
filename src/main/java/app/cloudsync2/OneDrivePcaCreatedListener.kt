/*
 * Turns MSAL's callbacks for creating a multiple-account application into a single lambda. On
 * success the application is cached in OneDriveMsalHelper.cachedClient and then passed on. On
 * error the code is logged and null is passed, so callers must handle a missing client.
 */
package app.cloudsync2

import android.util.Log
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication.IMultipleAccountApplicationCreatedListener
import com.microsoft.identity.client.exception.MsalException

class OneDrivePcaCreatedListener(
    private val callback: (IMultipleAccountPublicClientApplication?) -> Unit,
) : IMultipleAccountApplicationCreatedListener {
    override fun onCreated(application: IMultipleAccountPublicClientApplication) {
        // This is cached before the callback runs, so code that the callback triggers can already
        // read it.
        OneDriveMsalHelper.cachedClient = application
        Log.d("CloudSync", "OneDrive PCA ready from cache=false")
        callback.invoke(application)
    }

    override fun onError(exception: MsalException) {
        Log.w("CloudSync", "OneDrive create PCA error code=${exception.errorCode} message=${exception.message}", exception)
        callback.invoke(null)
    }
}
