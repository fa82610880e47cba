/*
 * Wrapper whose final field keeps a single parsed token as its request.
 */
package app.credential;

public final class CredentialRequestHolder {
    public final ParsedToken request;

    public CredentialRequestHolder(ParsedToken request) {
        this.request = request;
    }
}
