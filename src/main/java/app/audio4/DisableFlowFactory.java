/*
 * Starts an analytics flow when invoked, chosen by kind: kind 0 starts voice_change with the
 * argument normalized into media_format. Any other kind starts cloud_sync with the argument as
 * cloud_provider and sync_reason "disable_cloud_sync".
 */
package app.audio4;

import app.analytics.BqGateway;
import functions.ResultSupplier;

public final class DisableFlowFactory implements ResultSupplier {
    public final int kind;
    public final String argument;
    /**
     * The argument comes before kind in this constructor.
     */
    public DisableFlowFactory(String argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                String str = argument;
                String mediaFormat = EventLogger.normalizeExtension(str);
        return BqGateway.startFlow("voice_change", "voice_change_flow", "voiceChange", null, null, BqGateway.bundleOf("media_format", mediaFormat));
            }
            default:
                return BqGateway.startFlow("cloud_sync", "cloud_sync_flow", "settings_cloud_sync", "settings", null, BqGateway.bundleOf("cloud_provider", argument, "sync_reason", "disable_cloud_sync"));
        }
    }

}
