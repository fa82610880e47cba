/*
 * Passes the file's absolute path to the callback as result.
 */
package app.transcript

import java.io.File

internal suspend fun FilePathLambda(callback: (String) -> Unit, file: File) {
    callback(file.absolutePath)
}
