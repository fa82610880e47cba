/*
 * Returns the entries of this directory as a list and closes the stream once they are read.
 */
package app.files2

import java.nio.file.Files
import java.nio.file.Path

fun Path.listFiles(): List<Path> =
    Files.newDirectoryStream(this, "*").use { it.toList() }
