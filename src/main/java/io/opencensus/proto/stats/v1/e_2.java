/*
 * Collects the fields of a Measurement: a repeated message list, a measure name, a Timestamp, and
 * a one-of value that is either a double or a long. The list lives in one place at a time. Either
 * it is the plain List d, with bit 1 of c telling whether d is this builder's own mutable copy, or
 * it is the RepeatedFieldBuilderV3 e created by c(), after which d is null. The one-of keeps its
 * case in a (3 for double, 4 for long, 0 for unset) and its value in b. e(Measurement) merges
 * another message, f parses a stream and merges the result, and buildPartial snapshots everything
 * into a new Measurement.
 */
package io.opencensus.proto.stats.v1;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.stats.proto.StatsProto;

/**
 * Builder for {@link Measurement}.
 */
public final class e_2 extends GeneratedMessageV3.Builder implements
        MessageOrBuilder {
    /**
     * Typed Number so one slot can hold the boxed Double or Long stored by e(Measurement); a says
     * which of the two it is.
     */
    public Number b /* value */;
    /**
     * Only bit 1 is used. It is set when d is an ArrayList this builder made and may mutate. It is
     * clear when d may be shared with a message or is the empty list.
     */
    public int c /* bit field */;
    public RepeatedFieldBuilderV3 e /* list builder */;
    public int a /* value case */ = 0;
    public List d /* list */ = Collections.emptyList();
    public Object f /* measure name */ = "";
    public Timestamp g /* time */ = null;

    public e_2() {
        // When access$200 returns true, c() runs at once, moving the empty list into a
        // RepeatedFieldBuilderV3 and leaving d null.
        if (Measurement.access$200()) {
            c();
        }
    }

    public e_2(
            GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        if (Measurement.access$200()) {
            c();
        }
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return StatsProto.measurementFieldAccessorTable.ensureFieldAccessorsInitialized(
                Measurement.class, e_2.class);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        b();
        return this;
    }

    // Resets every field to its default value.
    public final void b() {
        super.clear();
        // Only the storage currently in use is reset. Once c() has created e, clear empties e and
        // leaves d null.
        RepeatedFieldBuilderV3 listBuilder = e;
        if (listBuilder == null) {
            d = Collections.emptyList();
            c &= ~1;
        } else {
            listBuilder.clear();
        }
        f = "";
        g = null;
        a = 0;
        b = null;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return StatsProto.measurementDescriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Measurement.getDefaultInstance();
    }

    @Override
    public final Message build() {
        Measurement result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Measurement buildPartial() {
        Measurement result = new Measurement(this);
        int bits = c;
        RepeatedFieldBuilderV3 listBuilder = e;
        if (listBuilder == null) {
            // A private mutable d is wrapped unmodifiable and bit 1 is cleared before the message
            // takes it. Any later append in e(Measurement) must then copy it first.
            if ((bits & 1) == 1) {
                d = Collections.unmodifiableList(d);
                c &= ~1;
            }
            result.c = d;
        } else {
            result.c = listBuilder.build();
        }
        result.d = f;
        int valueCase = a;
        // b is copied only for the two value cases. For case 0 the result's b is not assigned
        // here.
        if (valueCase == 3) {
            result.b = b;
        }
        if (valueCase == 4) {
            result.b = b;
        }
        result.e = g;
        result.a = valueCase;
        onBuilt();
        return result;
    }

    @Override
    public final GeneratedMessageV3.Builder clone() {
        return (e_2) super.clone();
    }

    @Override
    public final GeneratedMessageV3.Builder setField(
            Descriptors.FieldDescriptor field,
            Object value) {
        return (e_2) super.setField(field, value);
    }

    @Override
    public final GeneratedMessageV3.Builder clearField(
            Descriptors.FieldDescriptor field) {
        return (e_2) super.clearField(field);
    }

    @Override
    public final GeneratedMessageV3.Builder clearOneof(
            Descriptors.OneofDescriptor oneof) {
        return (e_2) super.clearOneof(oneof);
    }

    @Override
    public final GeneratedMessageV3.Builder setRepeatedField(
            Descriptors.FieldDescriptor field,
            int index, Object value) {
        return (e_2) super.setRepeatedField(field, index, value);
    }

    @Override
    public final GeneratedMessageV3.Builder addRepeatedField(
            Descriptors.FieldDescriptor field,
            Object value) {
        return (e_2) super.addRepeatedField(field, value);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (e_2) super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (e_2) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof Measurement) {
            e((Measurement) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    // Copies every non-default field of the given measurement into this builder.
    public final void e(Measurement other) {
        if (other == Measurement.getDefaultInstance()) {
            return;
        }
        if (e == null) {
            // This is the plain-list path. An empty d takes other's list by reference with bit 1
            // cleared, because that list must not be mutated. Otherwise d is made private before
            // appending. Example: d holds 2 entries shared with a built message (bit 1 clear) and
            // other holds 3. d becomes a new ArrayList of 2, bit 1 is set, and d then grows to 5.
            if (!other.c.isEmpty()) {
                if (d.isEmpty()) {
                    d = other.c;
                    c &= ~1;
                } else {
                    // Copy the shared list before appending to it.
                    if ((c & 1) != 1) {
                        d = new ArrayList<>(d);
                        c |= 1;
                    }
                    d.addAll(other.c);
                }
                onChanged();
            }
        } else if (!other.c.isEmpty()) {
            // An empty list builder is dropped and rebuilt around other's list by reference,
            // rather than having messages added one by one. When access$1000 returns false, e
            // stays null and d keeps other's list.
            if (e.isEmpty()) {
                e.dispose();
                e = null;
                d = other.c;
                c &= ~1;
                e = Measurement.access$1000() ? c() : null;
            } else {
                e.addAllMessages(other.c);
            }
        }
        if (!other.getMeasureName().isEmpty()) {
            f = other.d;
            onChanged();
        }
        // An existing Timestamp is merged with other's rather than replaced: fields set in other's
        // time take effect and the rest are kept.
        if (other.hasTime()) {
            Timestamp time = other.getTime();
            Timestamp current = g;
            if (current != null) {
                g = Timestamp.newBuilder(current).mergeFrom(time).buildPartial();
            } else {
                g = time;
            }
            onChanged();
        }
        // Setting a to 3 or 4 replaces whatever case and value this builder held, so a double
        // overwrites an earlier long and the reverse. VALUE_NOT_SET leaves a and b untouched.
        switch (other.getValueCase()) {
            case DOUBLE_VALUE: {
                double doubleValue = other.getDoubleValue();
                a = 3;
                b = doubleValue;
                onChanged();
                break;
            }
            case INT_VALUE: {
                long intValue = other.getIntValue();
                a = 4;
                b = intValue;
                onChanged();
                break;
            }
            default: {
                break;
            }
        }
        super.mergeUnknownFields(Measurement.a(other));
        onChanged();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        f(input, extensionRegistry);
        return this;
    }

    // Parses a measurement from the stream and merges it; a partly parsed measurement is merged before rethrowing.
    public final void f(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        Measurement unfinishedMessage = null;
        Measurement parsedMessage;
        try {
            try {
                parsedMessage = (Measurement) Measurement.h.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                unfinishedMessage = (Measurement) e.getUnfinishedMessage();
                // unwrapIOException surfaces the stream's own IOException when one caused the
                // failure. The outer catch then merges the partial measurement and rethrows.
                throw e.unwrapIOException();
            }
        } catch (Throwable e) {
            if (unfinishedMessage != null) {
                e(unfinishedMessage);
            }
            throw e;
        }
        e(parsedMessage);
    }

    // Lazily creates the builder for the repeated list field.
    public final RepeatedFieldBuilderV3 c() {
        // Bit 1 is handed over with d, telling the new builder whether the list is already a
        // mutable copy. Setting d to null afterwards makes e the only holder, so b() and
        // e(Measurement) then take their list-builder branches.
        if (e == null) {
            e = new RepeatedFieldBuilderV3<>(
                    d,
                    (c & 1) == 1,
                    getParentForChildren(),
                    isClean());
            d = null;
        }
        return e;
    }
}
