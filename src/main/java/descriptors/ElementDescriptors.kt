package descriptors

import serializers.ElementListDescriptor

/** The element descriptors of a descriptor by position; a descriptor without element lookup has none. */
class ElementDescriptors(private val descriptor: TypeDescriptor) : Iterable<TypeDescriptor> {
    override fun iterator(): Iterator<TypeDescriptor> {
        val list = ArrayList<TypeDescriptor>()
        if (descriptor is ElementListDescriptor) {
            var index = 0
            while (true) {
                // elementName throws past the last element, which ends the list.
                try {
                    descriptor.elementName(index)
                } catch (e: IndexOutOfBoundsException) {
                    break
                }
                list.add(descriptor.elementDescriptor(index))
                index++
            }
        }
        return list.iterator()
    }
}
