/*
 * Every thread it creates gets the same fixed name and the configured daemon flag.
 */
package threading

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(
    @JvmField val threadName: String,
    @JvmField val daemon: Boolean,
) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, threadName).apply { isDaemon = daemon }
}
