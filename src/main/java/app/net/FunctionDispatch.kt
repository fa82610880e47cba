/*
 * Acts as a one-argument function whose behaviour is fixed by kind: 0 returns UnitValue, 1 encodes
 * a string map entry, 2 returns null, 3 starts an SttEngine, and any other kind looks up a
 * serializer for a KClass.
 */
package app.net

import androidx.core.view.i2_2
import app.core2.SttEngine
import core.UnitValue
import functions.OneArgFunction
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.serializerOrNull

class FunctionDispatch(val kind: Int) : OneArgFunction {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(p1: Any?) :Any? {
        when(kind) {
            0->{
                return UnitValue
            }
            1-> {
                @Suppress("UNCHECKED_CAST")
                val p1t = p1 as Map.Entry<String, String>
                // Key and value are encoded separately around a literal "=", e.g. the entry "a b"
                // to "c&d" gives "a+b=c%26d".
                return URLEncoder.encode(p1t.key,
                    StandardCharsets.UTF_8.name()) + "=" +
                        URLEncoder.encode(p1t.value, StandardCharsets.UTF_8.name())
            }
            2 -> {
                return null
            }
            3 -> {
                val p1t = p1 as SttEngine
                p1t.start()
                return UnitValue
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val p1t = p1 as KClass<Any>
                // Uses a PolymorphicSerializer only when i2_2.H accepts the class, otherwise null.
                return p1t.serializerOrNull() ?: if (i2_2.H(p1t)) PolymorphicSerializer(p1t) else null
            }
        }
    }
}
