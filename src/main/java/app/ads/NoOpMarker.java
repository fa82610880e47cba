/*
 * Implements DefaultCallbacks without declaring any members.
 */
package app.ads;

public final class NoOpMarker implements DefaultCallbacks {
}
