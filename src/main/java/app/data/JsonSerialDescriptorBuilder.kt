/*
 * Fills a ClassSerialDescriptorBuilder with five elements named after the JSON element kinds, each
 * wrapping a supplier in an ElementBuilder, and returns Unit; variant 0 does nothing and returns
 * null.
 */
package app.data

import com.google.firebase.crashlytics.internal.concurrency.c_2
import com.google.firebase.crashlytics.internal.concurrency.d_2
import com.google.firebase.crashlytics.internal.concurrency.e_2
import jsonserial.ElementBuilder
import app.audio4.LazyProvider
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import app.ui2.LazySettingSupplier

class JsonSerialDescriptorBuilder(val variant: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> return null
            else -> {
                // Elements get their indices from the order of the element calls, so JsonPrimitive
                // is 0 and JsonArray is 4; changing the order changes the indices.
                val builder = value as ClassSerialDescriptorBuilder
                // Each element's descriptor is resolved lazily by its supplier
                builder.element("JsonPrimitive", ElementBuilder(LazySettingSupplier(2)))
                builder.element("JsonNull", ElementBuilder(LazyProvider(2)))
                builder.element("JsonLiteral", ElementBuilder(c_2(1)))
                builder.element("JsonObject", ElementBuilder(d_2(4)))
                builder.element("JsonArray", ElementBuilder(e_2(1)))
                return Unit
            }
        }
    }
}
