/*
 * Passes the context, profile-name helper and flags unchanged to um_2's constructor, adding
 * nothing.
 */
package app.ads

import dramerex.cn0
import dramerex.um_2
import android.content.Context

class WebViewProfileConfig(
    context: Context,
    webViewProfileNameHelper: WebViewProfileNameHelper,
    flags: cn0,
) : um_2(context, webViewProfileNameHelper, flags)
