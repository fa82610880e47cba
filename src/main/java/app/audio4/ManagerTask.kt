package app.audio4

/**
 * Background work of AudioManager2, by kind. Kind 0: loads the library from the database once its
 * file is ready (AudioManager2.prepareDatabase); kind 1: a new
 * database file, so the recordings folder is scanned as well.
 */
class ManagerTask(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> (target as AudioManager2).loadData(false)
            1 -> (target as AudioManager2).loadData(true)
        }
        return null
    }
}
