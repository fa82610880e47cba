package app.recorder.source;

import java.util.ArrayList;

public final class RecordingStateHolder {
	public int index;
	public short flags;
	public ArrayList levels;
	public long startTime;
	public ArrayList items;
	public boolean enabled;
	public String label;

	/**
	 * Assumes levels and items are non-null; reset clears them in place.
	 */
	public final void reset() {
		this.index = 0;
		this.flags = 0;
		this.levels.clear();
		this.startTime = -1000L;
		this.items.clear();
		this.enabled = false;
		this.label = null;
	}
}
