/*
 * Supplies credentials built from one fixed access token and an expiry in milliseconds since the
 * epoch. Each getCredentials call creates a fresh GoogleCredentials with a new Date.
 */
package app.streaming;

import com.google.api.gax.core.CredentialsProvider;
import com.google.auth.Credentials;
import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.GoogleCredentials;

import java.util.Date;

public final class ExpiringTokenProvider implements CredentialsProvider {

    public final long expiryTime;
    public final String accessToken;


    public ExpiringTokenProvider(final long expiryTime, final String accessToken) {
        this.expiryTime = expiryTime;
        this.accessToken = accessToken;
    }


    @Override
    public Credentials getCredentials() {
        final var expiryDate = new Date();
        expiryDate.setTime(expiryTime);

        return GoogleCredentials.create(new AccessToken(accessToken, expiryDate));
    }

}
