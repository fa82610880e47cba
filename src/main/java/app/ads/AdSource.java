/*
 * Marker subtype of AdResponseProvider that adds no members of its own.
 */
package app.ads;

public interface AdSource extends AdResponseProvider {
}
