/*
 * Resolves a wire enum number to its ServerHeaderTransformation constant by delegating to
 * forNumber, for protobuf enum lookups.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2;

public final class ServerHeaderTransformationMap implements com.google.protobuf.Internal.EnumLiteMap {

	@Override
	public final com.google.protobuf.Internal.EnumLite findValueByNumber(int number) {
		return HttpConnectionManager.ServerHeaderTransformation.forNumber(number);
	}
}
