/*
 * Supplies RandomBase with whatever Random threadLocal.get() returns, fetched on every access.
 */
package random

import java.util.Random

public class ThreadLocalRandomSource : RandomBase() {

    @JvmField
    public val threadLocal = ThreadLocalRandomStore()

    override val random: Random
        get() = threadLocal.get()
}
