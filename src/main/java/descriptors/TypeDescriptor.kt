package descriptors

/**
 * Describes the shape of a serializable type: its name, its kind, whether null is allowed and the
 * names of its elements by position.
 */
interface TypeDescriptor {
    val typeName: String
    val kind: Any?
    val isNullable: Boolean

    fun elementName(index: Int): String
}
