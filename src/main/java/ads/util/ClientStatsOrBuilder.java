/*
 * Read-side interface implemented by ClientStatsBuilder, adding nothing to MessageOrBuilder.
 */
package ads.util;

import com.google.protobuf.MessageOrBuilder;

public interface ClientStatsOrBuilder extends MessageOrBuilder {
}
