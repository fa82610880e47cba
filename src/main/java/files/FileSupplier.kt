package files

import java.io.File

/** Gives the file a data store keeps its data in. */
fun interface FileSupplier {
    fun get(): File
}
