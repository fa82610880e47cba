/*
 * Immutable record of three outcomes of a metadata recovery: whether metadata was updated, whether
 * all STT data must be uploaded, and whether audio recovery was attempted. Equality and hashing
 * use all three flags, and toString lists them in constructor order.
 */
package app.cloudsync;

import app.fragment.utils.FragmentUtils;

public final class MetadataRecoveryResult {
    public final boolean attemptedAudioRecovery;
    public final boolean forceUploadAllStt;
    public final boolean metadataUpdated;

    public MetadataRecoveryResult(boolean metadataUpdated, boolean forceUploadAllStt, boolean attemptedAudioRecovery) {
        this.metadataUpdated = metadataUpdated;
        this.forceUploadAllStt = forceUploadAllStt;
        this.attemptedAudioRecovery = attemptedAudioRecovery;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // For two distinct references, the result is true only when obj is a
            // MetadataRecoveryResult and all three flags match; a null obj fails the instanceof
            // check.
            return (obj instanceof MetadataRecoveryResult) && this.metadataUpdated == ((MetadataRecoveryResult) obj).metadataUpdated && this.forceUploadAllStt == ((MetadataRecoveryResult) obj).forceUploadAllStt && this.attemptedAudioRecovery == ((MetadataRecoveryResult) obj).attemptedAudioRecovery;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in constructor order with multiplier 31. With all flags false, each hash
        // is 1237, giving (1237*31+1237)*31+1237 = 1228341.
        int h = (Boolean.hashCode(this.metadataUpdated) * 31 + Boolean.hashCode(this.forceUploadAllStt)) * 31;
        return Boolean.hashCode(this.attemptedAudioRecovery) + h;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MetadataRecoveryResult(metadataUpdated=");
        sb.append(this.metadataUpdated);
        sb.append(", forceUploadAllStt=");
        sb.append(this.forceUploadAllStt);
        sb.append(", attemptedAudioRecovery=");
        // The last flag and the closing parenthesis are passed to
        // FragmentUtils.appendFlagToString, and its return value is the finished text.
        return FragmentUtils.appendFlagToString(sb, this.attemptedAudioRecovery, ")");
    }
}
