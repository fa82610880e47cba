/*
 * Callback contract for a full-screen ad's lifecycle and its host activity's events; every hook
 * except attach and onDestroy has an empty default, so implementers override only what they need.
 */
package app.ads

import android.content.res.Configuration
import androidx.activity.ComponentActivity
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError

interface AdLifecycleListener {

    fun onAdShown(): Unit = Unit

    fun onAdDismissed(): Unit = Unit

    suspend fun onAdFailedToShow(adError: FullScreenContentError): Unit = Unit

    fun onAdClicked(): Unit = Unit

    fun onAdImpression(): Unit = Unit

    fun onConfigurationChanged(configuration: Configuration): Unit = Unit

    fun onPause(): Unit = Unit

    fun onResume(): Unit = Unit

    fun onPrepared(): Unit = Unit

    fun attach(activity: ComponentActivity)

    fun onDestroy()
}
