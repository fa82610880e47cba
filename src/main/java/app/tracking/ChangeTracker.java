/*
 * Tracks which of N slots switched between active and inactive since the last poll, treating a
 * slot as active while its timestamp is positive.
 */
package app.tracking;

public final class ChangeTracker {
    public boolean dirty;
    public final boolean[] previousStates;
    public final long[] timestamps;
    public final int[] changes;

    /**
     * Returns per-slot changes since the last call (1 = started, 2 = stopped, 0 = unchanged),
     * or null if nothing was marked dirty.
     */
    public final int[] consumeChanges() {
        synchronized (this) {
            if (!this.dirty) {
                return null;
            }
            int changedIndex = 0;
            for (long timestamp : this.timestamps) {
                int idx = changedIndex + 1;
                boolean isRecording = timestamp > 0;
                boolean wasRecording = this.previousStates[changedIndex];
                // For example, timestamp 42 with a previous false yields 1, then stores true so
                // the next call reports 0.
                if (isRecording != wasRecording) {
                    this.changes[changedIndex] = isRecording ? 1 : 2;
                } else {
                    this.changes[changedIndex] = 0;
                }
                this.previousStates[changedIndex] = isRecording;
                changedIndex = idx;
            }
            this.dirty = false;
            // A clone is returned so callers cannot alter the array reused for the next call.
            return (int[]) this.changes.clone();
        }
    }

    public ChangeTracker(int N) {
        this.timestamps = new long[N];
        this.previousStates = new boolean[N];
        this.changes = new int[N];
    }
}
