/*
 * Declares a marker interface that adds no members to BaseProvider.
 */
package app.ads;

public interface Store extends BaseProvider {}
