/*
 * Moves a file with Files.move, replacing any existing target, and turns any IOException into a
 * false result.
 */
package datastore.impl

import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption

abstract class FileUtils {
    companion object {
        @JvmStatic
        fun moveFile(src: File, dstFile: File): Boolean {
            return try {
                Files.move(src.toPath(), dstFile.toPath(), StandardCopyOption.REPLACE_EXISTING)
                true
            } catch (e: IOException) {
                // Unchecked exceptions from Files.move still propagate.
                false
            }
        }
    }
}
