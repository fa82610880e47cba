/*
 * Parses one of three protobuf message types from a coded stream, picked once by the integer given
 * at construction. Value 0 reads a status annotation through its builder, and values 1 and 2 use
 * the message's own stream constructor. When case 0 fails, the exception carries the fields read
 * so far as its unfinished message.
 */
package app.migrate.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import io.grpc.xds.shaded.xds.annotations.v3.Status$StatusAnnotation;
import io.opencensus.proto.agent.trace.v1.UpdatedLibraryConfig;
import io.opencensus.proto.stats.v1.View;

import java.io.IOException;

public final class AnnotationParser
    extends AbstractParser {

  public final int parserType;

  public AnnotationParser(int parserType) {
    this.parserType = parserType;
  }

  @Override
  public final Object parsePartialFrom(
      CodedInputStream in, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Any value other than 0 or 1 falls through default into case 2, so a parserType of 7 also
    // parses a View.
    switch (parserType) {
      case 0: {
        StatusAnnotationBuilder builder = Status$StatusAnnotation.newBuilder();
        try {
          builder.mergeFromStream(in, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Each of the three catch paths attaches buildPartial(), so a caller can inspect the
          // fields decoded before the error.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
      case 1: {
        return new UpdatedLibraryConfig(in, extensionRegistry);
      }
      default:
      case 2: {
        return new View(in, extensionRegistry);
      }
    }
  }
}
