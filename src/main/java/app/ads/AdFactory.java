/*
 * Marker subtype of Store with no members of its own; implementers supply Store's get.
 */
package app.ads;

public interface AdFactory extends Store {
}
