package media.metadata

/**
 * Checks one header name; throws IllegalArgumentException when it is not allowed.
 */
interface RecordPickerCallback {
    fun validate(value: Any?)
}
