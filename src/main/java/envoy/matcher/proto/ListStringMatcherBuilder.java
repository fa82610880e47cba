/*
 * Builds ListStringMatcher messages, whose content is a repeated list of StringMatcher entries
 * stored in the message's field a. The entries live either in a plain list or, when one exists, in
 * a RepeatedFieldBuilderV3, and every path checks stringMatchersBuilder for null to decide which.
 * Bit 0 of bitField records that the plain list is a private mutable copy. It is cleared whenever
 * the list is shared with a built or merged message, so the next add copies before writing.
 */
package envoy.matcher.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.ListStringMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListStringMatcherBuilder extends GeneratedMessageV3.Builder
    implements ListStringMatcherOrBuilder {
  /**
   * Only bit 0 is read or written in this class.
   */
  public int bitField;

  public List stringMatchers;

  /**
   * When this is non-null it holds the entries, and stringMatchers is set to null.
   */
  public RepeatedFieldBuilderV3 stringMatchersBuilder;

  public ListStringMatcherBuilder() {
    // The shared empty list is immutable and bit 0 starts clear, so the first add copies it.
    this.stringMatchers = Collections.emptyList();
  }

  public ListStringMatcherBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
    this.stringMatchers = Collections.emptyList();
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return StringMatcherProto.fieldAccessorTable
        .ensureFieldAccessorsInitialized(ListStringMatcher.class, ListStringMatcherBuilder.class);
  }

  /**
   * An existing field builder is kept and emptied rather than dropped.
   */
  public final void reset() {
    super.clear();
    this.bitField = 0;
    if(this.stringMatchersBuilder == null) {
      this.stringMatchers = Collections.emptyList();
    } else {
      this.stringMatchers = null;
      this.stringMatchersBuilder.clear();
    }
    // -2 has every bit set except bit 0, so only bit 0 is cleared: 3 & -2 gives 2.
    this.bitField &= -2;
  }

  @Override
  public final ListStringMatcherBuilder clear() {
    this.reset();
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return StringMatcherProto.descriptor;
  }

  @Override
  public final ListStringMatcher getDefaultInstanceForType() {
    return ListStringMatcher.getDefaultInstance();
  }

  @Override
  public final ListStringMatcher build() {
    ListStringMatcher result = this.buildPartial();
    if(!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final ListStringMatcher buildPartial() {
    // The list goes to the message uncopied; freezing it and clearing bit 0 means a later add here
    // copies first and leaves the built message unchanged.
    ListStringMatcher result = new ListStringMatcher(this);
    if(this.stringMatchersBuilder == null) {
      if((this.bitField & 1) != 0) {
        this.stringMatchers =
            Collections.unmodifiableList(this.stringMatchers);
        this.bitField &= -2;
      }
      result.a = this.stringMatchers;
    } else {
      result.a = this.stringMatchersBuilder.build();
    }
    this.onBuilt();
    return result;
  }

  @Override
  public final ListStringMatcherBuilder mergeFrom(Message other) {
    if(other instanceof ListStringMatcher) {
      this.mergeListStringMatcher((ListStringMatcher)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final ListStringMatcherBuilder mergeFrom(CodedInputStream input,
                                                  ExtensionRegistryLite extensionRegistry)
      throws IOException {
    this.parseFromStream(input, extensionRegistry);
    return this;
  }

  public final void parseFromStream(CodedInputStream input,
                                    ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // getClass on a null registry throws NullPointerException, so a null registry fails before any
    // byte is read.
    extensionRegistry.getClass();
    boolean done = false;
    try {
      readLoop:
      while(!done) {
        int tag = input.readTag();
        switch(tag) {
        // A tag of 0 means the input has ended.
        case 0: {
          done = true;
          break readLoop;
        }
        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited StringMatcher; each
        // occurrence appends one entry, so repeats build up in wire order.
        case 10: {
          StringMatcher value = input.readMessage(StringMatcher.parser(),
                                                  extensionRegistry);
          if(this.stringMatchersBuilder == null) {
            this.ensureStringMatchersIsMutable();
            this.stringMatchers.add(value);
          } else {
            this.stringMatchersBuilder.addMessage(value);
          }
          break;
        }
        default: {
          // Fields this class does not know are kept in the unknown set; false comes back at an
          // end-group tag, which ends this message.
          if(super.parseUnknownField(input, extensionRegistry, tag)) {
            break;
          }
          done = true;
          break readLoop;
        }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // If the error wraps an IOException, that underlying exception is rethrown instead.
      throw e.unwrapIOException();
    } finally {
      // This runs even when parsing fails, so entries already added still notify the parent.
      this.onChanged();
    }
  }

  private void ensureStringMatchersIsMutable() {
    if((this.bitField & 1) == 0) {
      // The current list may be the immutable empty list or another message's list, so it is
      // copied before any write.
      this.stringMatchers = (List)new ArrayList(this.stringMatchers);
      this.bitField |= 1;
    }
  }

  public final void mergeListStringMatcher(ListStringMatcher other) {
    if(other == ListStringMatcher.getDefaultInstance()) {
      return;
    }
    if(this.stringMatchersBuilder == null) {
      if(! other.a.isEmpty()) {
        if(this.stringMatchers.isEmpty()) {
          // Our list is empty, so the other message's list is shared, not copied; clearing bit 0
          // forces a copy on the next add.
          this.stringMatchers = other.a;
          this.bitField &= -2;
        } else {
          this.ensureStringMatchersIsMutable();
          this.stringMatchers.addAll(other.a);
        }
        this.onChanged();
      }
    } else if(! other.a.isEmpty()) {
      // An empty field builder is discarded and the other list adopted; the check below decides
      // whether a new field builder wraps that list or the plain list stays in use.
      if(this.stringMatchersBuilder.isEmpty()) {
        this.stringMatchersBuilder.dispose();
        this.stringMatchersBuilder = null;
        this.stringMatchers = other.a;
        this.bitField &= -2;
        RepeatedFieldBuilderV3 fieldBuilder = null;
        // Switch to a field builder only when the message class always uses them.
        if(ListStringMatcher.access$400()) {
          if(this.stringMatchersBuilder == null) {
            // The second argument tells the field builder whether the list is already a private
            // copy; here it is false because bit 0 was just cleared.
            this.stringMatchersBuilder = new RepeatedFieldBuilderV3(
                this.stringMatchers, (this.bitField & 1) != 0,
                this.getParentForChildren(), this.isClean());
            this.stringMatchers = null;
          }
          fieldBuilder = this.stringMatchersBuilder;
        }
        this.stringMatchersBuilder = fieldBuilder;
      } else {
        this.stringMatchersBuilder.addAllMessages(other.a);
      }
    }
    this.mergeUnknownFields(other.getUnknownFields());
    this.onChanged();
  }

  @Override
  public final ListStringMatcherBuilder setUnknownFields(UnknownFieldSet unknownFields) {
    return (ListStringMatcherBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final ListStringMatcherBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (ListStringMatcherBuilder) super.mergeUnknownFields(unknownFields);
  }
}
