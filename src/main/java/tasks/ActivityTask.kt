package tasks

import app.task4.BillListLoader

/**
 * Posted step; kind picks it. 15: the stored packet purchase is settled, so the bill list loads
 * its first page.
 */
class ActivityTask(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        (target as BillListLoader).loadNextPage()
    }
}
