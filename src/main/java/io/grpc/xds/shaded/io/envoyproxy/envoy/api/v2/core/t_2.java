/*
 * Parses GrpcService.EnvoyGrpc messages by feeding the stream into a fresh builder through its c
 * method and returning that builder's partial build.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parser for {@link GrpcService.EnvoyGrpc} messages.
 */
public final class t_2 extends AbstractParser {
  @Override
  public final Object parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    u_2 builder = GrpcService.EnvoyGrpc.newBuilder();
    // Every failure path attaches whatever the builder holds so far as the unfinished message.
    // Protocol errors carry it directly, missing required fields are converted to
    // InvalidProtocolBufferException first, and other I/O errors are wrapped in one.
    try {
      builder.c(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(builder.buildPartial());
    }
    // buildPartial skips the initialization check; AbstractParser's parseFrom methods perform that
    // check after this returns.
    return builder.buildPartial();
  }
  }
