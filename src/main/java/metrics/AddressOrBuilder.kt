package metrics

/**
 * Meter provider type; MeterProviderHolder is its no-op default.
 */
interface AddressOrBuilder
