/*
 * Pairs a SharedPreferences instance with a key set that may be null.
 */
package prefs

import android.content.SharedPreferences

public class PrefsSnapshot(
    public val prefs: SharedPreferences,
    public val keys: Set<String>?
)
