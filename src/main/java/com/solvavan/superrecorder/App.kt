/*
 * Application subclass that keeps a global context and instance and serves cached package version
 * and channel data. attachBaseContext stores the base context first. onCreate later replaces it
 * with the application itself, sets instance and runs ActionDelegate(9).initCritical. Each getter
 * reads the package manager on first use and caches the result in a companion field, so all of
 * them need appContext to be set already.
 */
package com.solvavan.superrecorder

import android.content.Context
import android.content.pm.PackageManager
import android.os.Trace
import app.bridge.ActionDelegate
import com.welnedor.mediation.sdk.distribution.ActivityApplication
import kotlin.jvm.internal.i_2

open class App : ActivityApplication() {

    /**
     * A null base leaves appContext unset, so the getters would throw until onCreate assigns it.
     */
    final override fun attachBaseContext(base: Context?) {
        if (base != null) {
            appContext = base
        }
        super.attachBaseContext(i_2.J0(base))
    }

    final override fun onCreate() {
        Trace.beginSection("startup.app_onCreate")
        // The finally block keeps the trace section closed even if startup initialization throws.
        try {
            super.onCreate()
            appContext = this
            instance = this
            ActionDelegate(9).initCritical(this)
        } finally {
            Trace.endSection()
        }
    }


    companion object {
        lateinit var appContext: Context
        @JvmField
        var versionName: String? = null
        @JvmField
        var versionCode = 0
        @JvmField
        var channel: String? = null
        @JvmField
        var instance: App? = null


        /**
         * Comparing with the literal first makes a null channel yield false.
         */
        @JvmStatic val isGooglePlay: Boolean
            /**
             * 是否google 包
             *
             * @return boolean
             */
            get() = "googleplay" == getChannel()

        @JvmStatic
        fun getVersionCode(): Int {
            // Zero doubles as "not loaded", so a failed lookup is retried on every call.
            if (versionCode == 0) {
                val packageManager = appContext.packageManager
                if (packageManager == null) {
                    versionCode = 0
                } else {
                    try {
                        versionCode = packageManager.getPackageInfo(appContext.packageName, 0).versionCode
                    } catch (e: PackageManager.NameNotFoundException) {
                        versionCode = 0
                    }
                }
            }
            return versionCode
        }

        fun getVersionName(): String? {
            // Null marks "not loaded", and a missing package keeps it null so the lookup is tried
            // again on the next call.
            if (versionName == null) {
                val packageManager = appContext.packageManager
                if (packageManager != null) {
                    try {
                        versionName = packageManager.getPackageInfo(appContext.packageName, 0).versionName
                    } catch (e: PackageManager.NameNotFoundException) {
                        versionName = null
                    }
                }
            }
            return versionName
        }

        @JvmStatic
        fun getChannel(): String? {
            if (channel == null) {
                try {
                    // If this read throws, the integer read below is tried.
                    channel = appContext.packageManager.getApplicationInfo(
                        appContext.packageName, PackageManager.GET_META_DATA
                    ).metaData.getString("UMENG_CHANNEL")
                } catch (e: Exception) {
                    try {
                        // An integer value is turned into its decimal text, so 5 becomes "5". Only
                        // NameNotFoundException is caught here.
                        channel = "" + appContext.packageManager.getApplicationInfo(
                            appContext.packageName, PackageManager.GET_META_DATA
                        ).metaData.getInt("UMENG_CHANNEL")
                    } catch (ex: PackageManager.NameNotFoundException) {
                        ex.printStackTrace()
                    }
                }
            }
            return channel
        }
    }
}
