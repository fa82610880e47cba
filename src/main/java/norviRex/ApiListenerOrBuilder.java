/*
 * Marker interface declaring nothing beyond MessageOrBuilder's reflective read accessors.
 */
package norviRex;

import com.google.protobuf.MessageOrBuilder;

public interface ApiListenerOrBuilder extends MessageOrBuilder {

}
