/*
 * Declares an interface with no methods or constants.
 */
package app.ads;

public interface MarkerInterface {}
