/*
 * Builds Permission.Set, a list of Permission rules, by merging other sets or parsing repeated
 * field 1 from a stream. The list lives either in rules_, shared copy-on-write with bit 0 of
 * bitField marking a private mutable copy, or in rulesBuilder once one exists, and every method
 * checks which of the two holds it. buildPartial freezes the plain list so the returned Set and
 * the builder can share it, and the next edit copies it again.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import RbacProto.PermissionSetOrBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PermissionSetBuilder extends GeneratedMessageV3.Builder implements
    PermissionSetOrBuilder {
  // Bit 0 is set while rules_ is a private mutable copy.
  public int bitField;
  /**
   * Starts as the immutable empty list; it is replaced by a private ArrayList before any add.
   */
  public List<Permission> rules_ = Collections.emptyList();
  /**
   * When present, this holds the rules instead of rules_, and rules_ is null.
   */
  public RepeatedFieldBuilderV3<Permission, PermissionBuilder,
      PermissionOrBuilder> rulesBuilder;

  public PermissionSetBuilder() {
    super();
  }

  public PermissionSetBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  /**
   * After reset the rules are the shared empty list, or an emptied rulesBuilder, and bit 0 is
   * clear, so the next add makes a fresh copy.
   */
  public final void resetFields() {
    super.clear();
    bitField = 0;
    if (rulesBuilder == null) {
      rules_ = Collections.emptyList();
    } else {
      rules_ = null;
      rulesBuilder.clear();
    }
    bitField = (bitField & ~0x00000001);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return RbacProto.RbacProto.permissionSetDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return RbacProto.RbacProto.permissionSetFieldAccessorTable
        .ensureFieldAccessorsInitialized(Permission.Set.class, PermissionSetBuilder.class);
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return Permission.Set.getDefaultInstance();
  }

  @Override
  public final Message build() {
    Permission.Set result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final Permission.Set buildPartial() {
    // Freezing the list and clearing bit 0 lets the Set keep this exact list; any later add in
    // this builder first copies it, so the built Set never changes.
    Permission.Set result = new Permission.Set(this);
    if (rulesBuilder == null) {
      if (((bitField & 0x00000001) != 0)) {
        rules_ = Collections.unmodifiableList(rules_);
        bitField = (bitField & ~0x00000001);
      }
      result.rules_ = rules_;
    } else {
      result.rules_ = rulesBuilder.build();
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof Permission.Set) {
      mergeSet((Permission.Set)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  /**
   * Appends other's rules after the existing ones, keeping duplicates. For example, with rules_ =
   * [a] shared and other = [b, c], bit 0 is clear, so [a] is copied into a new ArrayList, bit 0 is
   * set, and the list becomes [a, b, c].
   */
  public final void mergeSet(Permission.Set other) {
    if (other == Permission.Set.getDefaultInstance()) {
      return;
    }
    if (rulesBuilder == null) {
      if (!other.rules_.isEmpty()) {
        if (rules_.isEmpty()) {
          // When this builder has no rules yet, other's list is adopted without copying; clearing
          // bit 0 ensures it is copied before any later change.
          rules_ = other.rules_;
          bitField = (bitField & ~0x00000001);
        } else {
          if ((bitField & 0x00000001) == 0) {
            rules_ = new ArrayList<Permission>(rules_);
            bitField |= 0x00000001;
          }
          rules_.addAll(other.rules_);
        }
        onChanged();
      }
    } else {
      if (!other.rules_.isEmpty()) {
        // An empty rulesBuilder is discarded in favour of adopting other's list directly, and is
        // recreated around that list only when the base class requires field builders.
        if (rulesBuilder.isEmpty()) {
          rulesBuilder.dispose();
          rulesBuilder = null;
          rules_ = other.rules_;
          bitField = (bitField & ~0x00000001);
          if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            rulesBuilder = new RepeatedFieldBuilderV3<>(
                rules_,
                ((bitField & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
            rules_ = null;
          }
        } else {
          rulesBuilder.addAllMessages(other.rules_);
        }
      }
    }
    // Unknown fields are merged even when other contributes no rules.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    // Reports true unconditionally: the set has no required fields to check.
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    mergeFromCodedInput(input, extensionRegistry);
    return this;
  }

  /**
   * Reads tags until end of input (tag 0) or an end-group tag; tag 10 is field 1 as a
   * length-delimited message, and each occurrence appends one parsed Permission, so order on the
   * wire is kept.
   */
  public final void mergeFromCodedInput(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    if (extensionRegistry == null) {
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
          default: {
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
          case 10: {
            // Each rule is parsed with the Permission parser before being added, so a malformed
            // nested rule fails before the list is touched.
            Permission rule =
                input.readMessage(
                    Permission.parser(),
                    extensionRegistry);
            if (rulesBuilder == null) {
              // Copy-on-write step: a shared or frozen list is copied into a private ArrayList
              // once, and later rules in the same parse reuse it.
              if ((bitField & 0x00000001) == 0) {
                rules_ = new ArrayList<Permission>(rules_);
                bitField |= 0x00000001;
              }
              rules_.add(rule);
            } else {
              rulesBuilder.addMessage(rule);
            }
            break;
          } // case 10
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      // Runs on success and failure alike, so a parent is notified of rules appended before an
      // error.
      onChanged();
    } // finally
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }
}
