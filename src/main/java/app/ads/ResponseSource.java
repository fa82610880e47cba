/*
 * Declares a marker interface that adds no members to TokenProvider.
 */
package app.ads;

public interface ResponseSource extends TokenProvider {}
