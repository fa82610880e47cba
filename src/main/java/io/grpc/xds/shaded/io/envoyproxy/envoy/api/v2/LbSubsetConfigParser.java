/*
 * Parses Cluster.LbSubsetConfig messages from protobuf wire data by feeding the stream to a fresh
 * LbSubsetConfigBuilder and returning buildPartial, so no initialization check is made.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public  final class LbSubsetConfigParser extends
        AbstractParser<Cluster.LbSubsetConfig> {
      @Override
      public Cluster.LbSubsetConfig parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        LbSubsetConfigBuilder builder = Cluster.LbSubsetConfig.newBuilder();
        // Each failure path attaches what was read so far as the unfinished message, and a plain
        // IOException is wrapped in InvalidProtocolBufferException to fit the parser's declared
        // exception.
        try {
          builder.mergeFromStream(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }

    }
