/*
 * Read-side interface implemented by a_2, adding nothing beyond MessageOrBuilder.
 */
package io.opencensus.proto.stats.v1;

import com.google.protobuf.MessageOrBuilder;

public interface c_2 extends
        MessageOrBuilder {
}
