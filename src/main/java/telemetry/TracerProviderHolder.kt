/*
 * Holds one shared ExtensionFilterBuilder, made once from i_2.b0 given a new instance and a class
 * name.
 */
package telemetry

import kotlin.jvm.internal.i_2

class TracerProviderHolder : ExtensionFilterBuilder {
    companion object {
        @JvmField
        val PROVIDER: ExtensionFilterBuilder = i_2.b0(
            TracerProviderHolder(),
            "io.opentelemetry.api.incubator.trace.ExtendedDefaultTracerProvider"
        ) as ExtensionFilterBuilder
    }
}
