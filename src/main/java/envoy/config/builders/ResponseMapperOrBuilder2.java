/*
 * Read-side interface that ResponseMapperBuilder implements, declaring nothing beyond
 * MessageOrBuilder.
 */
package envoy.config.builders;

import com.google.protobuf.MessageOrBuilder;

public interface ResponseMapperOrBuilder2 extends MessageOrBuilder {
}
