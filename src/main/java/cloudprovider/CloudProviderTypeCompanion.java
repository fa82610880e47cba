package cloudprovider;

import com.solvavan.superrecorder.helper.cloudsync.model.CloudProviderType;

/**
 * Lookups of CloudProviderType by its stored name, for Java callers. CloudProviderType.Companion
 * is one of these.
 */
public class CloudProviderTypeCompanion {
    /** The constant with exactly this name, or null for null or an unknown name. */
    public static CloudProviderType fromName(String name) {
        for (CloudProviderType type : CloudProviderType.values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }

    public static CloudProviderType fromValue(String value) {
        return fromName(value);
    }
}
