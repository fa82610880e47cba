/*
 * Declares a marker interface that adds no members to RandomAccessList.
 */
package app.ads;

public interface ListHolder extends RandomAccessList {}
