/*
 * Immutable snapshot of one record's sync bookkeeping: local and remote version numbers, the last
 * sync time and an integer sync state. Equality and hashing compare all four fields, so two
 * snapshots taken at different moments can be checked for any change. toString lists the fields in
 * constructor order.
 */
package app.cloudsync;

import app.fragment.utils.FragmentUtils;

public final class RecordSnapshot {
    public final long lastSyncAt;
    public final long localVersion;
    public final long remoteVersion;
    public final int syncState;

    public RecordSnapshot(long localVersion, long remoteVersion, long lastSyncAt, int syncState) {
        this.localVersion = localVersion;
        this.remoteVersion = remoteVersion;
        this.lastSyncAt = lastSyncAt;
        this.syncState = syncState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordSnapshot)) {
            return false;
        }
        RecordSnapshot recordSnapshot = (RecordSnapshot) obj;
        // All four fields must match. The fields are primitives, so this is plain value comparison
        // with no null cases.
        return this.localVersion == recordSnapshot.localVersion && this.remoteVersion == recordSnapshot.remoteVersion && this.lastSyncAt == recordSnapshot.lastSyncAt && this.syncState == recordSnapshot.syncState;
    }

    @Override
    public final int hashCode() {
        // Combines the same four fields that equals compares. It starts from localVersion's hash
        // times 31, works through remoteVersion and lastSyncAt, and adds syncState's hash last.
        return Integer.hashCode(this.syncState) + android.support.v4.media.a_2.c(this.lastSyncAt, android.support.v4.media.a_2.c(this.remoteVersion, Long.hashCode(this.localVersion) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RecordSnapshot(localVersion=");
        sb.append(this.localVersion);
        sb.append(", remoteVersion=");
        sb.append(this.remoteVersion);
        sb.append(", lastSyncAt=");
        sb.append(this.lastSyncAt);
        sb.append(", syncState=");
        // FragmentUtils.appendIntToString receives the state and the closing parenthesis and
        // returns the finished string.
        return FragmentUtils.appendIntToString(sb, this.syncState, ")");
    }
}
