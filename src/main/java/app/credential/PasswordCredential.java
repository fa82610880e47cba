/*
 * Password credential of the platform password type; an empty password throws
 * IllegalArgumentException, and a null one throws NullPointerException from length().
 */
package app.credential;

import android.os.Bundle;

public final class PasswordCredential extends ParsedToken {

    public PasswordCredential(String password, Bundle data) {
        super("android.credentials.TYPE_PASSWORD_CREDENTIAL", data);
        if (password.length() <= 0) {
            throw new IllegalArgumentException("password should not be empty".toString());
        }
    }
}
