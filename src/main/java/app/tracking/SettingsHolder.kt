package app.tracking

import app.media.PrefsStore

/**
 * "New" marks of the settings entries (mic source, quality, migration ...): an entry stays new
 * until it is marked seen. Kept in PrefsStore under "unread_<key>".
 */
class SettingsHolder {
    fun isNew(key: String): Boolean = PrefsStore.getInstance().isUnread(key)

    fun markSeen(key: String) {
        PrefsStore.getInstance().markRead(key)
    }

    companion object {
        @JvmField
        val instance = SettingsHolder()
    }
}
