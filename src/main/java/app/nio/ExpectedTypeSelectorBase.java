package app.nio;

import ads.response.DownloadResult;

import net.buffer.PayloadBuffer;
import net.talletra.pipeline.PipelineBuffer;
import net.talletra.pipeline.PipelineHandler;

/**
 * Base class whose static initializer creates a PipelineBuffer and builds an expected-types message that is not kept.
 */

public abstract class ExpectedTypeSelectorBase extends SelectorBase {

    static {
        // SelectorBase initializes first, so its logger is created before this block runs.
        new PipelineBuffer(16);
        StringBuilder sb = new StringBuilder(" (expected: ").append(DownloadResult.typeName(PayloadBuffer.class));
        sb.append(", ").append(DownloadResult.typeName(PipelineHandler.class)).append(')');
    }
}
