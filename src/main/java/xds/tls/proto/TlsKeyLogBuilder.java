/*
 * Collects the fields of a TlsKeyLog message (a path string plus local and remote lists of
 * CidrRange) and builds TlsKeyLog instances from them. Values come in through mergeTlsKeyLog from
 * another message or through mergeFieldsFrom from wire bytes. buildPartial then hands the
 * collected state to a new message. presenceBits is shared by all of these paths: it records
 * whether path was set and whether each range list is a private mutable copy, so a list taken from
 * or given to a message is copied before it is changed.
 */
package xds.tls.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TlsKeyLogBuilder extends GeneratedMessageV3.Builder implements TlsKeyLogOrBuilder {
  // Bit 0x1: path is set; bits 0x2 and 0x4: the local and remote range lists are mutable copies.
  public int presenceBits;
  /**
   * Declared Object because mergeTlsKeyLog stores the other message's field value here as-is.
   */
  public Object path = "";
  /**
   * Starts as the shared immutable empty list, so any add must first copy it into an ArrayList and
   * set bit 0x2.
   */
  public List localRanges = Collections.emptyList();
  /**
   * When non-null, this builder owns the local range elements and localRanges is null.
   */
  public RepeatedFieldBuilderV3 localRangesBuilder;
  /**
   * Remote ranges use the same list-or-builder scheme as the local pair, guarded by bit 0x4.
   */
  public List remoteRanges = Collections.emptyList();
  public RepeatedFieldBuilderV3 remoteRangesBuilder;

  @Override public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return TlsProto.tlsKeyLogFieldAccessorTable.ensureFieldAccessorsInitialized(
        TlsKeyLog.class, TlsKeyLogBuilder.class);
  }

  public TlsKeyLogBuilder() {}

  public TlsKeyLogBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  /**
   * A list that has a builder is emptied through that builder rather than replaced, so the builder
   * object stays in place.
   */
  public final void resetFields() {
    super.clear();
    presenceBits = 0;
    path = "";
    if (localRangesBuilder == null) {
      localRanges = Collections.emptyList();
    } else {
      localRanges = null;
      localRangesBuilder.clear();
    }
    presenceBits = (presenceBits & ~0x00000002);
    if (remoteRangesBuilder == null) {
      remoteRanges = Collections.emptyList();
    } else {
      remoteRanges = null;
      remoteRangesBuilder.clear();
    }
    presenceBits = (presenceBits & ~0x00000004);
  }

  @Override public final Descriptors.Descriptor getDescriptorForType() {
    return TlsProto.tlsKeyLogDescriptor;
  }

  @Override public final Message getDefaultInstanceForType() {
    return TlsKeyLog.getDefaultInstance();
  }

  @Override public final Message build() {
    TlsKeyLog result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Copies the current state into a new TlsKeyLog without any initialization check; build() adds
   * that check on top.
   */
  @Override public final TlsKeyLog buildPartial() {
    TlsKeyLog result = new TlsKeyLog(this);
    if (localRangesBuilder == null) {
      // A private list is wrapped as unmodifiable and its copy bit cleared before the message
      // shares it, so a later add here copies it again instead of changing the message's ranges.
      if (((presenceBits & 0x00000002) != 0)) {
        localRanges = Collections.unmodifiableList(localRanges);
        presenceBits = (presenceBits & ~0x00000002);
      }
      result.b = localRanges;
    } else {
      result.b = localRangesBuilder.build();
    }
    if (remoteRangesBuilder == null) {
      if (((presenceBits & 0x00000004) != 0)) {
        remoteRanges = Collections.unmodifiableList(remoteRanges);
        presenceBits = (presenceBits & ~0x00000004);
      }
      result.c = remoteRanges;
    } else {
      result.c = remoteRangesBuilder.build();
    }
    int fromBits = presenceBits;
    // path is assigned only when bit 0x1 is set; otherwise the new message keeps its own starting
    // value.
    if (fromBits != 0 && ((fromBits & 0x00000001) != 0)) {
      result.a = path;
    }
    onBuilt();
    return result;
  }

  /**
   * A TlsKeyLog takes the field-wise merge below; any other Message falls back to the base class's
   * descriptor-driven merge.
   */
  @Override public final AbstractMessage.Builder mergeFrom(Message message) {
    if (message instanceof TlsKeyLog) {
      mergeTlsKeyLog((TlsKeyLog) message);
    } else {
      super.mergeFrom(message);
    }
    return this;
  }

  /**
   * A non-empty path replaces the current one, and other's ranges are appended after the existing
   * ones: private local ranges [A] merged with other's [B, C] give [A, B, C].
   */
  public final void mergeTlsKeyLog(TlsKeyLog other) {
    if (other == TlsKeyLog.getDefaultInstance()) return;
    // An empty path counts as unset and leaves the current path alone.
    if (!other.getPath().isEmpty()) {
      path = other.a;
      presenceBits |= 0x00000001;
      onChanged();
    }
    if (localRangesBuilder == null) {
      if (!other.b.isEmpty()) {
        // An empty list adopts other's list without copying, and the copy bit is cleared so that
        // the first later add copies it.
        if (localRanges.isEmpty()) {
          localRanges = other.b;
          presenceBits = (presenceBits & ~0x00000002);
        } else {
          if (!((presenceBits & 0x00000002) != 0)) {
            localRanges = new ArrayList(localRanges);
            presenceBits |= 0x00000002;
          }
          localRanges.addAll(other.b);
        }
        onChanged();
      }
    } else {
      if (!other.b.isEmpty()) {
        // An empty builder is dropped and other's list is adopted; a new builder is wrapped around
        // that list only when TlsKeyLog.access$600() returns true, and the plain field then goes
        // back to null.
        if (localRangesBuilder.isEmpty()) {
          localRangesBuilder.dispose();
          localRangesBuilder = null;
          localRanges = other.b;
          presenceBits = (presenceBits & ~0x00000002);
          if (TlsKeyLog.access$600()) {
            localRangesBuilder = new RepeatedFieldBuilderV3(
                localRanges,
                ((presenceBits & 0x00000002) != 0),
                getParentForChildren(),
                isClean());
            localRanges = null;
          }
        } else {
          localRangesBuilder.addAllMessages(other.b);
        }
      }
    }
    // Remote ranges follow the same steps, using bit 0x4 and TlsKeyLog.access$700().
    if (remoteRangesBuilder == null) {
      if (!other.c.isEmpty()) {
        if (remoteRanges.isEmpty()) {
          remoteRanges = other.c;
          presenceBits = (presenceBits & ~0x00000004);
        } else {
          if (!((presenceBits & 0x00000004) != 0)) {
            remoteRanges = new ArrayList(remoteRanges);
            presenceBits |= 0x00000004;
          }
          remoteRanges.addAll(other.c);
        }
        onChanged();
      }
    } else {
      if (!other.c.isEmpty()) {
        if (remoteRangesBuilder.isEmpty()) {
          remoteRangesBuilder.dispose();
          remoteRangesBuilder = null;
          remoteRanges = other.c;
          presenceBits = (presenceBits & ~0x00000004);
          if (TlsKeyLog.access$700()) {
            remoteRangesBuilder = new RepeatedFieldBuilderV3(
                remoteRanges,
                ((presenceBits & 0x00000004) != 0),
                getParentForChildren(),
                isClean());
            remoteRanges = null;
          }
        } else {
          remoteRangesBuilder.addAllMessages(other.c);
        }
      }
    }
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override public final boolean isInitialized() {
    return true;
  }

  @Override public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite registry)
      throws IOException {
    mergeFieldsFrom(input, registry);
    return this;
  }

  /**
   * Reads tags until tag 0. Each tag is the field number times 8 plus wire type 2, so 10, 18 and
   * 26 are fields 1, 2 and 3. A repeated path tag keeps the last value, while each range tag
   * appends one CidrRange.
   */
  public final void mergeFieldsFrom(
      CodedInputStream input,
      ExtensionRegistryLite registry)
      throws IOException {
    if (registry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // Bytes that are not valid UTF-8 raise InvalidProtocolBufferException.
            path = input.readStringRequireUtf8();
            presenceBits |= 0x00000001;
            break;
          } // case 10
          case 18: {
            CidrRange range =
                input.readMessage(
                    CidrRange.parser(), registry);
            if (localRangesBuilder == null) {
              // Copy before the first add, because the list may be the shared empty list or one
              // adopted from a message.
              if (!((presenceBits & 0x00000002) != 0)) {
                localRanges = new ArrayList(localRanges);
                presenceBits |= 0x00000002;
              }
              localRanges.add(range);
            } else {
              localRangesBuilder.addMessage(range);
            }
            break;
          } // case 18
          case 26: {
            CidrRange range =
                input.readMessage(
                    CidrRange.parser(), registry);
            if (remoteRangesBuilder == null) {
              if (!((presenceBits & 0x00000004) != 0)) {
                remoteRanges = new ArrayList(remoteRanges);
                presenceBits |= 0x00000004;
              }
              remoteRanges.add(range);
            } else {
              remoteRangesBuilder.addMessage(range);
            }
            break;
          } // case 26
          default: {
            // Unrecognized tags go to the unknown-field set; a false result stops the loop.
            if (!super.parseUnknownField(input, registry, tag)) {
              done = true;
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the IOException wrapped inside, if there is one; otherwise rethrows the exception
      // itself.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails partway, so the fields already read stay and the change is
      // still reported.
      onChanged();
    } // finally
  }

  /**
   * Both overrides only narrow the return type; the base class does the work.
   */
  @Override public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (TlsKeyLogBuilder) super.setUnknownFields(unknownFields);
  }

  @Override public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (TlsKeyLogBuilder) super.mergeUnknownFields(unknownFields);
  }
}
