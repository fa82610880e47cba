/*
 * Starts the subscription purchase analytics flow for a plan. Its source comes from
 * BqSourceContext.sourceFor with "subscription_purchase", and page_version is "v" plus version, so
 * version 3 gives "v3".
 */
package app.audio4;

import app.analytics.BqGateway;
import app.analytics.BqSourceContext;
import functions.ResultSupplier;

public final class PurchaseFlowFactory implements ResultSupplier {
    public final int version;
    public final String plan;
    public PurchaseFlowFactory(String plan, int version) {
        this.plan = plan;
        this.version = version;
    }

    @Override
    public final Object invoke() {
        String str = plan;
        BqSourceContext source = BqSourceContext.sourceFor(str, "subscription_purchase");
        return BqGateway.startFlow("subscription", "subscription_purchase_flow", "pro", str,
                source, BqGateway.bundleOf("page_version", "v" + version));
    }
}
