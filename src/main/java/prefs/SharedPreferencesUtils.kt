/*
 * Deletes the named preferences file through Context and returns whether the deletion succeeded.
 */
package prefs

import android.content.Context

public object SharedPreferencesUtils {
    /**
     * 删除之前可能已经存储的数据的文件。
     */
    @JvmStatic
    public fun delete(context: Context, sharedPreferencesName: String): Boolean {
        return context.deleteSharedPreferences(sharedPreferencesName)
    }
}
