/*
 * Selects, by a type code fixed at construction, which of five protobuf messages to read from a
 * CodedInputStream. Codes 0, 1 and 2 go through the message's builder and return buildPartial,
 * converting InvalidProtocolBufferException, UninitializedMessageException and other IOExceptions
 * into an InvalidProtocolBufferException that carries the partial message. Code 3 constructs a
 * LabelValue and every other code a trace Module, each directly from the stream with no builder.
 */
package lanririo;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.metadata.v2.MetadataKey;
import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$EnumRules;
import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$UInt64Rules;
import io.opencensus.proto.metrics.v1.LabelValue;

import java.io.IOException;

import rules.EnumRulesBuilder;
import rules.UInt64RulesBuilder;

public final class MiscParser extends AbstractParser {

    // Selects which message type this parser produces.
    public final int messageType;

    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        // Without a default case, codes other than 0 to 3 reach the Module return after the
        // switch.
        switch (messageType)
        {
            case 0:
            {
                io.grpc.xds.shaded.io.envoyproxy.envoy.type.metadata.v2.b_2 builder = MetadataKey.newBuilder();
                try
                {
                    builder.e(input, extensionRegistry);
                }
                catch(InvalidProtocolBufferException e)
                {
                    // Rethrows the same exception, now carrying what the MetadataKey builder held
                    // when it failed.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                }
                catch(UninitializedMessageException e)
                {
                    // Converted so callers catch only InvalidProtocolBufferException, with the
                    // partial message still attached.
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch(IOException e)
                {
                    // Wraps plain I/O errors, such as a failing underlying stream, the same way.
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }

            case 1:
            {
                // EnumRulesBuilder is fed through mergeFromStream, with the same error conversion
                // as case 0.
                EnumRulesBuilder builder = Validate$EnumRules.newBuilder();
                try
                {
                    builder.mergeFromStream(input, extensionRegistry);
                }
                catch(InvalidProtocolBufferException e)
                {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                }
                catch(UninitializedMessageException e)
                {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch(IOException e)
                {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }

            case 2:
            {
                // Same pattern for Validate$UInt64Rules through UInt64RulesBuilder.
                UInt64RulesBuilder builder = Validate$UInt64Rules.newBuilder();
                try
                {
                    builder.mergeFromStream(input, extensionRegistry);
                }
                catch(InvalidProtocolBufferException e)
                {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                }
                catch(UninitializedMessageException e)
                {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch(IOException e)
                {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }

            case 3:
            {
                // Made by the LabelValue stream constructor; no partial message is attached here
                // on failure.
                return new LabelValue(input, extensionRegistry);
            }
        }
        return new io.opencensus.proto.trace.v1.Module(input, extensionRegistry);
    }

    /**
     * messageType is final, so one instance parses one message type for its whole life.
     */
    public MiscParser(int i) {
        super();
        messageType = i;
    }
}
