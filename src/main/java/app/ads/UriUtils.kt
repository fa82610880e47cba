/*
 * Case-insensitive checks of a Uri's scheme and host; a null scheme matches neither.
 */
package app.ads

import android.net.Uri

fun Uri.isGmsgUri() = scheme.equals("gmsg", true) && host.equals("mobileads.google.com", true)

fun Uri.isHttpUri() = scheme.equals("http", true) || scheme.equals("https", true)
