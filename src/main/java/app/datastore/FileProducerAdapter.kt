package app.datastore

import files.FileSupplier
import java.io.File

/** Gives a store its file from a FileSupplier. */
class FileProducerAdapter(@JvmField val supplier: FileSupplier) : () -> File {
    override fun invoke(): File = supplier.get()
}
