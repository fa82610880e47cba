package qm

/**
 * Marker type; WrappedKeySerializer is one.
 */
interface k_2
