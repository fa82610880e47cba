/*
 * Describes one recording source mode: its id, preference key, flags, channel ids, label resources
 * and attached quality options. The weights of those options are summed lazily.
 */
package app.recorder.source;

import com.solvavan.superrecorder.App;

import java.util.ArrayList;
import java.util.Iterator;

public final class SourceMode {
	public final int[] channelIds;
	public final int flags;
	public final int id;
	public final String key;
	public final boolean enabled;
	public final int[] labelIds;
	public boolean selected;
	public final ArrayList items;
	public int fallbackMode;
	public int totalWeight;

	/**
	 * Single-label form that delegates by moving labelId into the varargs slot.
	 */
	public SourceMode(String key, int id, int labelId, int flags, int[] channelIds, boolean enabled) {
		this(key, id, flags, channelIds, enabled, labelId);
	}

	public final void addItem(QualityOption item) {
		this.items.add(item);
	}

	/**
	 * Sums the option weights once and caches the result. A total of 0 is recomputed on every
	 * call, and options added after a nonzero total are not counted.
	 */
	public final int getTotalWeight() {
		if (this.totalWeight == 0) {
			Iterator it = this.items.iterator();
			while (it.hasNext()) {
				this.totalWeight = ((QualityOption) it.next()).weight + this.totalWeight;
			}
		}
		return this.totalWeight;
	}

	public final String getLabel() {
		String label;
		int[] ids = this.labelIds;
		// One or two label resources are joined with " + "; any other count gives an empty label.
		if (ids.length == 1) {
			label = App.appContext.getString(ids[0]);
		} else if (ids.length == 2) {
			label = App.appContext.getString(ids[0]) + " + " + App.appContext.getString(ids[1]);
		} else {
			label = "";
		}
		int id = this.id;
		if (id == 4099) {
			return android.support.v4.media.a_2.B(label, " 1");
		}
		if (id == 4) {
			return android.support.v4.media.a_2.B(label, " 2");
		}
		return label;
	}

	public SourceMode(String key, int id, int flags, int[] channelIds, boolean enabled, int... labelIds) {
		this.id = id;
		this.key = key;
		this.labelIds = labelIds;
		this.flags = flags;
		this.channelIds = channelIds;
		this.enabled = enabled;
		this.items = new ArrayList();
	}
}
