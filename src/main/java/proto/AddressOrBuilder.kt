package proto

/**
 * Module of contextual serializers; HeaderValidator is the empty one.
 */
interface AddressOrBuilder
