package app.poll.config;

import android.content.Context;

/**
 * The settings AppBootstrap hands to the AI summary code: the product tag sent to the server, the
 * metrics id supplier, and where a finished summary is stored (taskId, clientTag, taskType give
 * the file path).
 */
public final class InitListener {
    public final Context context;
    public final String productTag;
    public final StringSupplier metricsReporter;
    public final TripleStringFunction pathProvider;
    /** When the AI summary code asks the server again for a running task's result. */
    public final SummaryPollConfig pollConfig = new SummaryPollConfig();

    public InitListener(Context context, String productTag, StringSupplier metricsReporter, TripleStringFunction pathProvider) {
        this.context = context;
        this.productTag = productTag;
        this.metricsReporter = metricsReporter;
        this.pathProvider = pathProvider;
    }
}
