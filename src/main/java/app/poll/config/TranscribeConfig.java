package app.poll.config;

import android.content.Context;

/**
 * Collects the AI summary settings at start; build() gives the InitListener AppBootstrap takes.
 */
public final class TranscribeConfig {
    public final Context context;
    public String productTag;
    public StringSupplier metricsReporter;
    public TripleStringFunction telemetryAdapter;

    public TranscribeConfig(Context context) {
        this.context = context;
    }

    public InitListener build() {
        return new InitListener(context, productTag, metricsReporter, telemetryAdapter);
    }
}
