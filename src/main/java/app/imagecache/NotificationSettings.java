/*
 * Holds a notification tag, a NotificationManager and an int flags value.
 */
package app.imagecache;

import android.app.NotificationManager;

public final class NotificationSettings {
	public String tag;
	public NotificationManager manager;
	public int flags;
}
