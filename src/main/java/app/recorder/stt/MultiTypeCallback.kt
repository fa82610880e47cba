/*
 * A function object whose work is chosen by type. Type 0 stops the given SttEngine and returns
 * Unit. Any other type treats the argument as a KClass and returns a nullable serializer for it;
 * it falls back to PolymorphicSerializer when i2_2.H accepts the class, or returns null when
 * neither applies.
 */
package app.recorder.stt

import androidx.core.view.i2_2
import app.core2.SttEngine
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass

class MultiTypeCallback(val type: Int) : (Any?) -> Any? {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(s: Any?): Any? {
        when (type) {
            0 -> {
                s as SttEngine
                s.stop()
                return Unit
            }
            else -> {
                val kClass = s as KClass<Any>
                val serializer: KSerializer<Any>? = kClass.serializerOrNull()
                    ?: if (i2_2.H(kClass)) PolymorphicSerializer(kClass) else null
                return serializer?.nullable
            }
        }
    }
}
