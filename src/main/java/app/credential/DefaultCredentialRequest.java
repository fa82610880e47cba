/*
 * Abstract request base whose constructor passes nulls and false flags to the superclass.
 */
package app.credential;

public abstract class DefaultCredentialRequest extends AccessLogFilterOrBuilder {
    protected DefaultCredentialRequest() {
        super(null, null, false, null, null, false);
    }
}
