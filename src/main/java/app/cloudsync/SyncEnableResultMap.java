/*
 * Maps each SyncEnableResult ordinal to a case number from 1 to 4, for use in switch statements.
 * Results not listed keep 0.
 */
package app.cloudsync;

import com.solvavan.superrecorder.helper.cloudsync.SyncEnableResult;

public abstract class SyncEnableResultMap {
    /**
     * Sized from values(), so every current ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$solvavan$superrecorder$helper$cloudsync$SyncEnableResult = new int[SyncEnableResult.values().length];

    static {
        try {
            // Each entry is guarded against NoSuchFieldError, so if a constant is missing at run
            // time the table stays usable and that entry stays 0.
            $SwitchMap$com$solvavan$superrecorder$helper$cloudsync$SyncEnableResult[SyncEnableResult.AUTH_INVALID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solvavan$superrecorder$helper$cloudsync$SyncEnableResult[SyncEnableResult.PROVIDER_UNSUPPORTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solvavan$superrecorder$helper$cloudsync$SyncEnableResult[SyncEnableResult.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solvavan$superrecorder$helper$cloudsync$SyncEnableResult[SyncEnableResult.SUCCESS_WITH_WARNINGS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
