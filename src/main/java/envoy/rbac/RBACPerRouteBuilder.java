/*
 * Assembles the per-route RBAC override message, whose single field is the HTTP RBAC filter
 * configuration. The field is held either as an immutable value or in a lazily created
 * SingleFieldBuilderV3, with presence bit 1 marking it set. Data enters by merging another
 * per-route message or by parsing field 2 from the wire. buildPartial copies the field only when
 * the bit is set.
 */
package envoy.rbac;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.http.rbac.v3.RBAC;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.http.rbac.v3.RBACPerRoute;

import java.io.IOException;

public final class RBACPerRouteBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {

  // Bit flags recording which fields have been set.
  public int presenceBits;
  /**
   * Held value of the filter configuration; null whenever rulesBuilder exists.
   */
  public RBAC rules;
  public SingleFieldBuilderV3 rulesBuilder;

  public RBACPerRouteBuilder() { }

  public RBACPerRouteBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final RBACPerRoute buildPartial() {
    // With bit 1 clear, the result keeps its default, with no filter configuration set.
    RBACPerRoute result = new RBACPerRoute(this);
    int totalBits = this.presenceBits;
    if (totalBits != 0) {
      if ((totalBits & 1) != 0) {
        // A live builder is built so nested edits are included; otherwise the held value is shared
        // directly.
        result.rbac_ = this.rulesBuilder == null ? this.rules : (RBAC)this.rulesBuilder.build();
      }
    }

    this.onBuilt();
    return result;
  }

  /**
   * Disposes any nested builder so it stops notifying this one, then clears the value and the
   * presence bit.
   */
  public final void resetFields() {
    super.clear();
    this.presenceBits = 0;
    this.rules = null;
    if (this.rulesBuilder != null) {
      this.rulesBuilder.dispose();
      this.rulesBuilder = null;
    }
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    this.resetFields();
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return RBACProto.rbacPerRouteDescriptor;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return RBACPerRoute.getDefaultInstance();
  }

  @Override
  public final Message build() {
    RBACPerRoute result = this.buildPartial();
    // Throws an UninitializedMessageException if the built message reports itself uninitialized.
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    } else {
      return result;
    }
  }

  /**
   * Skips the default instance by identity; otherwise other's configuration is merged into a held
   * non-default value or replaces it, and unknown fields are appended.
   */
  public final void mergeRbacPerRoute(RBACPerRoute other) {
    if (other != RBACPerRoute.getDefaultInstance()) {
      if (other.hasRbac()) {
        RBAC value = other.getRbac();
        if (this.rulesBuilder == null) {
          // Only a set, non-default value is merged into; a nested builder is created from it and
          // the incoming configuration is merged through RBACFilterBuilder.mergeRbacMessage.
          if ((this.presenceBits & 1) != 0 && this.rules != null && this.rules != RBAC.getDefaultInstance()) {
            this.presenceBits |= 1;
            this.onChanged();
            ((RBACFilterBuilder)this.getRbacBuilder().getBuilder()).mergeRbacMessage(value);
          } else {
            // No usable value held, so the incoming immutable message is stored without copying.
            this.rules = value;
          }
        } else {
          // An existing builder always merges, regardless of the presence bit.
          this.rulesBuilder.mergeFrom(value);
        }

        this.presenceBits |= 1;
        this.onChanged();
      }

      super.mergeUnknownFields(other.getUnknownFields());
      this.onChanged();
    }
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof RBACPerRoute) {
      this.mergeRbacPerRoute((RBACPerRoute)other);
    } else {
      super.mergeFrom(other);
    }

    return this;
  }

  /**
   * Merges wire fields into the current state; a null registry throws before any read.
   */
  public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    if (extensionRegistry == null) {
      throw new NullPointerException();
    } else {
      boolean done = false;

      try {
        while(!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 18 is (2 << 3) | 2, field 2 length-delimited; tag 10 is not matched here and
            // falls to the default branch, so it is kept as an unknown field.
            case 18:
              input.readMessage(this.getRbacBuilder().getBuilder(), extensionRegistry);
              this.presenceBits |= 1;
              break;
            default:
              // Unknown tags are preserved; a false return, such as on an end-group tag, ends
              // parsing.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
          }
        }
      } catch (InvalidProtocolBufferException ex) {
        // When the parse error wraps an underlying IOException, that exception is rethrown
        // instead.
        throw ex.unwrapIOException();
      } finally {
        // Runs even on failure, so fields read before the error remain and the parent is notified.
        this.onChanged();
      }

    }
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (RBACPerRouteBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (RBACPerRouteBuilder) super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return RBACProto.rbacPerRouteFieldAccessorTable.ensureFieldAccessorsInitialized(RBACPerRoute.class, RBACPerRouteBuilder.class);
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    this.mergeFromStream(input, extensionRegistry);
    return this;
  }

  /**
   * Lazily creates the nested builder from the held value or the default, then nulls the value; it
   * leaves presence bit 1 for the caller to set.
   */
  public final SingleFieldBuilderV3 getRbacBuilder() {
    if (this.rulesBuilder == null) {
      this.rulesBuilder = new SingleFieldBuilderV3<>(this.rules == null ? RBAC.getDefaultInstance() : this.rules, this.getParentForChildren(), this.isClean());
      this.rules = null;
    }

    return this.rulesBuilder;
  }
}
