/*
 * Describes a connection scheme by its lower-cased name, its default port and whether it is
 * layered. The layered flag is decided at construction from the socket factory's type. Equality
 * and hashing use all three values, and the name:port text is built once and then cached.
 */
package scheme;

import androidx.core.view.i2_2;

import app.net.MainThread;

import java.util.Locale;

public final class HttpHost2 {
    /**
     * Filled lazily by toString and never reset, which holds because name and port are final.
     */
    public String cachedString;
    public final String name;
    public final int defaultPort;
    public final boolean layered;

    public HttpHost2(String scheme, int port, SocketFactory socketFactory) {
        // Ports outside 1..65535 are rejected before any field is set; for example, 0 and 65536
        // both fail.
        MainThread.checkArgument("Port is invalid", port > 0 && port <= 65535);
        MainThread.checkNotNull(socketFactory, "Socket factory");
        // Locale.ENGLISH keeps lower-casing independent of the default locale, so names match
        // consistently as registry keys.
        this.name = scheme.toLowerCase(Locale.ENGLISH);
        this.defaultPort = port;
        // A SecureScheme or SecureHostPort factory marks the scheme as layered; any other factory
        // gives false.
        if (socketFactory instanceof SecureScheme) {
            this.layered = true;
        } else if (socketFactory instanceof SecureHostPort) {
            this.layered = true;
            SecureHostPort ssf = (SecureHostPort) socketFactory;
        } else {
            this.layered = false;
        }
    }

    /**
     * Takes a LayeredSocketFactory and puts the port last. Its checks run in the opposite order,
     * so a null factory is reported before a bad port.
     */
    public HttpHost2(String scheme, LayeredSocketFactory socketFactory, int port) {
        MainThread.checkNotNull(socketFactory, "Socket factory");
        MainThread.checkArgument("Port is invalid", port > 0 && port <= 65535);
        this.name = scheme.toLowerCase(Locale.ENGLISH);
        // Only a SecureSocketHost counts as layered here, even though every factory passed in is a
        // LayeredSocketFactory.
        if (socketFactory instanceof SecureSocketHost) {
            this.layered = true;
            SecureSocketHost ssf = (SecureSocketHost) socketFactory;
        } else {
            this.layered = false;
        }
        this.defaultPort = port;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HttpHost2)) {
            return false;
        }
        HttpHost2 that = (HttpHost2) obj;
        if (!this.name.equals(that.name) || this.defaultPort != that.defaultPort || this.layered != that.layered) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return i2_2.A(i2_2.B(i2_2.A(17, this.defaultPort), this.name), this.layered ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Without synchronization, concurrent first calls may each build the text, but they
        // produce equal strings; for example, "http" with port 80 gives "http:80".
        if (this.cachedString == null) {
            this.cachedString = this.name + ":" + Integer.toString(this.defaultPort);
        }
        return this.cachedString;
    }
}
