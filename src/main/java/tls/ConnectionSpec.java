/*
 * Describes a connection's TLS settings: a tls flag, allowed cipher suite names, TLS version names
 * and a TLS-extensions flag, all read once from a ConnectionSpecBuilder. The static block builds
 * MODERN_TLS from a fixed suite list with TLS 1.3 and 1.2. It then builds a second spec from
 * MODERN_TLS with versions 1.3 down to 1.0, and a third from a builder made with false. equals,
 * hashCode and toString look at the other fields only when tls is true, so any two specs with tls
 * false are equal, hash to 17 and print as "ConnectionSpec()".
 */
package tls;

import androidx.fragment.app.y_2;

import app.audio.ConnectionSpecBuilder;

import io.grpc.okhttp.internal.CipherSuite;
import io.grpc.okhttp.internal.TlsVersion;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import text.StringBuilderUtil;

public final class ConnectionSpec {

    public static final ConnectionSpec MODERN_TLS;

    /**
     * Taken from the builder's cleartextAllowed field. When it is false, the remaining fields are
     * ignored by equals, hashCode and toString.
     */
    public final boolean tls;

    public final String[] cipherSuites;

    public final String[] tlsVersions;

    /**
     * Taken from the builder's tls field, which the static block sets to true before building.
     */
    public final boolean supportsTlsExtensions;

    static {
        ConnectionSpecBuilder connectionSpecBuilder = new ConnectionSpecBuilder(true);
        // Passed in this order. Because equals compares the resulting arrays with Arrays.equals,
        // the same suites in a different order give an unequal spec.
        CipherSuite[] cipherSuites = new CipherSuite[]{CipherSuite.TLS_AES_128_GCM_SHA256, CipherSuite.TLS_AES_256_GCM_SHA384, CipherSuite.TLS_CHACHA20_POLY1305_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA, CipherSuite.TLS_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_RSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA, CipherSuite.TLS_RSA_WITH_AES_256_CBC_SHA, CipherSuite.TLS_RSA_WITH_3DES_EDE_CBC_SHA,};
        connectionSpecBuilder.setCipherSuites(cipherSuites);
        TlsVersion tlsVersions2 =TlsVersion.TLS_1_2;
        TlsVersion tlsVersions22 =TlsVersion.TLS_1_3;
        connectionSpecBuilder.setTlsVersions( tlsVersions22, tlsVersions2 );
        // The builder must already have cleartextAllowed set before tls is switched on. Otherwise
        // this exception aborts loading of the class.
        if (!connectionSpecBuilder.cleartextAllowed)
        {
            throw new IllegalStateException("no TLS extensions for cleartext connections");
        }

        connectionSpecBuilder.tls = true;
        MODERN_TLS = new ConnectionSpec( connectionSpecBuilder );
        // Starts from MODERN_TLS's settings and replaces only the versions.
        ConnectionSpecBuilder connectionSpecBuilder_= new ConnectionSpecBuilder(MODERN_TLS);
        connectionSpecBuilder_.setTlsVersions(new TlsVersion[]{TlsVersion.TLS_1_3, TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0});
        if (!connectionSpecBuilder_.cleartextAllowed)
        {
            throw new IllegalStateException("no TLS extensions for cleartext connections");
        }
        connectionSpecBuilder_.tls = true;
         ConnectionSpec MODERN_TLS_ = new ConnectionSpec(connectionSpecBuilder_);
       ConnectionSpec CLEARTEXT_ = new ConnectionSpec(new ConnectionSpecBuilder(false));

    }

    @Override
    public final boolean equals(Object other) {
        // Checked first, so null and objects of other types return false.
        if (!(other instanceof ConnectionSpec)) {
            return false;
        }

        if (other == this) {
            return true;
        }

        ConnectionSpec that = (ConnectionSpec) other;
        boolean tls = this.tls;
        if (tls != that.tls) {
            return false;
        }

        if (tls) {
            if (!Arrays.equals(this.cipherSuites, that.cipherSuites)) {
                return false;
            }
            if (!Arrays.equals(this.tlsVersions, that.tlsVersions)) {
                return false;
            }
            if (this.supportsTlsExtensions != that.supportsTlsExtensions) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        boolean tls = this.tls;
        if (!tls) {
            return 17;
        }

        // With suite hash a and version hash b, the full result is ((527 + a) * 31 + b) * 31, plus
        // the flag term below.
        int result = 17 * 31 + Arrays.hashCode(this.cipherSuites);

        result = result * 31 + Arrays.hashCode(this.tlsVersions);
        result = result * 31;
        // ^ binds tighter than ?:, so this adds 1 when supportsTlsExtensions is false and 0 when
        // it is true. Equal specs still get equal hashes.
        result += this.supportsTlsExtensions ^ true ? 1 : 0;
        return result;
    }

    @Override
    public final String toString() {
        if (tls) {
            int i = 0;
            String[] cipherSuites = this.cipherSuites;
            List list;
            // A null suite array prints as "[use default]".
            if (cipherSuites == null) {
                list = null;
            } else {
                CipherSuite[] suites = new CipherSuite[cipherSuites.length];
                for (int j = 0; j < cipherSuites.length; j++) {
                    // Each stored Java name is mapped back to its CipherSuite value, so the
                    // printed list shows those values.
                    suites[j] = CipherSuite.forJavaName(cipherSuites[j]);
                }
                String[] sharedStrings = TlsUtil.STRING_ARRAY;
                list = Collections.unmodifiableList(Arrays.asList((Object[]) suites.clone()));
            }
            StringBuilder builder = y_2.v("ConnectionSpec(cipherSuites=",
                    list == null ? "[use default]" : list.toString(), ", tlsVersions=");
            String[] tlsVersions = this.tlsVersions;
            TlsVersion[] versions = new TlsVersion[tlsVersions.length];
            for (; i < tlsVersions.length; i++) {
                versions[i] = TlsVersion.forJavaName(tlsVersions[i]);
            }
            String[] sharedStrings = TlsUtil.STRING_ARRAY;
            return StringBuilderUtil.finish(builder.append(Collections.unmodifiableList(Arrays.asList((Object[]) versions.clone())))
                    .append(", supportsTlsExtensions="), supportsTlsExtensions, ")");
        }
        return "ConnectionSpec()";
    }

    public ConnectionSpec(ConnectionSpecBuilder builder) {
        // The field names cross over here: tls comes from cleartextAllowed, and
        // supportsTlsExtensions comes from the builder's tls. The arrays are stored as they are,
        // with no copy made here.
        this.tls = builder.cleartextAllowed;
        this.cipherSuites = (String[]) builder.cipherSuites;
        this.tlsVersions = (String[]) builder.tlsVersions;
        this.supportsTlsExtensions = builder.tls;
    }
}
