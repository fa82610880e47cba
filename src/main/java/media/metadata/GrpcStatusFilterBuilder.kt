package media.metadata

/**
 * Takes one value.
 */
interface GrpcStatusFilterBuilder {
    fun accept(value: Any?)
}
