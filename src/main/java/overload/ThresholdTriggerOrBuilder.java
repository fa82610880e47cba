package overload;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read-side interface for the ThresholdTrigger builder, adding nothing beyond MessageOrBuilder.
 */
public interface ThresholdTriggerOrBuilder extends
        MessageOrBuilder {
}
