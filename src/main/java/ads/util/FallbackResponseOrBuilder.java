/*
 * Read-side interface implemented by FallbackResponseBuilder, adding nothing to MessageOrBuilder.
 */
package ads.util;

import com.google.protobuf.MessageOrBuilder;

public interface FallbackResponseOrBuilder extends MessageOrBuilder {

}
