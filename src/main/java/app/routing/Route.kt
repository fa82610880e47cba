/*
 * Describes how to reach a target host, with an optional local address and a secure flag; a
 * constructor sets all four fields once and they never change.
 */
package app.routing

import java.net.InetAddress
import org.apache.http.HttpHost

/**
 * The way to a target host: directly or through one proxy.
 */
class Route {
    @JvmField val target: HttpHost
    @JvmField val localAddress: InetAddress?
    @JvmField val proxy: HttpHost?
    @JvmField val secure: Boolean

    constructor(target: HttpHost, localAddress: InetAddress?, secure: Boolean) {
        this.target = target
        this.localAddress = localAddress
        // A null proxy marks a direct route.
        this.proxy = null
        this.secure = secure
    }

    constructor(target: HttpHost, localAddress: InetAddress?, proxy: HttpHost, secure: Boolean) {
        this.target = target
        this.localAddress = localAddress
        this.proxy = proxy
        this.secure = secure
    }
}
