/*
 * Mutable per-recording state that reset restores to defaults in place.
 */
package app.recorder.source;

import java.util.ArrayList;

public final class RecordingStateHolder {
	public int markerCount;
	public short flags;
	public ArrayList levels;
	public long startTime;
	public ArrayList items;
	public boolean enabled;
	public String speakerTags;

	public final void reset() {
		this.markerCount = 0;
		this.flags = 0;
		// levels and items must already be non-null lists, since reset clears them rather than
		// recreating them.
		this.levels.clear();
		this.startTime = -1000L;
		this.items.clear();
		this.enabled = false;
		this.speakerTags = null;
	}
}
