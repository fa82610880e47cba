package generated

import com.google.firebase.sessions.e_2
import descriptors.TypeDescriptor

/**
 * Descriptor of a generated serializer; typeInfo is that serializer, when it has type parameters.
 */
abstract class EnumValues(@JvmField val typeInfo: GenericTypeInfo?) : TypeDescriptor {
    /** The descriptors of typeInfo's type parameters, built on first use (e_2's default case). */
    @JvmField
    val lazyTypeDescriptors: Lazy<Any?> = lazy { e_2(this, 7).invoke() }
}
