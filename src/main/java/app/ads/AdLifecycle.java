/*
 * Marker subtype of PlayerHost that adds no members of its own.
 */
package app.ads;

public interface AdLifecycle extends PlayerHost {
}
