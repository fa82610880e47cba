package xds.config.builders;

import com.google.protobuf.MessageOrBuilder;

/**
 * Marker interface
 */
public interface MessageMarkerOrBuilder
    extends MessageOrBuilder {}
