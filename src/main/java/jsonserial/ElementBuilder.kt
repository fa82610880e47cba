package jsonserial

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Stands for the descriptor its supplier returns, asked for only on first use, so element
 * descriptors that refer to each other can be registered before they are built.
 */
@OptIn(ExperimentalSerializationApi::class)
class ElementBuilder(supplier: () -> Any?) : SerialDescriptor {
    private val original: SerialDescriptor by lazy { supplier() as SerialDescriptor }

    override val serialName: String get() = original.serialName
    override val kind get() = original.kind
    override val elementsCount: Int get() = original.elementsCount
    override fun getElementName(index: Int): String = original.getElementName(index)
    override fun getElementIndex(name: String): Int = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
}
