/*
 * Carries an order key and offset; OnlineSttManager's accessToken is one of these.
 */
package app.core2;

public final class ResultRef {
    public String orderKey;
    public long offsetMillis;
}
