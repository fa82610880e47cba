/*
 * Opens a URL as a click handler with the same signature ClickableTagSpan forwards to; there, the
 * span's tag arrives as args and its args string as the URL.
 */
package com.android.common.ext

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Browser
import android.util.Log

// Opens the clicked URL in a browser; the other two arguments are ignored.
object ClickableUrlOpener : (Context, String, String, String) -> Unit {
    override fun invoke(context: Context, args: String, label: String, url: String) {
        val action = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        action.putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
        // Needed when context is not an Activity, where startActivity would otherwise throw.
        action.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(action)
        } catch (ex: Exception) {
            // A failed launch, such as no app handling the URL, is only logged, so the click does
            // nothing.
            Log.w("clickable", "Activity was not found for intent, " + action)
        }
    }
}
