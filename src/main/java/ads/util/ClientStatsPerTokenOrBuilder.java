/*
 * Read-side interface implemented by ClientStatsPerTokenBuilder, adding nothing to
 * MessageOrBuilder.
 */
package ads.util;

import com.google.protobuf.MessageOrBuilder;

public interface ClientStatsPerTokenOrBuilder extends MessageOrBuilder {

}
