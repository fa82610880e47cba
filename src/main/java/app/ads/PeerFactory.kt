package app.ads

import androidx.webkit.internal.JavaScriptReplyProxyImpl
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import java.util.concurrent.Callable

/**
 * Makes the peer of a WebView boundary object on first use (kind 1, the only one its caller
 * builds: the reply proxy of a posted web message).
 */
class PeerFactory(@JvmField val target: Any, @JvmField val kind: Int) : Callable<Any> {
    override fun call(): Any = JavaScriptReplyProxyImpl(target as JsReplyProxyBoundaryInterface)
}
