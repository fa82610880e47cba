/*
 * Declares a marker interface that adds nothing to ValueProvider.
 */
package app.ads;

public interface MessageHolder extends ValueProvider {}
