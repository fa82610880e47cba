/*
 * Builds StackTrace.StackFrames messages from a list of frames and a dropped-frames count. Other
 * StackFrames messages can be merged into that state, and immutable messages are built from it.
 * Frames live in the plain list b until c() is called; after that they live in a
 * RepeatedFieldBuilderV3 that takes over the list, so the merge, clear and build methods check c
 * first to pick the active store. Bit 0 of a records whether b is a private mutable copy, which
 * lets a merge share an incoming list until it has to append. Stream parsing decodes one message
 * and then merges it.
 */
package io.opencensus.proto.trace.v1;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import tl.TraceProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class q0_2 extends GeneratedMessageV3.Builder implements r0_2
{
    // bit 0 is set while b is a mutable copy owned by this builder
    public int a;
    // dropped frames count
    public int d;
    // frames, used while no field builder exists
    public List b;
    // field builder for the frames, once created
    public RepeatedFieldBuilderV3 c;

    public q0_2()
    {
        // Start from the shared empty list with bit 0 clear, so the first append makes a copy.
        // When StackTrace.StackFrames.d() returns true, the field builder is created at once and
        // takes over the list.
        this.b = Collections.emptyList();
        if (StackTrace.StackFrames.d())
            this.c();
    }

    public q0_2(GeneratedMessageV3.BuilderParent parent)
    {
        super(parent);
        this.b = Collections.emptyList();
        if (StackTrace.StackFrames.d())
            this.c();
    }

    /**
     * Merges another StackFrames: its frames go after the current ones, a nonzero dropped count
     * replaces d, and its unknown fields are merged. Passing the default instance changes nothing.
     */
    public final void e(StackTrace.StackFrames stackFrames)
    {
        if (stackFrames != StackTrace.StackFrames.getDefaultInstance()) {
            if (this.c == null) {
                if (!stackFrames.a.isEmpty()) {
                    if (b.isEmpty()) {
                        // With no frames held yet, the incoming list is shared, not copied, and
                        // bit 0 is cleared. For example, merging [x] then [y] first shares [x],
                        // then copies it into a new ArrayList and gives [x, y].
                        b = stackFrames.a;
                        a = (-2) & a;
                    } else {
                        // Copy once before appending, so a list shared with another message is not
                        // changed in place.
                        if ((a & 1) != 1) {
                            b = new ArrayList(b);
                            a = 1 | a;
                        }
                        b.addAll(stackFrames.a);
                    }
                    this.onChanged();
                }
            } else if (!stackFrames.a.isEmpty()) {
                // An empty field builder is disposed and the incoming list is adopted as in the
                // list path. A new builder is made only when StackTrace.StackFrames.access$2100()
                // returns true; otherwise c stays null.
                if (this.c.isEmpty()) {
                    this.c.dispose();
                    this.c = null;
                    b = stackFrames.a;
                    a = (-2) & a;
                    this.c = (StackTrace.StackFrames.access$2100() ? this.c() : null);
                } else {
                    this.c.addAllMessages(stackFrames.a);
                }
            }
            // Zero counts as unset, so merging a message whose count is 0 keeps the current d.
            if (stackFrames.getDroppedFramesCount() != 0) {
                d = stackFrames.getDroppedFramesCount();
                this.onChanged();
            }
            super.mergeUnknownFields(StackTrace.StackFrames.e(stackFrames));
            this.onChanged();
        }
    }

    /**
     * On the first call, hands the current list and its ownership bit to a new field builder, then
     * sets b to null, so from then on frames go only through c. Later calls return the same
     * builder.
     */
    public final RepeatedFieldBuilderV3 c()
    {
        if (c == null) {
            RepeatedFieldBuilderV3 fieldBuilder = new RepeatedFieldBuilderV3(b, (a & 1) == 1, getParentForChildren(), isClean());
            b = null;
            c = fieldBuilder;
        }
        return c;
    }

    /**
     * Empties whichever frame store is active and sets d to zero. An existing field builder is
     * cleared in place rather than dropped.
     */
    public final void b()
    {
        super.clear();
        if (c == null) {
            b = Collections.emptyList();
            a = a & (-2);
        } else {
            c.clear();
        }
        d = 0;
    }

    public final Message getDefaultInstanceForType()
    {
        return StackTrace.StackFrames.getDefaultInstance();
    }

    public final Descriptors.Descriptor getDescriptorForType()
    {
        return TraceProto.D;
    }

    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return TraceProto.E.ensureFieldAccessorsInitialized(StackTrace.StackFrames.class, q0_2.class);
    }

    public final boolean isInitialized()
    {
        return true;
    }

    /**
     * A StackFrames argument goes through the field-by-field merge in e(); any other Message goes
     * to the superclass merge.
     */
    public final AbstractMessage.Builder mergeFrom(Message message)
    {
        if (message instanceof StackTrace.StackFrames)
            e((StackTrace.StackFrames) message);
        else
            super.mergeFrom(message);
        return this;
    }

    public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object value)
    {
        return (q0_2) super.addRepeatedField(fieldDescriptor, value);
    }

    public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor fieldDescriptor)
    {
        return (q0_2) super.clearField(fieldDescriptor);
    }

    public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor)
    {
        return (q0_2) super.clearOneof(oneofDescriptor);
    }

    public final GeneratedMessageV3.Builder clone() {
        return (q0_2)super.clone();
    }

    public final Message build()
    {
        StackTrace.StackFrames stackFrames = this.buildPartial();
        if (stackFrames.isInitialized()) {
            return stackFrames;
        } else {
            throw AbstractMessage.Builder.newUninitializedMessageException(stackFrames);
        }
    }

    /**
     * An owned list is wrapped as unmodifiable and bit 0 is cleared before it is handed over. The
     * built message and the builder then share the list, and the next append in e() copies it
     * instead of changing the built message.
     */
    public final StackTrace.StackFrames buildPartial()
    {
        StackTrace.StackFrames stackFrames = new StackTrace.StackFrames(this);
        int bitField0 = this.a;
        RepeatedFieldBuilderV3 fieldBuilder = this.c;
        if (fieldBuilder == null) {
            if ((bitField0 & 1) == 1) {
                b = Collections.unmodifiableList(b);
                this.a = this.a & (-2);
            }
            stackFrames.a = b;
        } else
            stackFrames.a = (List)fieldBuilder.build();
        stackFrames.b = d;
        this.onBuilt();
        return stackFrames;
    }

    public final GeneratedMessageV3.Builder clear()
    {
        this.b();
        return this;
    }

    /**
     * If decoding fails, the finally block merges the partly decoded message before the unwrapped
     * IOException propagates, so fields read before the error still reach the builder.
     */
    public final void f(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        StackTrace.StackFrames stackFrames = null;
        StackTrace.StackFrames stackFrames1;
        try {
            try {
                stackFrames1 = (StackTrace.StackFrames) StackTrace.StackFrames.e.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                stackFrames = (StackTrace.StackFrames) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            }
        } finally {
            if (stackFrames != null) {
                e(stackFrames);
            }
        }
        e(stackFrames1);
    }

    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        f(input, extensionRegistry);
        return this;
    }

    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields)
    {
        return (q0_2) super.mergeUnknownFields(unknownFields);
    }

    public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object value)
    {
        return (q0_2) super.setField(fieldDescriptor, value);
    }

    public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object value)
    {
        return (q0_2) super.setRepeatedField(fieldDescriptor, i, value);
    }

    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields)
    {
        // Routes through setUnknownFieldsProto3 rather than the plain setter.
        return (q0_2) super.setUnknownFieldsProto3(unknownFields);
    }
}
