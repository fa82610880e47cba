/*
 * Invokes the given function once with an empty string and ignores its result.
 */
package app.transcript

suspend fun startup(viewModel: (Any?) -> Any?) {
    viewModel.invoke("")
}
