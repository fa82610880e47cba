package accesslog.builders;

import com.google.protobuf.MessageOrBuilder;

/**
 * Marker interface for the or-filter builder, adding no members.
 */
public interface OrFilterOrBuilder extends MessageOrBuilder {
}
