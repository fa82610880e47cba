/*
 * Passes the stored list to the callback when invokeSuspend is called.
 */
package billing

class InvokeSuspendLambda(
    private val callback: (Any?) -> Any?,
    private val items: List<*>
) {

    fun invokeSuspend() {
        callback.invoke(items)
    }
}
