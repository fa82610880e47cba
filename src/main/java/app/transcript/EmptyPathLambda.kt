/*
 * Passes an empty string to the callback; ClipConvert's failure result.
 */
package app.transcript

internal suspend fun EmptyPathLambda(callback: (String) -> Unit) {
    callback("")
}
