/*
 * Starts the noise_reduction analytics flow when invoked, attaching the format normalized by
 * EventLogger.normalizeExtension as media_format and fileCount as file_count.
 */
package app.audio4;

import app.analytics.BqGateway;
import functions.ResultSupplier;

public final class NoiseReductionFlowFactory implements ResultSupplier {
    public final int fileCount;
    public final String format;
    /**
     * Format comes first and fileCount second in this constructor.
     */
    public NoiseReductionFlowFactory(String format, int fileCount) {
        this.format = format;
        this.fileCount = fileCount;
    }

    @Override
    public final Object invoke() {
        String str = format;
        String mediaFormat = EventLogger.normalizeExtension(str);
        return BqGateway.startFlow("noise_reduction", "noise_reduction_flow", null, null, null, BqGateway.bundleOf("media_format", mediaFormat, "file_count", fileCount));
    }
}
