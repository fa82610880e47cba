/*
 * Parses one of five protobuf message types from a CodedInputStream, chosen by the parserType
 * fixed at construction: 0 DoubleRules, 1 TimestampRules, 2 VersioningAnnotation, 3
 * DistributionValue, and any other value AttributeValue. The first three read through their
 * builders and return buildPartial, so the result may be incomplete. The last two use the message
 * type's own parsing constructor. AbstractParser's parseFrom methods reach this method.
 */
package app.rules;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import app.migrate.proto.VersioningAnnotationBuilder;

import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$DoubleRules;
import io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate$TimestampRules;
import io.grpc.xds.shaded.xds.annotations.v3.Versioning$VersioningAnnotation;
import io.opencensus.proto.metrics.v1.DistributionValue;
import io.opencensus.proto.trace.v1.AttributeValue;

import java.io.IOException;

public final class MultiTypeParser extends AbstractParser {
    /**
     * Set once, so a given parser instance always yields the same message type.
     */
    public final int parserType;

    public MultiTypeParser(int parserType) {
        this.parserType = parserType;
    }

    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        switch (this.parserType) {
            case 0:
                // newBuilder supplies the DoubleRulesBuilder whose readFromStream fills it from
                // the stream.
                DoubleRulesBuilder builder = Validate$DoubleRules.newBuilder();
                try {
                    builder.readFromStream(codedInputStream, extensionRegistryLite);
                    return builder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
            case 1:
                TimestampRulesBuilder builder2 = Validate$TimestampRules.newBuilder();
                try {
                    // This builder's read method is mergeFromStream; the error mapping matches
                    // case 0.
                    builder2.mergeFromStream(codedInputStream, extensionRegistryLite);
                    return builder2.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder2.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder2.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder2.buildPartial());
                }
            case 2:
                VersioningAnnotationBuilder builder3 = Versioning$VersioningAnnotation.newBuilder();
                try {
                    // VersioningAnnotationBuilder reads through readFromStream, with the same
                    // three-way error mapping below.
                    builder3.readFromStream(codedInputStream, extensionRegistryLite);
                    return builder3.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder3.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder3.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder3.buildPartial());
                }
            case 3:
                // Parsing happens inside the constructor, and this method attaches no partial
                // message to any exception it raises.
                return new DistributionValue(codedInputStream, extensionRegistryLite);
            default:
                // The default covers 4 and every other value, including negatives.
                return new AttributeValue(codedInputStream, extensionRegistryLite);
        }
    }
}
