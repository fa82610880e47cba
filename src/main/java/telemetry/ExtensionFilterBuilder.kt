package telemetry

/**
 * Tracer provider type; TracerProviderHolder is its no-op default.
 */
interface ExtensionFilterBuilder
