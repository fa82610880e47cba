/*
 * Declares a marker interface that adds no members to ValueProvider.
 */
package app.ads;

public interface ValueHolder extends ValueProvider {}
