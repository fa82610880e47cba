package app.cloudsync;

import app.fragment.utils.FragmentUtils;

/**
 * Immutable tally of a remote atomic operation: how many items synced and how many failed.
 * Equality and hashing use both counts, so equal tallies compare equal.
 */
public final class RemoteAtomicOutcome {
    public final int failed;
    public final int synced;

    public RemoteAtomicOutcome(int synced, int failed) {
        this.synced = synced;
        this.failed = failed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteAtomicOutcome)) {
            return false;
        }
        RemoteAtomicOutcome remoteAtomicOutcome = (RemoteAtomicOutcome) obj;
        return this.synced == remoteAtomicOutcome.synced && this.failed == remoteAtomicOutcome.failed;
    }

    @Override
    public final int hashCode() {
        // Example: synced=3 and failed=1 gives 3*31+1 = 94, while synced=1 and failed=3 gives 34,
        // so the field order matters.
        return Integer.hashCode(this.failed) + (Integer.hashCode(this.synced) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RemoteAtomicOutcome(synced=");
        sb.append(this.synced);
        sb.append(", failed=");
        // The failed count and closing parenthesis are appended by
        // FragmentUtils.appendIntToString, which returns the text.
        return FragmentUtils.appendIntToString(sb, this.failed, ")");
    }
}
