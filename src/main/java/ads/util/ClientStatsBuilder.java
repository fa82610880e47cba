/*
 * Builds ClientStats messages from merges of other messages or from parsed wire bytes, and hands
 * the result out through build or buildPartial. Each singular field has a bit in bitField0_
 * (timestamp 1, the four call counters 2, 4, 8 and 0x10), and buildPartial copies a field only
 * when its bit is set. The timestamp lives either in timestamp_ or, once getTimestampFieldBuilder
 * has run, in timestampBuilder_. The per-token entries likewise live either in perTokenStats_ or
 * in perTokenStatsBuilder_, and each method checks which holder is active before touching them.
 * mergeFrom(Message) routes ClientStats inputs to mergeStats, and mergeFrom(CodedInputStream)
 * routes to parseFields.
 */
package ads.util;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.lb.v1.ClientStats;
import io.grpc.lb.v1.ClientStatsPerToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClientStatsBuilder extends GeneratedMessageV3.Builder implements ClientStatsOrBuilder {
  // Bits 1..0x10 mark the singular fields as set; 0x20 marks perTokenStats_ as a private mutable copy.
  public int bitField0_;
  /**
   * Plain timestamp value, used only while timestampBuilder_ is null; getTimestampFieldBuilder
   * moves it into the builder and nulls this field.
   */
  public Timestamp timestamp_;
  public SingleFieldBuilderV3 timestampBuilder_;
  public long numCallsStarted_;
  public long numCallsFinished_;
  public long numCallsFinishedWithClientFailedToSend_;
  public long numCallsFinishedKnownReceived_;
  /**
   * When non-null, this holds the per-token entries and perTokenStats_ is left null, as
   * resetFields and mergeStats arrange.
   */
  public RepeatedFieldBuilderV3 perTokenStatsBuilder_;
  /**
   * Starts as the shared immutable empty list, so ensurePerTokenStatsMutable must copy it before
   * any add.
   */
  public List perTokenStats_ = Collections.emptyList();

  public ClientStatsBuilder() {
  }

  public ClientStatsBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return LoadBalancerProto.clientStatsFieldAccessorTable
        .ensureFieldAccessorsInitialized(ClientStats.class, ClientStatsBuilder.class);
  }

  /**
   * Returns every field to its default. The timestamp builder is disposed and dropped, to be
   * recreated on demand. The per-token builder is cleared but kept, so it stays the active holder
   * after a reset.
   */
  public final void resetFields() {
    super.clear();
    this.bitField0_ = 0;
    this.timestamp_ = null;
    SingleFieldBuilderV3 timestampBuilder = this.timestampBuilder_;
    if (timestampBuilder != null) {
      timestampBuilder.dispose();
      this.timestampBuilder_ = null;
    }
    this.numCallsStarted_ = 0L;
    this.numCallsFinished_ = 0L;
    this.numCallsFinishedWithClientFailedToSend_ = 0L;
    this.numCallsFinishedKnownReceived_ = 0L;
    RepeatedFieldBuilderV3 perTokenStatsBuilder = this.perTokenStatsBuilder_;
    if (perTokenStatsBuilder == null) {
      this.perTokenStats_ = Collections.emptyList();
    } else {
      // The list is nulled because the still-present perTokenStatsBuilder_ keeps holding the (now
      // empty) entries.
      this.perTokenStats_ = null;
      perTokenStatsBuilder.clear();
    }
    this.bitField0_ &= ~0x20;
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (ClientStatsBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (ClientStatsBuilder) super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return LoadBalancerProto.clientStatsDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return ClientStats.getDefaultInstance();
  }

  @Override
  public final Message build() {
    ClientStats result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final ClientStats buildPartial() {
    ClientStats result = new ClientStats(this);
    if (this.perTokenStatsBuilder_ == null) {
      if ((this.bitField0_ & 0x20) != 0) {
        // Wrapping the list and clearing 0x20 hands this exact list to the message while forcing
        // the builder to copy it before any later add, so later changes here never reach the built
        // message.
        this.perTokenStats_ = Collections.unmodifiableList(this.perTokenStats_);
        this.bitField0_ &= ~0x20;
      }
      result.callsFinishedWithDrop_ = this.perTokenStats_;
    } else {
      result.callsFinishedWithDrop_ = this.perTokenStatsBuilder_.build();
    }
    if (this.bitField0_ != 0) {
      int from_bitField0_ = this.bitField0_;
      if ((from_bitField0_ & 1) != 0) {
        // Reads the timestamp from whichever holder is active.
        result.timestamp_ = this.timestampBuilder_ == null ? this.timestamp_ : (Timestamp) this.timestampBuilder_.build();
      }
      if ((from_bitField0_ & 2) != 0) {
        result.numCallsStarted_ = this.numCallsStarted_;
      }
      if ((from_bitField0_ & 4) != 0) {
        result.numCallsFinished_ = this.numCallsFinished_;
      }
      if ((from_bitField0_ & 8) != 0) {
        result.numCallsFinishedWithClientFailedToSend_ = this.numCallsFinishedWithClientFailedToSend_;
      }
      if ((from_bitField0_ & 0x10) != 0) {
        result.numCallsFinishedKnownReceived_ = this.numCallsFinishedKnownReceived_;
      }
    }
    this.onBuilt();
    return result;
  }

  /**
   * Copies the current list into a fresh ArrayList only the first time after the 0x20 bit was
   * cleared. Later calls do nothing, so a run of adds shares one copy.
   */
  public final void ensurePerTokenStatsMutable() {
    if ((this.bitField0_ & 0x20) == 0) {
      this.perTokenStats_ = new ArrayList<>(this.perTokenStats_);
      this.bitField0_ |= 0x20;
    }
  }

  /**
   * Creates the timestamp builder on first use, seeding it with the stored timestamp, or with the
   * default Timestamp when none is stored. It then nulls timestamp_ so the builder is the only
   * holder.
   */
  public final SingleFieldBuilderV3 getTimestampFieldBuilder() {
    if (this.timestampBuilder_ == null) {
      Timestamp timestamp;
      if (this.timestampBuilder_ == null) {
        timestamp = this.timestamp_ == null ? Timestamp.getDefaultInstance() : this.timestamp_;
      } else {
        timestamp = (Timestamp) this.timestampBuilder_.getMessage();
      }

      this.timestampBuilder_ = new SingleFieldBuilderV3<>(timestamp, this.getParentForChildren(), this.isClean());
      this.timestamp_ = null;
    }
    return this.timestampBuilder_;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof ClientStats) {
      mergeStats((ClientStats) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  /**
   * Merging the default instance does nothing. A zero counter in other counts as unset: with
   * numCallsStarted_ at 5 here, merging an other with 0 keeps 5, while merging an other with 7
   * replaces it with 7, not 12.
   */
  public final void mergeStats(ClientStats other) {
    if (other == ClientStats.getDefaultInstance()) {
      return;
    }
    if (other.hasTimestamp()) {
      Timestamp value = other.getTimestamp();
      if (this.timestampBuilder_ == null) {
        // A timestamp that is already set and non-default here is merged field by field through
        // the timestamp builder. Otherwise other's timestamp simply replaces the stored one.
        if ((this.bitField0_ & 1) != 0 && this.timestamp_ != null && this.timestamp_ != Timestamp.getDefaultInstance()) {
          this.bitField0_ |= 1;
          this.onChanged();
          ((Timestamp.Builder) this.getTimestampFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          this.timestamp_ = value;
        }
      } else {
        this.timestampBuilder_.mergeFrom(value);
      }
      this.bitField0_ |= 1;
      this.onChanged();
    }

    if (other.getNumCallsStarted() != 0L) {
      this.numCallsStarted_ = other.getNumCallsStarted();
      this.bitField0_ |= 2;
      this.onChanged();
    }

    if (other.getNumCallsFinished() != 0L) {
      this.numCallsFinished_ = other.getNumCallsFinished();
      this.bitField0_ |= 4;
      this.onChanged();
    }

    if (other.getNumCallsFinishedWithClientFailedToSend() != 0L) {
      this.numCallsFinishedWithClientFailedToSend_ = other.getNumCallsFinishedWithClientFailedToSend();
      this.bitField0_ |= 8;
      this.onChanged();
    }

    if (other.getNumCallsFinishedKnownReceived() != 0L) {
      this.numCallsFinishedKnownReceived_ = other.getNumCallsFinishedKnownReceived();
      this.bitField0_ |= 0x10;
      this.onChanged();
    }

    if (this.perTokenStatsBuilder_ == null) {
      // Per-token entries from other are appended to the existing ones, never replacing them.
      if (!other.callsFinishedWithDrop_.isEmpty()) {
        if (this.perTokenStats_.isEmpty()) {
          // When this builder has no entries yet, other's list is adopted by reference and the
          // 0x20 bit is cleared, so a later add copies the list before changing it.
          this.perTokenStats_ = other.callsFinishedWithDrop_;
          this.bitField0_ &= ~0x20;
        } else {
          this.ensurePerTokenStatsMutable();
          this.perTokenStats_.addAll(other.callsFinishedWithDrop_);
        }

        this.onChanged();
      }
    } else if (!other.callsFinishedWithDrop_.isEmpty()) {
      // An empty field builder is disposed and other's list is adopted. A new field builder is
      // created only when ClientStats.access$900() returns true. Otherwise perTokenStatsBuilder_
      // ends up null and the plain list holds the entries.
      if (this.perTokenStatsBuilder_.isEmpty()) {
        this.perTokenStatsBuilder_.dispose();
        RepeatedFieldBuilderV3 fieldBuilder = null;
        this.perTokenStatsBuilder_ = null;
        this.perTokenStats_ = other.callsFinishedWithDrop_;
        this.bitField0_ &= ~0x20;
        if (ClientStats.access$900()) {
          if (this.perTokenStatsBuilder_ == null) {
            this.perTokenStatsBuilder_ = new RepeatedFieldBuilderV3<>(this.perTokenStats_,
                (this.bitField0_ & 0x20) != 0, this.getParentForChildren(), this.isClean());
            this.perTokenStats_ = null;
          }
          fieldBuilder = this.perTokenStatsBuilder_;
        }
        this.perTokenStatsBuilder_ = fieldBuilder;
      } else {
        this.perTokenStatsBuilder_.addAllMessages(other.callsFinishedWithDrop_);
      }
    }

    // Unknown fields from other are merged in after all known fields.
    super.mergeUnknownFields(other.getUnknownFields());
    this.onChanged();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  /**
   * Reads tags until tag 0 (end of input) or until the base class declines a tag. Each tag packs
   * the field number and wire type as number * 8 + type. For example, 10 is field 1 as a
   * length-delimited message, 16 is field 2 as a varint, 48 is field 6 as a varint, and 66 is
   * field 8 as a length-delimited message.
   */
  public final void parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    // Fails at once with a NullPointerException when no registry is passed.
    extensionRegistry.getClass();

    try {
      boolean done = false;

      while (!done) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          done = true;
          break;
        case 10:
          // The timestamp is read into its builder, so a repeated field 1 merges into the earlier
          // value rather than replacing it.
          input.readMessage(this.getTimestampFieldBuilder().getBuilder(), extensionRegistry);
          this.bitField0_ |= 1;
          break;
        case 16:
          // A later occurrence of the same counter overwrites an earlier one.
          this.numCallsStarted_ = input.readInt64();
          this.bitField0_ |= 2;
          break;
        case 24:
          this.numCallsFinished_ = input.readInt64();
          this.bitField0_ |= 4;
          break;
        case 48:
          this.numCallsFinishedWithClientFailedToSend_ = input.readInt64();
          this.bitField0_ |= 8;
          break;
        case 56:
          this.numCallsFinishedKnownReceived_ = input.readInt64();
          this.bitField0_ |= 0x10;
          break;
        case 66:
          // Each field 8 occurrence appends one entry, so entries keep their wire order.
          ClientStatsPerToken token = (ClientStatsPerToken) input.readMessage(ClientStatsPerToken.parser(), extensionRegistry);
          if (this.perTokenStatsBuilder_ == null) {
            this.ensurePerTokenStatsMutable();
            this.perTokenStats_.add(token);
          } else {
            this.perTokenStatsBuilder_.addMessage(token);
          }
          break;
        default:
          // Unrecognised tags are kept as unknown fields; a false return ends the loop.
          if (!super.parseUnknownField(input, extensionRegistry, tag)) {
            done = true;
          }
          break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // If the parse exception wraps an IOException, that IOException is rethrown in its place.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing throws, so fields read before the failure stay in the builder.
      this.onChanged();
    }
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    parseFields(input, extensionRegistry);
    return this;
  }
}
