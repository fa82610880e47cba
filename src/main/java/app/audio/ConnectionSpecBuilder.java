/*
 * Holds the settings for a connection: a cleartext flag, a TLS-extension flag, and arrays of
 * cipher-suite and TLS-version names. It can start empty, start from a cleartext flag, or copy the
 * fields of an existing ConnectionSpec. The two setters turn each value into its name string and
 * store the resulting array.
 */
package app.audio;

import android.os.PowerManager;

import io.grpc.okhttp.internal.CipherSuite;
import io.grpc.okhttp.internal.TlsVersion;

import tls.ConnectionSpec;

public final class ConnectionSpecBuilder {
    
    public boolean tls, cleartextAllowed;
    /**
     * Typed as Object because the setters store String arrays here, while disable() also checks
     * tlsVersions for a wake lock.
     */
    public Object cipherSuites, tlsVersions;

    public ConnectionSpecBuilder(boolean cleartextAllowed) {
        this.cleartextAllowed = cleartextAllowed;
    }

    public ConnectionSpecBuilder() {}

    public ConnectionSpecBuilder(ConnectionSpec connectionSpec) {
        this.cleartextAllowed = connectionSpec.tls;
        this.cipherSuites = connectionSpec.cipherSuites;
        this.tlsVersions = connectionSpec.tlsVersions;
        this.tls = connectionSpec.supportsTlsExtensions;
    }

    /**
     * Throws IllegalStateException while cleartextAllowed is false. Otherwise it replaces
     * cipherSuites with a new array of each suite's a string, in the given order. An empty
     * argument is accepted and gives an empty array.
     */
    public final void setCipherSuites(CipherSuite... suites) {
        if (!this.cleartextAllowed) {
            throw new IllegalStateException("no cipher suites for cleartext connections");
        }
        String[] names = new String[suites.length];
        for (int i = 0; i < suites.length; i++) {
            names[i] = suites[i].a;
        }
        this.cipherSuites = names;
    }

    /**
     * Clears cleartextAllowed, so later setter calls throw. It releases tlsVersions only when that
     * field holds a WakeLock, and leaves a String array there untouched.
     */
    public final void disable() {
        cleartextAllowed = false;
        PowerManager.WakeLock wakeLock = tlsVersions instanceof PowerManager.WakeLock ? (PowerManager.WakeLock) tlsVersions : null;
        if (wakeLock != null) {
            wakeLock.release();
        }
    }

    public final void setTlsVersions(TlsVersion... versions) {
        if (!this.cleartextAllowed) {
            throw new IllegalStateException("no TLS versions for cleartext connections");
        }
        // Unlike setCipherSuites, an empty argument is rejected here.
        if (versions.length == 0) {
            throw new IllegalArgumentException("At least one TlsVersion is required");
        }
        String[] names = new String[versions.length];
        for (int i = 0; i < versions.length; i++) {
            names[i] = versions[i].a;
        }
        this.tlsVersions = names;
    }
}
