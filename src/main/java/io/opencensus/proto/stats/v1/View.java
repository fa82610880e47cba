/*
 * Represents a stats view message in protocol buffers form. It holds a name, a description, an
 * optional measure, a list of column strings, and at most one of four aggregation messages kept in
 * a single slot tagged by aggregationCase. The stream constructor decodes wire tags into these
 * fields and merges sub-messages that repeat. writeTo and getSerializedSize encode the fields back
 * in field-number order under the same presence rules, and the size is cached. Strings are held as
 * either String or ByteString and converted lazily by their getters, while parsing goes through
 * the shared PARSER and copies go through toBuilder and newBuilder.
 */
package io.opencensus.proto.stats.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import app.migrate.proto.AnnotationParser;

import app.stats.proto.CountAggregationBuilder;
import app.stats.proto.CountAggregationOrBuilder;
import app.stats.proto.DistributionAggregationBuilder;
import app.stats.proto.DistributionAggregationOrBuilder;
import app.stats.proto.LastValueAggregationBuilder;
import app.stats.proto.LastValueAggregationOrBuilder;
import app.stats.proto.StatsProto;
import app.stats.proto.SumAggregationBuilder;
import app.stats.proto.SumAggregationOrBuilder;

import util.HashCombiner;

/**
 * Messages come from the parsing constructor, from a builder, or as the shared empty
 * DEFAULT_INSTANCE. The sub-message getters substitute the type's default instance when a field is
 * absent, so they do not return null.
 */
public final class View extends GeneratedMessageV3 implements MessageOrBuilder {
    /**
     * Wire field numbers. Each tag read by the constructor is the field number shifted left three
     * bits plus wire type 2 (length-delimited), so field 4 gives 4*8+2 = 34 and field 8 gives 66.
     */
    public static final int COLUMNS_FIELD_NUMBER = 4;
    public static final int COUNT_AGGREGATION_FIELD_NUMBER = 5;
    public static final int DESCRIPTION_FIELD_NUMBER = 2;
    public static final int DISTRIBUTION_AGGREGATION_FIELD_NUMBER = 8;
    public static final int LAST_VALUE_AGGREGATION_FIELD_NUMBER = 7;
    public static final int MEASURE_FIELD_NUMBER = 3;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int SUM_AGGREGATION_FIELD_NUMBER = 6;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message returned by getDefaultInstance and used as the starting point for
     * newBuilder.
     */
    public static final View DEFAULT_INSTANCE;
    /**
     * Parser used by every static parseFrom and parseDelimitedFrom method and returned by parser()
     * and getParserForType.
     */
    public static final AnnotationParser PARSER;
    /**
     * Field number of the aggregation currently stored in the aggregation slot, or 0 when none is
     * set. The getters and writers read aggregation only when this matches their own field.
     */
    public int aggregationCase = 0;
    /**
     * Cached result of isInitialized: -1 means not yet computed, 1 means true and 0 means false.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Holds either a String or a UTF-8 ByteString. Each getter replaces it with the form that
     * getter returns, so repeated calls to the same getter do no further conversion.
     */
    public volatile Object name;
    public volatile Object description;
    /**
     * Starts as the shared empty list. The parser swaps in its own list before adding anything and
     * makes it unmodifiable afterward.
     */
    public LazyStringList columns;
    /**
     * One of CountAggregation, SumAggregation, LastValueAggregation or DistributionAggregation, as
     * selected by aggregationCase. It is null in a freshly constructed empty message.
     */
    public Object aggregation;
    /**
     * Null means the measure field is absent, which is exactly what hasMeasure tests.
     */
    public Measure measure;

    static {
        // toBuilder compares against this exact instance to skip merging.
        DEFAULT_INSTANCE = new View();
        PARSER = new AnnotationParser(2);
    }

    /**
     * Only passes the builder to the superclass. None of this class's fields are assigned here, so
     * they keep their declared defaults unless set afterward.
     */
    public View(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    /**
     * Sets proto3 defaults: empty strings and the shared empty column list. measure and
     * aggregation stay null and aggregationCase stays 0.
     */
    public View() {
        this.name = "";
        this.description = "";
        this.columns = LazyStringArrayList.EMPTY;
    }

    /**
     * Reads a View from the stream; parse errors are rethrown unchecked.
     */
    public View(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        // Starts from the empty defaults, so any field absent from the stream keeps its default
        // value.
        this();
        try {
            // A null registry is rejected up front. The NullPointerException passes out through
            // the outer catch unchanged.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Collects tags this message does not recognise so that writeTo can emit them again.
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            // Bit 8 records that columns has already been replaced by a fresh mutable list during
            // this parse.
            int mutableBits = 0;
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // A later occurrence of the same string field overwrites the earlier one.
                        case 10:
                            this.name = input.readStringRequireUtf8();
                            break;
                        case 18:
                            this.description = input.readStringRequireUtf8();
                            break;
                        // When the measure field appears more than once, the new message is merged
                        // into the earlier one rather than replacing it.
                        case 26: {
                            MeasureBuilder subBuilder = null;
                            if (this.measure != null) {
                                subBuilder = this.measure.toBuilder();
                            }
                            this.measure = input.readMessage(Measure.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeMeasure(this.measure);
                                this.measure = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 34: {
                            String s = input.readStringRequireUtf8();
                            // The shared empty list cannot be added to, so the first column swaps
                            // in a new list and later columns reuse it.
                            if ((mutableBits & 8) != 8) {
                                this.columns = new LazyStringArrayList();
                                mutableBits |= 8;
                            }
                            this.columns.add(s);
                            break;
                        }
                        // An aggregation merges into the existing value only when the same case
                        // was already set; a different case simply replaces it. For example, a
                        // count (tag 42) followed by a sum (tag 50) leaves aggregationCase 6, and
                        // the count is dropped.
                        case 42: {
                            CountAggregationBuilder subBuilder = null;
                            if (this.aggregationCase == 5) {
                                subBuilder = ((CountAggregation) this.aggregation).toBuilder();
                            }
                            this.aggregation = input.readMessage(CountAggregation.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeCountAggregation((CountAggregation) this.aggregation);
                                CountAggregation merged = new CountAggregation(subBuilder);
                                subBuilder.onBuilt();
                                this.aggregation = merged;
                            }
                            // The case number is recorded after the value is read, so the slot and
                            // its case change together.
                            this.aggregationCase = 5;
                            break;
                        }
                        case 50: {
                            SumAggregationBuilder subBuilder = null;
                            if (this.aggregationCase == 6) {
                                subBuilder = ((SumAggregation) this.aggregation).toBuilder();
                            }
                            this.aggregation = input.readMessage(SumAggregation.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeSumAggregation((SumAggregation) this.aggregation);
                                SumAggregation merged = new SumAggregation(subBuilder);
                                subBuilder.onBuilt();
                                this.aggregation = merged;
                            }
                            this.aggregationCase = 6;
                            break;
                        }
                        case 58: {
                            LastValueAggregationBuilder subBuilder = null;
                            if (this.aggregationCase == 7) {
                                subBuilder = ((LastValueAggregation) this.aggregation).toBuilder();
                            }
                            this.aggregation = input.readMessage(LastValueAggregation.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeLastValueAggregation((LastValueAggregation) this.aggregation);
                                LastValueAggregation merged = new LastValueAggregation(subBuilder);
                                subBuilder.onBuilt();
                                this.aggregation = merged;
                            }
                            this.aggregationCase = 7;
                            break;
                        }
                        // Follows the same merge rule as the other aggregation cases, but the
                        // merged value comes from buildPartial.
                        case 66: {
                            DistributionAggregationBuilder subBuilder = null;
                            if (this.aggregationCase == 8) {
                                subBuilder = ((DistributionAggregation) this.aggregation).toBuilder();
                            }
                            this.aggregation = input.readMessage(DistributionAggregation.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeDistributionAggregation((DistributionAggregation) this.aggregation);
                                this.aggregation = subBuilder.buildPartial();
                            }
                            this.aggregationCase = 8;
                            break;
                        }
                        default:
                            // Unknown tags are stored in unknownFieldsBuilder, and a false return
                            // from that call stops parsing.
                            if (!parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so callers can inspect what was read before
                // the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O failures are wrapped the same way, carrying the partial message.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs even on failure, so the column list is made unmodifiable and unknown fields
                // are attached whether or not parsing completed.
                if ((mutableBits & 8) == 8) {
                    this.columns = this.columns.getUnmodifiableView();
                }
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, including checked exceptions, although
            // this constructor declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Static access to the unknown fields kept from parsing.
     */
    public static UnknownFieldSet unknownFieldsOf(View view) {
        return view.unknownFields;
    }

    /**
     * The descriptor comes from StatsProto and is also folded into hashCode.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return StatsProto.viewDescriptor;
    }

    /**
     * Two views are equal when their names, descriptions, measure presence and value, column
     * lists, aggregation case, selected aggregation and unknown fields all match. An object that
     * is not a View is handed to the superclass comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof View)) {
            return super.equals(o);
        }
        View other = (View) o;
        boolean result = getName().equals(other.getName())
                && getDescription().equals(other.getDescription())
                && hasMeasure() == other.hasMeasure();
        // Measures are compared only when this message has one, because matching presence was
        // already required above.
        if (hasMeasure()) {
            result = result && getMeasure().equals(other.getMeasure());
        }
        result = result && getColumnsList().equals(other.getColumnsList())
                && getAggregationCase().equals(other.getAggregationCase());
        if (!result) {
            return false;
        }
        // With no aggregation set (case 0), no branch runs and result stays true from the checks
        // above.
        switch (this.aggregationCase) {
            case 5:
                result = getCountAggregation().equals(other.getCountAggregation());
                break;
            case 6:
                result = getSumAggregation().equals(other.getSumAggregation());
                break;
            case 7:
                result = getLastValueAggregation().equals(other.getLastValueAggregation());
                break;
            case 8:
                result = getDistributionAggregation().equals(other.getDistributionAggregation());
                break;
        }
        return result && this.unknownFields.equals(other.unknownFields);
    }

    /**
     * Maps the stored number to the enum. forNumber returns null for any number other than 0 and 5
     * to 8.
     */
    public View.AggregationCase getAggregationCase() {
        return View.AggregationCase.forNumber(this.aggregationCase);
    }

    /**
     * The index must lie in 0..getColumnsCount()-1.
     */
    public String getColumns(int index) {
        return (String) this.columns.get(index);
    }

    public ByteString getColumnsBytes(int index) {
        return this.columns.getByteString(index);
    }

    public int getColumnsCount() {
        return this.columns.size();
    }

    /**
     * Returns the stored list itself rather than building a new one.
     */
    public ProtocolStringList getColumnsList() {
        return this.columns;
    }

    /**
     * Returns the default CountAggregation rather than null when another case, or no case, is set.
     */
    public CountAggregation getCountAggregation() {
        return this.aggregationCase == 5 ? (CountAggregation) this.aggregation : CountAggregation.getDefaultInstance();
    }

    public CountAggregationOrBuilder getCountAggregationOrBuilder() {
        return this.aggregationCase == 5 ? (CountAggregation) this.aggregation : CountAggregation.getDefaultInstance();
    }

    @Override
    public View getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * If description still holds raw bytes from parsing, decodes them as UTF-8 and caches the
     * String. The parser already required the bytes to be valid UTF-8.
     */
    public String getDescription() {
        Object ref = this.description;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.description = s;
            return s;
        }
    }

    /**
     * Converts a String to UTF-8 bytes and caches the ByteString in its place. Serialization calls
     * this, so after writing, the field holds bytes until getDescription is called again.
     */
    public ByteString getDescriptionBytes() {
        Object ref = this.description;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.description = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public DistributionAggregation getDistributionAggregation() {
        return this.aggregationCase == 8 ? (DistributionAggregation) this.aggregation : DistributionAggregation
                .getDefaultInstance();
    }

    public DistributionAggregationOrBuilder getDistributionAggregationOrBuilder() {
        return this.aggregationCase == 8 ? (DistributionAggregation) this.aggregation : DistributionAggregation
                .getDefaultInstance();
    }

    public LastValueAggregation getLastValueAggregation() {
        return this.aggregationCase == 7 ? (LastValueAggregation) this.aggregation : LastValueAggregation
                .getDefaultInstance();
    }

    public LastValueAggregationOrBuilder getLastValueAggregationOrBuilder() {
        return this.aggregationCase == 7 ? (LastValueAggregation) this.aggregation : LastValueAggregation
                .getDefaultInstance();
    }

    /**
     * An absent measure is reported as the default Measure. Use hasMeasure to tell an absent
     * measure from an empty one.
     */
    public Measure getMeasure() {
        return this.measure == null ? Measure.getDefaultInstance() : this.measure;
    }

    public MeasureOrBuilder getMeasureOrBuilder() {
        return this.getMeasure();
    }

    public String getName() {
        Object ref = this.name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.name = s;
            return s;
        }
    }

    public ByteString getNameBytes() {
        Object ref = this.name;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.name = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Computes the encoded size once and caches it in memoizedSize, where -1 means not yet
     * computed. The conditions here mirror writeTo, so the two methods must be changed together.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            // Empty strings are omitted, as in writeTo, so they add nothing to the size.
            if (!this.getNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, this.name);
            }

            if (!this.getDescriptionBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.description);
            }

            if (this.measure != null) {
                size += CodedOutputStream.computeMessageSize(3, this.getMeasure());
            }

            // Each column costs its length-prefixed bytes plus one tag byte, since tag 34 fits in
            // a single byte. For columns "ab" and "c", dataSize = (1+2)+(1+1) = 5, and adding 2
            // tag bytes gives 7.
            int dataSize = 0;

            int i;
            for (i = 0; i < this.columns.size(); ++i) {
                dataSize += computeStringSizeNoTag(this.columns.getRaw(i));
            }

            size += dataSize;
            size += 1 * this.getColumnsList().size();
            if (this.aggregationCase == 5) {
                size += CodedOutputStream.computeMessageSize(5, (CountAggregation) this.aggregation);
            }

            if (this.aggregationCase == 6) {
                size += CodedOutputStream.computeMessageSize(6, (SumAggregation) this.aggregation);
            }

            if (this.aggregationCase == 7) {
                size += CodedOutputStream.computeMessageSize(7,
                        (LastValueAggregation) this.aggregation);
            }

            if (this.aggregationCase == 8) {
                size += CodedOutputStream.computeMessageSize(8, (DistributionAggregation) this.aggregation);
            }

            // Unknown fields kept from parsing are written back out, so they count toward the
            // size.
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    public SumAggregation getSumAggregation() {
        return this.aggregationCase == 6 ? (SumAggregation) this.aggregation : SumAggregation.getDefaultInstance();
    }

    public SumAggregationOrBuilder getSumAggregationOrBuilder() {
        return this.aggregationCase == 6 ? (SumAggregation) this.aggregation : SumAggregation.getDefaultInstance();
    }

    /**
     * Caches the hash in memoizedHashCode, treating 0 as not computed. Each present field mixes in
     * its field number and then its value, while an absent measure, empty columns or an unset
     * aggregation contribute nothing.
     */
    @Override
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            // The descriptor's hash seeds the value, and name and description are mixed in even
            // when they are empty.
            int hash = 41 * 19 + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getName().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getDescription().hashCode();
            if (this.hasMeasure()) {
                hash = HashCombiner.combine(hash, 37, 3, 53) + this.getMeasure().hashCode();
            }

            if (this.getColumnsCount() > 0) {
                hash = HashCombiner.combine(hash, 37, 4, 53) + this.getColumnsList().hashCode();
            }

            switch (this.aggregationCase) {
                case 5:
                    hash = HashCombiner.combine(hash, 37, 5, 53) + this.getCountAggregation().hashCode();
                    break;
                case 6:
                    hash = HashCombiner.combine(hash, 37, 6, 53) + this.getSumAggregation().hashCode();
                    break;
                case 7:
                    hash = HashCombiner.combine(hash, 37, 7, 53) + this.getLastValueAggregation().hashCode();
                    break;
                case 8:
                    hash = HashCombiner.combine(hash, 37, 8, 53) + this.getDistributionAggregation().hashCode();
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Reflection accessors are initialized on first use through the table in StatsProto.
        return StatsProto.viewFieldAccessorTable.ensureFieldAccessorsInitialized(View.class, ViewBuilder.class);
    }

    /**
     * Writes the fields in ascending field-number order, followed by unknown fields. The presence
     * tests match getSerializedSize.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!getNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.name);
        }
        if (!getDescriptionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.description);
        }
        if (this.measure != null) {
            output.writeMessage(3, getMeasure());
        }
        // Each column is written as its own field-4 entry in list order. An empty column string is
        // still written.
        for (int i = 0; i < this.columns.size(); i++) {
            GeneratedMessageV3.writeString(output, 4, this.columns.getRaw(i));
        }
        // Only the aggregation matching aggregationCase is written, so at most one appears in the
        // output.
        if (this.aggregationCase == 5) {
            output.writeMessage(5, (CountAggregation) this.aggregation);
        }
        if (this.aggregationCase == 6) {
            output.writeMessage(6, (SumAggregation) this.aggregation);
        }
        if (this.aggregationCase == 7) {
            output.writeMessage(7, (LastValueAggregation) this.aggregation);
        }
        if (this.aggregationCase == 8) {
            output.writeMessage(8, (DistributionAggregation) this.aggregation);
        }
        this.unknownFields.writeTo(output);
    }

    public boolean hasCountAggregation() {
        return this.aggregationCase == 5;
    }

    public boolean hasDistributionAggregation() {
        return this.aggregationCase == 8;
    }

    public boolean hasLastValueAggregation() {
        return this.aggregationCase == 7;
    }

    public boolean hasMeasure() {
        return this.measure != null;
    }

    public boolean hasSumAggregation() {
        return this.aggregationCase == 6;
    }

    /**
     * The check finds nothing to reject, so a first call records 1 and returns true. A stored 0
     * would make it return false without checking again.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public ViewBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the empty default instance, so the builder begins with every field at its
     * default.
     */
    public static ViewBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype's fields into a fresh builder through mergeView.
     */
    public static ViewBuilder newBuilder(View prototype) {
        ViewBuilder builder = DEFAULT_INSTANCE.toBuilder();
        builder.mergeView(prototype);
        return builder;
    }

    /**
     * The default instance needs no merge, because a new builder already matches it. Any other
     * message is copied in by mergeView.
     */
    @Override
    public ViewBuilder toBuilder() {
        ViewBuilder builder;
        if (this == DEFAULT_INSTANCE) {
            builder = new ViewBuilder();
        } else {
            builder = new ViewBuilder();
            builder.mergeView(this);
        }
        return builder;
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // Creates a builder attached to a parent builder, for use when this view is edited as a
        // nested message.
        return new ViewBuilder(parent);
    }

    /**
     * Reads a varint length prefix before the message, so several views can be read one after
     * another from a single stream.
     */
    public static View parseDelimitedFrom(InputStream input) throws IOException {
        return (View) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static View parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (View) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * The ByteBuffer, ByteString and byte[] overloads throw InvalidProtocolBufferException on
     * malformed data. The stream overloads can also throw IOException.
     */
    public static View parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (View) PARSER.parseFrom(data);
    }

    public static View parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (View) PARSER.parseFrom(data, extensionRegistry);
    }

    public static View parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (View) PARSER.parseFrom(data);
    }

    public static View parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (View) PARSER.parseFrom(data, extensionRegistry);
    }

    public static View parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (View) PARSER.parseFrom(data);
    }

    public static View parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (View) PARSER.parseFrom(data, extensionRegistry);
    }

    public static View parseFrom(InputStream input) throws IOException {
        return (View) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static View parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (View) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static View parseFrom(CodedInputStream input) throws IOException {
        return (View) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static View parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (View) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static View getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<View> parser() {
        return PARSER;
    }

    @Override
    public Parser<View> getParserForType() {
        return PARSER;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Java erases T, so the cast does nothing at run time and the throwable escapes as it is. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Names the states of the aggregation slot. Each number equals the proto field number of that
     * aggregation, and 0 means none is set.
     */
    public static enum AggregationCase implements Internal.EnumLite {
        COUNT_AGGREGATION(5),
        SUM_AGGREGATION(6),
        LAST_VALUE_AGGREGATION(7),
        DISTRIBUTION_AGGREGATION(8),
        AGGREGATION_NOT_SET(0);
        public final int number;

        AggregationCase(int value) {
            this.number = value;
        }

        /**
         * Deprecated alias that simply delegates to forNumber.
         */
        @Deprecated
        public static View.AggregationCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for any number not listed, rather than throwing.
         */
        public static View.AggregationCase forNumber(int value) {
            switch (value) {
                case 0:
                    return AGGREGATION_NOT_SET;
                case 5:
                    return COUNT_AGGREGATION;
                case 6:
                    return SUM_AGGREGATION;
                case 7:
                    return LAST_VALUE_AGGREGATION;
                case 8:
                    return DISTRIBUTION_AGGREGATION;
                default:
                    return null;
            }
        }

        @Override
        public int getNumber() {
            return this.number;
        }
    }
}
