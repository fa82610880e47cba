/*
 * Builds TraceConfig messages from four long limits and one sampler picked from three kinds. The
 * builder merges from other TraceConfig messages or from a coded stream. The sampler is a oneof
 * kept as a case number in a and a message in b, and the two must agree: the merge code casts b to
 * the type matching a, and buildPartial copies b only for cases 1 to 3. Merging a sampler of the
 * kind already held combines them field by field. A sampler of a different kind replaces b
 * outright. Stream parsing decodes a whole TraceConfig first and then merges it.
 */
package io.opencensus.proto.trace.v1;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import tl.ProbabilitySamplerBuilder;
import tl.RateLimitingSamplerBuilder;
import tl.TraceConfigProto;

import java.io.IOException;

public final class u0_2 extends GeneratedMessageV3.Builder implements v0_2
{
    // sampler message for the case held in a
    public GeneratedMessageV3 b;
    // sampler case: 0 none, 1 probability, 2 constant, 3 rate limiting
    public int a;
    // max number of attributes
    public long c;
    // max number of annotations
    public long d;
    // max number of message events
    public long e;
    // max number of links
    public long f;

    /**
     * Starts with no sampler selected, case 0; the limit fields keep Java's default of zero.
     */
    public u0_2()
    {
        int i = TraceConfig.PROBABILITY_SAMPLER_FIELD_NUMBER;
        this.a = 0;
    }

    public u0_2(GeneratedMessageV3.BuilderParent parent)
    {
        super(parent);
        int i = TraceConfig.PROBABILITY_SAMPLER_FIELD_NUMBER;
        this.a = 0;
    }

    /**
     * Merges another TraceConfig and skips the default instance. Each limit is copied only when
     * nonzero, since zero counts as unset. For example, merging attributes 32 and links 0 into
     * attributes 8 and links 5 gives attributes 32 and links 5.
     */
    public final void c(TraceConfig traceConfig)
    {
        if (traceConfig != TraceConfig.getDefaultInstance()) {
            if (traceConfig.getMaxNumberOfAttributes() != 0L) {
                c = traceConfig.getMaxNumberOfAttributes();
                this.onChanged();
            }
            if (traceConfig.getMaxNumberOfAnnotations() != 0L) {
                d = traceConfig.getMaxNumberOfAnnotations();
                this.onChanged();
            }
            if (traceConfig.getMaxNumberOfMessageEvents() != 0L) {
                e = traceConfig.getMaxNumberOfMessageEvents();
                this.onChanged();
            }
            if (traceConfig.getMaxNumberOfLinks() != 0L) {
                f = traceConfig.getMaxNumberOfLinks();
                this.onChanged();
            }
            // Any other case, such as no sampler set, falls to default and leaves a and b as they
            // are.
            switch (traceConfig.getSamplerCase()) {
                default:
                    break;
                case PROBABILITY_SAMPLER: {
                    ProbabilitySampler probabilitySampler = traceConfig.getProbabilitySampler();
                    // The incoming sampler is merged into the held one only when a says the held
                    // one is the same kind and it is not the default instance. Otherwise it
                    // replaces b, dropping a sampler of another kind.
                    if (a == 1 && b != ProbabilitySampler.getDefaultInstance()) {
                        ProbabilitySamplerBuilder samplerBuilder = ProbabilitySampler.newBuilder((ProbabilitySampler) b);
                        samplerBuilder.mergeFrom(probabilitySampler);
                        b = samplerBuilder.buildPartial();
                    } else {
                        b = probabilitySampler;
                    }
                    this.onChanged();
                    this.a = 1;
                    break;
                }
                case CONSTANT_SAMPLER: {
                    ConstantSampler constantSampler = traceConfig.getConstantSampler();
                    // Same rule as the probability case, combined through the builder that
                    // ConstantSampler.newBuilder returns.
                    if (a == 2 && b != ConstantSampler.getDefaultInstance()) {
                        c_2 samplerBuilder = ConstantSampler.newBuilder((ConstantSampler) b);
                        samplerBuilder.b(constantSampler);
                        b = samplerBuilder.buildPartial();
                    } else {
                        b = constantSampler;
                    }
                    this.onChanged();
                    this.a = 2;
                    break;
                }
                case RATE_LIMITING_SAMPLER: {
                    RateLimitingSampler rateLimitingSampler = traceConfig.getRateLimitingSampler();
                    // Same rule again for the rate-limiting kind, case 3.
                    if (a == 3 && b != RateLimitingSampler.getDefaultInstance()) {
                        RateLimitingSamplerBuilder samplerBuilder = RateLimitingSampler.newBuilder((RateLimitingSampler) b);
                        samplerBuilder.mergeFrom(rateLimitingSampler);
                        b = samplerBuilder.buildPartial();
                    } else {
                        b = rateLimitingSampler;
                    }
                    this.onChanged();
                    this.a = 3;
                    break;
                }
            }
            // Unknown fields from the input are merged in as well, and onChanged runs once more.
            super.mergeUnknownFields(TraceConfig.a(traceConfig));
            this.onChanged();
        }
    }

    /**
     * Zeroes every limit and clears the sampler to case 0 with b null, so the next merged sampler
     * of any kind is stored as is.
     */
    public final void b()
    {
        super.clear();
        c = 0L;
        d = 0L;
        e = 0L;
        f = 0L;
        a = 0;
        b = null;
    }

    public final Message getDefaultInstanceForType()
    {
        return TraceConfig.getDefaultInstance();
    }

    public final Descriptors.Descriptor getDescriptorForType()
    {
        return TraceConfigProto.a;
    }

    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return TraceConfigProto.b.ensureFieldAccessorsInitialized(TraceConfig.class, u0_2.class);
    }

    /**
     * A TraceConfig argument uses the field-by-field merge in c(); any other Message goes to the
     * superclass merge.
     */
    public final AbstractMessage.Builder mergeFrom(Message message)
    {
        if (message instanceof TraceConfig)
            c((TraceConfig) message);
        else
            super.mergeFrom(message);
        return this;
    }

    public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object value)
    {
        return (u0_2) super.addRepeatedField(fieldDescriptor, value);
    }

    public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor fieldDescriptor)
    {
        return (u0_2) super.clearField(fieldDescriptor);
    }

    public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
        return (u0_2) super.clearOneof(oneofDescriptor);
    }

    public final GeneratedMessageV3.Builder clone() {
        return (u0_2)super.clone();
    }

    public final boolean isInitialized()
    {
        return true;
    }

    public final Message build()
    {
        TraceConfig traceConfig = this.buildPartial();
        if (traceConfig.isInitialized()) {
            return traceConfig;
        } else {
            throw newUninitializedMessageException(traceConfig);
        }
    }

    /**
     * The limits and the case number are always copied. b is copied only for cases 1, 2 and 3, so
     * with case 0 the builder's b is left out of the message.
     */
    public final TraceConfig buildPartial()
    {
        TraceConfig traceConfig = new TraceConfig(this);
        int i = this.a;
        if (i == 1)
            traceConfig.b = b;
        if (i == 2)
            traceConfig.b = b;
        if (i == 3)
            traceConfig.b = b;
        traceConfig.c = c;
        traceConfig.d = d;
        traceConfig.e = e;
        traceConfig.f = f;
        traceConfig.a = i;
        this.onBuilt();
        return traceConfig;
    }

    public final GeneratedMessageV3.Builder clear()
    {
        this.b();
        return this;
    }

    /**
     * Parses one TraceConfig and merges it. On a decoding error, the partly decoded message is
     * merged in the finally block before the unwrapped IOException propagates.
     */
    public final void e(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        TraceConfig traceConfig = null;
        TraceConfig traceConfig1;
        try {
            try {
                traceConfig1 = (TraceConfig) TraceConfig.i.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                traceConfig = (TraceConfig)e.getUnfinishedMessage();
                throw e.unwrapIOException();
            }
        } finally {
            if (traceConfig != null) {
                c(traceConfig);
            }
        }
        c(traceConfig1);
    }

    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        e(input, extensionRegistry);
        return this;
    }

    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields)
    {
        return (u0_2) super.mergeUnknownFields(unknownFields);
    }

    public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object value)
    {
        return (u0_2) super.setField(fieldDescriptor, value);
    }

    public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object value)
    {
        return (u0_2) super.setRepeatedField(fieldDescriptor, i, value);
    }

    /**
     * Routes through setUnknownFieldsProto3 rather than the plain setter.
     */
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields)
    {
        return (u0_2) super.setUnknownFieldsProto3(unknownFields);
    }
}
