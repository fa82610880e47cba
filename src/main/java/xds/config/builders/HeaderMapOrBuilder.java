package xds.config.builders;

import com.google.protobuf.MessageOrBuilder;

/**
 * Adds no methods beyond MessageOrBuilder and serves only as a type name.
 */
public interface HeaderMapOrBuilder extends MessageOrBuilder {}
