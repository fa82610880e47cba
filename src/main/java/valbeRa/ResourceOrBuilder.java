package valbeRa;

import com.google.protobuf.MessageOrBuilder;

/**
 * Implemented by ResourceBuilder; declares nothing beyond MessageOrBuilder.
 */
public interface ResourceOrBuilder extends MessageOrBuilder {
}
