package database;

import androidx.room.RoomOpenHelper;

/**
 * Room's open callback: creates, migrates and validates the schema (through the delegate) and
 * checks the stored identity hash.
 */
public final class DynamicRouteConfigBuilder extends RoomOpenHelper {
    public DynamicRouteConfigBuilder(CorsPolicyBuilder configuration,
            RoomOpenHelper.Delegate delegate, String identityHash, String legacyHash) {
        super(configuration.configuration, delegate, identityHash, legacyHash);
    }
}
