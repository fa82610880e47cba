/*
 * Marker interface that extends MessageOrBuilder and adds no methods of its own.
 */
package valbeRa;

import com.google.protobuf.MessageOrBuilder;

public interface RouteConfigurationOrBuilder extends MessageOrBuilder {

}
