/*
 * Marker interface that combines protobuf message reading for header value options.
 */
package app.xds.fault;

import com.google.protobuf.MessageOrBuilder;

public interface HeaderValueOptionOrBuilderBase extends MessageOrBuilder {}
