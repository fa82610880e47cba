/*
 * Marker interface adding nothing beyond what MessageOrBuilder declares.
 */
package valbeRa;

import com.google.protobuf.MessageOrBuilder;

public interface VhdsOrBuilder2 extends MessageOrBuilder {
}
