package o6

/**
 * Marker type; MeasurementCompat is one.
 */
interface a_2
