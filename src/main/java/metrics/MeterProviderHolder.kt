/*
 * Holds two companion singletons, made once when the companion initializes: provider, from i_2.b0
 * over a new holder and a class name, and a MultiTypeHandler.
 */
package metrics

import app.ads.MultiTypeHandler
import kotlin.jvm.internal.i_2

public class MeterProviderHolder : AddressOrBuilder {

    public companion object {

        @JvmField
        public val provider: AddressOrBuilder = i_2.b0(
            MeterProviderHolder(),
            "io.opentelemetry.api.incubator.metrics.ExtendedDefaultMeterProvider"
        ) as AddressOrBuilder

        @JvmField
        public val handler: MultiTypeHandler = MultiTypeHandler(null)
    }
}
