/*
 * Starts interactive Microsoft sign-in for OneDrive through OneDriveMsalHelper. onCreate runs the
 * launch once per logical start, because authStarted is saved in instance state. It cancels at
 * once when MSAL is not configured. Otherwise it gets a multiple-account client application,
 * either from the helper's cache or created from a config file the helper writes, and passes it to
 * launchInteractive. This class sets no success result itself.
 */
package com.solvavan.superrecorder.helper.cloudsync.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication

import app.cloudsync2.OneDriveMsalHelper
import app.cloudsync2.OneDrivePcaCreatedListener

class OneDriveAuthActivity : AppCompatActivity() {

    companion object {
        /**
         * Has the same value as Activity.RESULT_CANCELED.
         */
        const val defaultResult = 0

        private const val KEY_STARTED = "started"
    }

    private var authStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authStarted = savedInstanceState?.getBoolean(KEY_STARTED) == true
        // A restored instance has already launched sign-in, so it neither relaunches nor finishes.
        if (authStarted) {
            Log.d("CloudSync", "OneDrive interactive auth already started, ignore duplicate onCreate")
            return
        }
        // Set before the configuration check, so a recreated instance never repeats the check or
        // the launch.
        authStarted = true
        if (!OneDriveMsalHelper.isConfigured()) {
            Log.w("CloudSync", "OneDrive interactive auth precheck failed: msal not configured")
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        val context: Context = applicationContext
        // Captures this activity. It may receive null when no config file could be written, and
        // launchInteractive then gets null.
        val onApplicationReady: (IMultipleAccountPublicClientApplication?) -> Unit = { application ->
            OneDriveMsalHelper.launchInteractive(this, application)
        }
        // The flag is set before the cache is read, whichever branch follows.
        if (!OneDriveMsalHelper.clientInitialized) {
            OneDriveMsalHelper.clientInitialized = true
        }
        val cachedApplication = OneDriveMsalHelper.cachedClient
        if (cachedApplication != null) {
            Log.d("CloudSync", "OneDrive PCA ready from cache=true")
            onApplicationReady.invoke(cachedApplication)
        } else {
            val configFile = OneDriveMsalHelper.writeConfigFile(context)
            if (configFile == null) {
                onApplicationReady.invoke(null)
            } else {
                // Creation is asynchronous. launchInteractive runs later, when the listener passes
                // the new application to onApplicationReady.
                PublicClientApplication.createMultipleAccountPublicClientApplication(
                    context.applicationContext,
                    configFile,
                    OneDrivePcaCreatedListener(onApplicationReady)
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_STARTED, authStarted)
    }
}
