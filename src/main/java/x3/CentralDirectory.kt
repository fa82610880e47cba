package x3

/** Size and offset of a zip file's central directory, as read from its end record. */
class CentralDirectory {
    @JvmField
    var size: Long = 0L

    @JvmField
    var offset: Long = 0L
}
