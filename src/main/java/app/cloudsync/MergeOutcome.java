/*
 * Immutable value holding whether a merge succeeded and how many remote applications failed.
 * Equality and hashing cover both fields, so outcomes with the same pair are interchangeable.
 */
package app.cloudsync;

public final class MergeOutcome {
    /**
     * Shared default: not successful, with zero remote failures.
     */
    public static final MergeOutcome DEFAULT = new MergeOutcome(false, 0);
    public final int remoteApplyFailed;
    public final boolean success;

    public MergeOutcome(boolean success, int remoteApplyFailed) {
        this.success = success;
        this.remoteApplyFailed = remoteApplyFailed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MergeOutcome)) {
            return false;
        }
        MergeOutcome mergeOutcome = (MergeOutcome) obj;
        return this.success == mergeOutcome.success && this.remoteApplyFailed == mergeOutcome.remoteApplyFailed;
    }

    @Override
    public final int hashCode() {
        // Example: success=true and remoteApplyFailed=2 gives 1231*31+2 = 38163.
        return Integer.hashCode(this.remoteApplyFailed) + (Boolean.hashCode(this.success) * 31);
    }

    @Override
    public final String toString() {
        return "MergeOutcome(success=" + this.success + ", remoteApplyFailed=" + this.remoteApplyFailed + ")";
    }
}
