package app.tracking;

import androidx.room.RoomOpenHelper;

/**
 * Room's open callback: creates, migrates and validates the schema (through the delegate) and
 * checks the stored identity hash.
 */
public final class a0_2 extends RoomOpenHelper {
    public a0_2(b_2 configuration, RoomOpenHelper.Delegate delegate, String identityHash,
            String legacyHash) {
        super(configuration.configuration, delegate, identityHash, legacyHash);
    }
}
