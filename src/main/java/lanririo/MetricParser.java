/*
 * Parses one of five protobuf message types from a CodedInputStream, chosen by the messageType
 * given to the constructor. For 0 to 2 it creates the type's builder, passes it the stream and
 * registry, and returns buildPartial, leaving required-field checks to AbstractParser's parseFrom
 * callers. Failures in that step are rethrown as InvalidProtocolBufferException carrying the
 * partially built message. Value 3 yields a Metric and every other value a ProbabilitySampler,
 * both made through stream constructors.
 */
package lanririo;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.metadata.v2.MetadataKind;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.metadata.v2.h_2;
import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$FieldRules;
import io.grpc.xds.shaded.udpa.annotations.Migrate$FieldMigrateAnnotation;
import io.opencensus.proto.metrics.v1.Metric;
import io.opencensus.proto.trace.v1.ProbabilitySampler;

import java.io.IOException;

import proto.annotations.builders.FieldMigrateAnnotationBuilder;

public final class MetricParser extends AbstractParser {

    // Selects which message type this parser produces.
    public final int messageType;

    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        // No default label: any value outside 0 to 3, negative ones too, leaves the switch and
        // reaches the ProbabilitySampler return.
        switch (messageType)
        {
            case 0:
            {
                h_2 builder = MetadataKind.newBuilder();
                try
                {
                    builder.h(input, extensionRegistry);
                }
                catch(InvalidProtocolBufferException e)
                {
                    // Attaches the builder's contents so far, which callers can read back through
                    // getUnfinishedMessage.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                }
                catch(UninitializedMessageException e)
                {
                    // asInvalidProtocolBufferException keeps callers down to one checked exception
                    // type, with the partial message still attached.
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }
                catch(IOException e)
                {
                    // Any other I/O failure is wrapped the same way, partial message included.
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }

            case 1:
            {
                // Same three-way error conversion as case 0, for a Validate$FieldRules builder.
                io.grpc.xds.shaded.io.envoyproxy.pgv.validate.d_2 builder = Validate$FieldRules.newBuilder();
                try
                {
                    builder.B(input, extensionRegistry);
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
                // Builder from Migrate$FieldMigrateAnnotation.newBuilder(), fed through its
                // mergeFromStream.
                FieldMigrateAnnotationBuilder builder = Migrate$FieldMigrateAnnotation.newBuilder();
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
                // No builder here, so this method attaches no partial message; failures propagate
                // however the Metric constructor reports them.
                return new Metric(input, extensionRegistry);
            }
        }
        return new ProbabilitySampler(input, extensionRegistry);
    }

    /**
     * The type code is fixed per instance, so each message type needs its own parser instance.
     */
    public MetricParser(int i) {
        super();
        messageType = i;
    }
}
