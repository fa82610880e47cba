package ph

/**
 * Marker type; WrappedKeySerializer is one.
 */
interface t_2
