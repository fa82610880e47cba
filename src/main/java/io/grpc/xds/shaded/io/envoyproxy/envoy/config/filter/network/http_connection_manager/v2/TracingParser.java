/*
 * Parses a Tracing message by merging the stream into a new TracingBuilder and returning
 * buildPartial. Every failure surfaces as an InvalidProtocolBufferException that carries whatever
 * fields had been read.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2;

public final class TracingParser extends com.google.protobuf.AbstractParser {

	@java.lang.Override
	public final Object parsePartialFrom(
			com.google.protobuf.CodedInputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws com.google.protobuf.InvalidProtocolBufferException {
		TracingBuilder builder = HttpConnectionManager.Tracing.newBuilder();
		try {
			// Unlike the client cert parser, this one goes through the builder's public stream
			// mergeFrom.
			builder.mergeFrom(input, extensionRegistry);
		} catch (com.google.protobuf.InvalidProtocolBufferException e) {
			throw e.setUnfinishedMessage(builder.buildPartial());
		} catch (com.google.protobuf.UninitializedMessageException e) {
			throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
		} catch (java.io.IOException e) {
			throw new com.google.protobuf.InvalidProtocolBufferException(e)
			.setUnfinishedMessage(builder.buildPartial());
		}
		// buildPartial returns the message without an initialization check.
		return builder.buildPartial();
	}
}
