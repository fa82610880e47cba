package app.googleauth;

import com.google.auth.oauth2.GoogleCredentials;

import app.rpc.RequestCredentials;

/** Call credentials backed by Google credentials. */
public final class GoogleCallCredentials implements RequestCredentials {
    public final GoogleCredentials credentials;

    public GoogleCallCredentials(GoogleCredentials credentials) {
        this.credentials = credentials;
    }
}
