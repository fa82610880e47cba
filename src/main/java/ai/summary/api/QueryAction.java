/*
 * Supplies one of two lookups, chosen by type. Type 0 returns the stored task whose id is key, or
 * null. Any other type starts the analytics flow for an offline model download from settings,
 * passing key as the language.
 */
package ai.summary.api;

import android.os.Handler;

import app.analytics.BqGateway;

import functions.ResultSupplier;

public final class QueryAction implements ResultSupplier {
    public final int type;
    public final String key;

    public QueryAction(String key, int type) {
        this.type = type;
        this.key = key;
    }

    @Override
    public Object invoke() {
        switch (type) {
            case 0:
                Handler mainHandler = AiSummary.mainHandler;
                return AiSummary.getDatabase().findByTaskId(key);

            default:
                return BqGateway.startFlow(
                        "offline_model_download",
                        "offline_model_download_flow",
                        "sttLanguage",
                        "settings",
                        null,
                        BqGateway.bundleOf("language", key)
                );
        }
    }
}
