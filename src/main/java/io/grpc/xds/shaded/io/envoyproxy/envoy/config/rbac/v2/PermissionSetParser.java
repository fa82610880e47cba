/*
 * Parses a Permission.Set from a protobuf stream through PermissionSetBuilder, attaching the
 * partly built set to any error it throws.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class PermissionSetParser
      extends AbstractParser {
    @Override
    public final Object parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // A fresh builder per call, so the parser itself keeps no state between parses.
      PermissionSetBuilder builder = Permission.Set.newBuilder();
      try {
        builder.mergeFromCodedInput(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The rules read before the failure are attached to the exception so callers can inspect
        // the partial result.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Other I/O failures are wrapped as InvalidProtocolBufferException, so callers handle a
        // single exception type.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // Returns without any initialization check, as expected of a partial parse.
      return builder.buildPartial();
    }
  }
