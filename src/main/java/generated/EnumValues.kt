package generated

/**
 * Descriptor of a generated serializer; typeInfo is that serializer, when it has type parameters.
 */
class EnumValues(@JvmField val typeInfo: GenericTypeInfo?)
