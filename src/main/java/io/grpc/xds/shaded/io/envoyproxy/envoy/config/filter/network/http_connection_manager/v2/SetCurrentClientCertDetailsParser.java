/*
 * Parses a SetCurrentClientCertDetails from a stream: it makes a fresh builder, reads into it with
 * readFrom, and returns buildPartial. Each failure type is rethrown as an
 * InvalidProtocolBufferException that carries the partial message read before the error.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2;

public final class SetCurrentClientCertDetailsParser extends
        com.google.protobuf.AbstractParser {

	@java.lang.Override
	public final Object parsePartialFrom(
			com.google.protobuf.CodedInputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws com.google.protobuf.InvalidProtocolBufferException {
		SetCurrentClientCertDetailsBuilder builder = HttpConnectionManager.SetCurrentClientCertDetails.newBuilder();
		try {
			builder.readFrom(input, extensionRegistry);
		} catch (com.google.protobuf.InvalidProtocolBufferException e) {
			throw e.setUnfinishedMessage(builder.buildPartial());
		} catch (com.google.protobuf.UninitializedMessageException e) {
			throw e.asInvalidProtocolBufferException()
					.setUnfinishedMessage(builder.buildPartial());
		} catch (java.io.IOException e) {
			// Plain I/O errors are wrapped so that callers see a single exception type.
			throw new com.google.protobuf.InvalidProtocolBufferException(e)
					.setUnfinishedMessage(builder.buildPartial());
		}
		return builder.buildPartial();
	}
}
