package overload;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read-side interface for the ScaledTrigger builder, adding nothing beyond MessageOrBuilder.
 */
public interface ScaledTriggerOrBuilder extends
        MessageOrBuilder {
}
