package serializers

import descriptors.TypeDescriptor

/**
 * A descriptor whose elements can be looked up by position.
 */
interface ElementListDescriptor : TypeDescriptor {
    fun elementDescriptor(index: Int): TypeDescriptor
}
