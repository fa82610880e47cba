package f6

/**
 * Marker type; MeasurementCompat is one.
 */
interface d_2
