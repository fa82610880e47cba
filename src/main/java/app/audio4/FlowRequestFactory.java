/*
 * Starts an analytics flow when invoked. Kind 0 starts the subscription restore flow, passing
 * provider directly and also into BqSourceContext.sourceFor with "restore_purchase". Any other
 * kind starts cloud_sync with provider as cloud_provider and sync_reason "switch_cloud_provider".
 */
package app.audio4;

import app.analytics.BqGateway;
import app.analytics.BqSourceContext;
import functions.ResultSupplier;

public final class FlowRequestFactory implements ResultSupplier {
    public final int kind;
    public final String provider;
    public FlowRequestFactory(String provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return BqGateway.startFlow("subscription", "subscription_restore_flow", "pro", provider, BqSourceContext.sourceFor(provider, "restore_purchase"), null);
            default:
        return BqGateway.startFlow("cloud_sync", "cloud_sync_flow", "settings_cloud_sync", "settings", null, BqGateway.bundleOf("cloud_provider", provider, "sync_reason", "switch_cloud_provider"));
        }
    }

}
