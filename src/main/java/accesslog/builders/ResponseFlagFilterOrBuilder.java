package accesslog.builders;

import com.google.protobuf.MessageOrBuilder;

/**
 * Marker interface for the response flag filter builder, adding no members.
 */
public interface ResponseFlagFilterOrBuilder extends MessageOrBuilder {
}
