/*
 * Each get call builds a new Gson instance with AndroidBundleTypeAdapterFactory registered as a
 * type adapter factory.
 */
package app.ads

import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory
import com.google.gson.GsonBuilder

class GsonProvider : AdFactory {

    override fun get(): Any =
        GsonBuilder()
            .registerTypeAdapterFactory(AndroidBundleTypeAdapterFactory())
            .create()
}
