package serial

/**
 * The empty serializer array handed out when a descriptor has no generated serializer or it lists
 * no child serializers (DispatchFunction's default case).
 */
object SerializerDefaults {
    @JvmField
    val EMPTY: Array<SignalSource> = emptyArray()
}
