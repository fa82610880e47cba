/*
 * Read-only view type implemented by TrackClusterStatsBuilder; it declares nothing beyond
 * MessageOrBuilder.
 */
package cluster.options;

import com.google.protobuf.MessageOrBuilder;

public interface TrackClusterStatsOrBuilder extends
    MessageOrBuilder {
}
