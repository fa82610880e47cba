package accesslog.builders;

import com.google.protobuf.MessageOrBuilder;

/**
 * Marker interface for the health-check filter builder, adding no members.
 */
public interface NotHealthCheckFilterOrBuilder extends MessageOrBuilder {
}
