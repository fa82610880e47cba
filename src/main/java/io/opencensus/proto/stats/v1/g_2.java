/*
 * Collects the fields of a View: name, description, a Measure, a list of column strings, and a
 * one-of aggregation. The aggregation is a CountAggregation, SumAggregation, LastValueAggregation
 * or DistributionAggregation. The one-of keeps its case number in a (5 to 8, or 0 for unset) and
 * the message in b. c(View) merges another view field by field, merging the nested Measure through
 * a_2.c and the aggregation through its own builder when both sides hold the same case. e parses a
 * view from a stream and feeds it to c, and buildPartial snapshots the fields into a new View.
 */
package io.opencensus.proto.stats.v1;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

import app.stats.proto.CountAggregationBuilder;
import app.stats.proto.DistributionAggregationBuilder;
import app.stats.proto.LastValueAggregationBuilder;
import app.stats.proto.StatsProto;
import app.stats.proto.SumAggregationBuilder;

/**
 * Builder for {@link View}.
 */
public final class g_2 extends GeneratedMessageV3.Builder implements
        MessageOrBuilder {

    /**
     * Typed GeneratedMessageV3 so one slot holds whichever aggregation message a names. c(View)
     * casts it to the concrete type only after checking a.
     */
    public GeneratedMessageV3 b /* aggregation */;
    /**
     * Only bit 8 is used. It is set when g is a LazyStringArrayList this builder made and may
     * mutate. It is clear when g may be shared or is LazyStringArrayList.EMPTY.
     */
    public int c /* bit field */;
    public int a /* aggregation case */ = 0;
    public Object d /* name */ = "";
    public Object e /* description */ = "";
    /**
     * null means no measure has been set yet. c(View) then takes other's measure as is instead of
     * merging.
     */
    public Measure f /* measure */ = null;
    public LazyStringList g /* columns */ = LazyStringArrayList.EMPTY;

    public g_2() {
        int fieldNumber = View.NAME_FIELD_NUMBER;
    }

    public g_2(
            GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        int fieldNumber = View.NAME_FIELD_NUMBER;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return StatsProto.viewFieldAccessorTable.ensureFieldAccessorsInitialized(
                View.class, g_2.class);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        b();
        return this;
    }

    // Resets every field to its default value.
    public final void b() {
        super.clear();
        d = "";
        e = "";
        f = null;
        // Resetting g to EMPTY and clearing bit 8 together keeps the rule that g is copied before
        // it is ever mutated.
        g = LazyStringArrayList.EMPTY;
        c &= ~8;
        a = 0;
        b = null;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return StatsProto.viewDescriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return View.getDefaultInstance();
    }

    @Override
    public final Message build() {
        View result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final View buildPartial() {
        View result = new View(this);
        result.c = d;
        result.d = e;
        result.e = f;
        // A privately owned column list becomes an unmodifiable view before the View takes it. Bit
        // 8 is cleared so that a later append in c(View) copies the list first.
        if ((c & 8) == 8) {
            g = g.getUnmodifiableView();
            c &= ~8;
        }
        result.f = g;
        int aggregationCase = a;
        // b is assigned only for cases 5 to 8. For case 0 the result's b is not assigned here.
        if (aggregationCase == 5) {
            result.b = b;
        }
        if (aggregationCase == 6) {
            result.b = b;
        }
        if (aggregationCase == 7) {
            result.b = b;
        }
        if (aggregationCase == 8) {
            result.b = b;
        }
        result.a = aggregationCase;
        onBuilt();
        return result;
    }

    @Override
    public final GeneratedMessageV3.Builder clone() {
        return (g_2) super.clone();
    }

    @Override
    public final GeneratedMessageV3.Builder setField(
            Descriptors.FieldDescriptor field,
            Object value) {
        return (g_2) super.setField(field, value);
    }

    @Override
    public final GeneratedMessageV3.Builder clearField(
            Descriptors.FieldDescriptor field) {
        return (g_2) super.clearField(field);
    }

    @Override
    public final GeneratedMessageV3.Builder clearOneof(
            Descriptors.OneofDescriptor oneof) {
        return (g_2) super.clearOneof(oneof);
    }

    @Override
    public final GeneratedMessageV3.Builder setRepeatedField(
            Descriptors.FieldDescriptor field,
            int index, Object value) {
        return (g_2) super.setRepeatedField(field, index, value);
    }

    @Override
    public final GeneratedMessageV3.Builder addRepeatedField(
            Descriptors.FieldDescriptor field,
            Object value) {
        return (g_2) super.addRepeatedField(field, value);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (g_2) super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (g_2) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof View) {
            c((View) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    // Copies every non-default field of the given view into this builder.
    public final void c(View other) {
        if (other == View.getDefaultInstance()) {
            return;
        }
        if (!other.getName().isEmpty()) {
            d = other.c;
            onChanged();
        }
        if (!other.getDescription().isEmpty()) {
            e = other.d;
            onChanged();
        }
        // With a current measure, the two are merged through a_2.c, so only other's non-default
        // fields apply. Example: current has name "latency" and unit "ms", and other sets only a
        // description. The result keeps the name and unit and gains the description.
        if (other.hasMeasure()) {
            Measure measure = other.getMeasure();
            Measure current = f;
            if (current != null) {
                a_2 measureBuilder = Measure.newBuilder(current);
                measureBuilder.c(measure);
                f = measureBuilder.buildPartial();
            } else {
                f = measure;
            }
            onChanged();
        }
        // An empty g takes other's list by reference, with bit 8 cleared. A non-empty g is first
        // copied to a new LazyStringArrayList unless bit 8 already marks it private, then appended
        // to. Example: g holds 1 shared column and other holds 2, so g becomes a private copy of 1
        // and grows to 3.
        if (!other.f.isEmpty()) {
            if (g.isEmpty()) {
                g = other.f;
                c &= ~8;
            } else {
                // Copy the shared list before appending to it.
                if ((c & 8) != 8) {
                    g = new LazyStringArrayList(g);
                    c |= 8;
                }
                g.addAll(other.f);
            }
            onChanged();
        }
        switch (other.getAggregationCase()) {
            case COUNT_AGGREGATION: {
                CountAggregation countAggregation = other.getCountAggregation();
                // The two messages are combined only when this builder already holds a non-default
                // count aggregation. Otherwise, including when a names a different case, other's
                // message replaces b outright.
                if (a == 5 && b != CountAggregation.getDefaultInstance()) {
                    CountAggregationBuilder builder = CountAggregation.newBuilder((CountAggregation) b);
                    builder.merge(countAggregation);
                    CountAggregation aggregation = new CountAggregation(builder);
                    builder.onBuilt();
                    b = aggregation;
                } else {
                    b = countAggregation;
                }
                onChanged();
                // a is set after b is written, so it names the type of the message now in b.
                a = 5;
                break;
            }
            case SUM_AGGREGATION: {
                SumAggregation sumAggregation = other.getSumAggregation();
                if (a == 6 && b != SumAggregation.getDefaultInstance()) {
                    SumAggregationBuilder builder = SumAggregation.newBuilder((SumAggregation) b);
                    builder.merge(sumAggregation);
                    SumAggregation aggregation = new SumAggregation(builder);
                    builder.onBuilt();
                    b = aggregation;
                } else {
                    b = sumAggregation;
                }
                onChanged();
                a = 6;
                break;
            }
            case LAST_VALUE_AGGREGATION: {
                LastValueAggregation lastValueAggregation = other.getLastValueAggregation();
                if (a == 7 && b != LastValueAggregation.getDefaultInstance()) {
                    LastValueAggregationBuilder builder = LastValueAggregation.newBuilder((LastValueAggregation) b);
                    builder.merge(lastValueAggregation);
                    LastValueAggregation aggregation = new LastValueAggregation(builder);
                    builder.onBuilt();
                    b = aggregation;
                } else {
                    b = lastValueAggregation;
                }
                onChanged();
                a = 7;
                break;
            }
            case DISTRIBUTION_AGGREGATION: {
                DistributionAggregation distributionAggregation = other.getDistributionAggregation();
                // Unlike the other three cases, the combined distribution aggregation comes from
                // buildPartial on its builder.
                if (a == 8 && b != DistributionAggregation.getDefaultInstance()) {
                    DistributionAggregationBuilder builder = DistributionAggregation.newBuilder((DistributionAggregation) b);
                    builder.merge(distributionAggregation);
                    b = builder.buildPartial();
                } else {
                    b = distributionAggregation;
                }
                onChanged();
                a = 8;
                break;
            }
            // AGGREGATION_NOT_SET leaves a and b as they are, so a view without an aggregation
            // never clears this builder's one.
            default: {
                break;
            }
        }
        super.mergeUnknownFields(View.a(other));
        onChanged();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        e(input, extensionRegistry);
        return this;
    }

    // Parses a view from the stream and merges it; a partly parsed view is merged before rethrowing.
    public final void e(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        View unfinishedMessage = null;
        View parsedMessage;
        try {
            try {
                parsedMessage = (View) View.i.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                unfinishedMessage = (View) e.getUnfinishedMessage();
                // unwrapIOException surfaces the stream's own IOException when one caused the
                // failure. Either way, the outer catch merges any partial view through c before
                // rethrowing.
                throw e.unwrapIOException();
            }
        } catch (Throwable e) {
            if (unfinishedMessage != null) {
                c(unfinishedMessage);
            }
            throw e;
        }
        // Reached only when the parse completes. Because the merge goes through c, fields absent
        // from the stream do not clear values already in this builder.
        c(parsedMessage);
    }
}
