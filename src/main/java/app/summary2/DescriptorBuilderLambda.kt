package app.summary2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

// Descriptor builder of kind [a] over [b]: kind 2 the sealed one (CloudSyncTask), kind 4 the
// polymorphic one.
class DescriptorBuilderLambda(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : (ClassSerialDescriptorBuilder) -> Unit {
    /**
     * Kind 4 describes a polymorphic value: a "type" string, then a contextual "value" named after
     * the base class.
     */
    @OptIn(InternalSerializationApi::class)
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        if (a == 2) {
            // A sealed value: a "type" string, then a contextual "value" named after the base
            // class.
            val sealed = b as SealedClassSerializer<*>
            builder.element("type", String.serializer().descriptor)
            builder.element(
                "value",
                buildSerialDescriptor(
                    "kotlinx.serialization.Sealed<${sealed.baseClass.simpleName}>",
                    SerialKind.CONTEXTUAL
                )
            )
            return
        }
        val serializer = b as PolymorphicSerializer<*>
        builder.element("type", String.serializer().descriptor)
        builder.element(
            "value",
            buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>",
                SerialKind.CONTEXTUAL
            )
        )
    }
}
