/*
 * Accumulates the contents of a CheckedExpr message: two int64-keyed map fields plus two nested
 * messages. Values arrive by wire parsing (mergeFrom(CodedInputStream) delegates to
 * parseFieldsFrom), by merging another message, or through the lazily created mutable maps and
 * nested-field builders, and each route records presence in bitField0_. buildPartial reads those
 * bits to decide what the new message receives, and it freezes the map fields so that the next
 * mutation works on a copy. onChanged follows each change so that a parent builder, if present, is
 * told.
 */
package expr.builders;

import androidx.fragment.app.y_2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.com.google.api.expr.v1alpha1.CheckedExpr;
import io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Expr;
import io.grpc.xds.shaded.com.google.api.expr.v1alpha1.SourceInfo;

import java.io.IOException;

public final class CheckedExprBuilder extends GeneratedMessageV3.Builder
    implements CheckedExprOrBuilder {

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ExprProto.FIELD_ACCESSOR_TABLE
        .ensureFieldAccessorsInitialized(CheckedExpr.class, CheckedExprBuilder.class);
  }

  @Override
  public final MapField internalGetMapField(int number) {
    // A read-only lookup: when nothing has been allocated yet it returns a shared empty map field,
    // so reading neither allocates nor marks presence. Any number other than 2 or 3 throws a
    // RuntimeException.
    switch (number) {
      case 2:
        return references == null
            ? MapField.emptyMapField(ReferenceEntryDefaults.DEFAULT_ENTRY)
            : references;
      case 3:
        return typeMap == null
            ? MapField.emptyMapField(TypeEntryDefaults.DEFAULT_ENTRY)
            : typeMap;
      default:
        throw new RuntimeException(y_2.k("Invalid map field number: ", number));
    }
  }

  @Override
  public final MapField internalGetMutableMapField(int number) {
    // Unlike internalGetMapField, this path allocates or copies the map and sets its presence bit,
    // through the accessors below.
    switch (number) {
      case 2:
        return internalGetMutableReferences();
      case 3:
        return internalGetMutableTypeMap();
      default:
        throw new RuntimeException(y_2.k("Invalid map field number: ", number));
    }
  }

  public final void parseFieldsFrom(CodedInputStream input, ExtensionRegistryLite extRegistry)
      throws IOException {
    // Fails fast with a NullPointerException when the registry is null, before any input is
    // consumed.
    extRegistry.getClass();
    boolean discardUnknownFields = false;
    // The loop ends on tag 0, which readTag returns at end of input, or when parseUnknownField
    // returns false, as it does for an end-group tag.
    while (!discardUnknownFields) {
      try {
        try {
          int tag = input.readTag();
          // Tags: 18 references, 26 type map, 34 expr, 42 source info.
          switch (tag) {
            case 0:
              discardUnknownFields = true;
              break;
            case 18:
              MapEntry references =
                  (MapEntry) input.readMessage(ReferenceEntryDefaults.DEFAULT_ENTRY.getParserForType(), extRegistry);
              // Map.put keeps the last value per key: if two key-5 entries arrive, the second
              // replaces the first.
              internalGetMutableReferences().getMutableMap().put(references.getKey(), references.getValue());
              bitField0_ |= 0x00000001;
              break;
            case 26:
              MapEntry typeMap =
                  (MapEntry) input.readMessage(TypeEntryDefaults.DEFAULT_ENTRY.getParserForType(), extRegistry);
              internalGetMutableTypeMap().getMutableMap().put(typeMap.getKey(), typeMap.getValue());
              bitField0_ |= 0x00000002;
              break;
            case 34:
              // readMessage merges into the existing nested builder, so a repeated field 34 is
              // merged with the earlier value rather than replacing it.
              input.readMessage(getExprFieldBuilder().getBuilder(), extRegistry);
              bitField0_ |= 0x00000008;
              break;
            case 42:
              input.readMessage(getSourceInfoFieldBuilder().getBuilder(), extRegistry);
              bitField0_ |= 0x00000004;
              break;
            default:
              if (!super.parseUnknownField(input, extRegistry, tag)) {
                discardUnknownFields = true;
              }
          }
        } catch (InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        }
      } catch (Throwable e) {
        // Fields parsed before the failure stay in the builder, so the parent is notified before
        // the exception propagates.
        onChanged();
        throw e;
      }
    }
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  /**
   * Presence bits: 0x1 references, 0x2 typeMap, 0x4 source info, 0x8 expr; buildPartial copies
   * only the fields whose bit is set.
   */
  public int bitField0_;

  /**
   * Null until first mutable access. After buildPartial freezes it, the built message shares it
   * until the next mutable access copies it.
   */
  public MapField references;

  public MapField typeMap;

  /**
   * Within this class at most one of sourceInfo and sourceInfoBuilder holds the value, because
   * creating the builder nulls this field. The same holds for expr and exprBuilder.
   */
  public SourceInfo sourceInfo;
  public SingleFieldBuilderV3 sourceInfoBuilder;

  public Expr expr;
  public SingleFieldBuilderV3 exprBuilder;

  public CheckedExprBuilder() {
  }

  public CheckedExprBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  public final void clearFields() {
    super.clear();
    bitField0_ = 0;
    // Clearing through the mutable accessors sets bits 0x1 and 0x2 again, so after clearFields
    // bitField0_ is 0x3 and buildPartial still installs two empty maps.
    internalGetMutableReferences().clear();
    internalGetMutableTypeMap().clear();
    sourceInfo = null;
    if (sourceInfoBuilder != null) {
      // dispose detaches the nested builder from this parent so that later edits to it no longer
      // notify this builder.
      sourceInfoBuilder.dispose();
      sourceInfoBuilder = null;
    }
    expr = null;
    if (exprBuilder != null) {
      exprBuilder.dispose();
      exprBuilder = null;
    }
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }

  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return ExprProto.DESCRIPTOR;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return CheckedExpr.getDefaultInstance();
  }

  @Override
  public final Message build() {
    CheckedExpr result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final CheckedExpr buildPartial() {
    CheckedExpr result = new CheckedExpr(this);
    // For example, with bits 0x5 only the references map and the source info are copied; typeMap
    // and expr stay unset on the result.
    int from_bitField0_ = bitField0_;
    if (from_bitField0_ != 0) {
      if ((from_bitField0_ & 0x00000001) != 0) {
        MapField builtReferences = references;
        if (builtReferences == null) {
          builtReferences = MapField.emptyMapField(ReferenceEntryDefaults.DEFAULT_ENTRY);
        }
        result.a = builtReferences;
        // Freezing happens after the map is handed over, so a later internalGetMutableReferences
        // call sees isMutable false and copies it instead of changing the built message.
        builtReferences.makeImmutable();
      }
      if ((from_bitField0_ & 0x00000002) != 0) {
        MapField builtTypeMap = typeMap;
        if (builtTypeMap == null) {
          builtTypeMap = MapField.emptyMapField(TypeEntryDefaults.DEFAULT_ENTRY);
        }
        result.b = builtTypeMap;
        builtTypeMap.makeImmutable();
      }
      if ((from_bitField0_ & 0x00000004) != 0) {
        // When a nested builder exists it holds the current value and is built; otherwise the
        // plain field is used.
        result.c = sourceInfoBuilder == null
            ? sourceInfo
            : (SourceInfo) sourceInfoBuilder.build();
      }
      if ((from_bitField0_ & 0x00000008) != 0) {
        result.d = exprBuilder == null
            ? expr
            : (Expr) exprBuilder.build();
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extRegistry)
      throws IOException {
    parseFieldsFrom(input, extRegistry);
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // Exact CheckedExpr instances take the typed fast path; any other message is merged
    // reflectively by the superclass.
    if (other instanceof CheckedExpr) {
      mergeFrom((CheckedExpr) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(CheckedExpr other) {
    // An identity check: merging the default instance changes nothing, so even the presence bits
    // are left alone.
    if (other == CheckedExpr.getDefaultInstance()) return;
    // Both maps are merged without a presence check, and entries from other overwrite entries with
    // the same key here.
    internalGetMutableReferences().mergeFrom(
        other.d());
    bitField0_ |= 0x00000001;
    internalGetMutableTypeMap().mergeFrom(
        other.g());
    bitField0_ |= 0x00000002;
    if (other.hasSourceInfo()) {
      SourceInfo value = other.getSourceInfo();
      if (sourceInfoBuilder == null) {
        // If the current value is unset or the default, replacing it equals merging, so other's
        // value is stored directly. Otherwise a nested builder is created and merged into field by
        // field.
        if (((bitField0_ & 0x00000004) != 0) &&
          sourceInfo != null &&
          sourceInfo != SourceInfo.getDefaultInstance()) {
          bitField0_ |= 0x00000004;
          onChanged();
          ((SourceInfoBuilder) getSourceInfoFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          sourceInfo = value;
        }
      } else {
        sourceInfoBuilder.mergeFrom(value);
      }
      bitField0_ |= 0x00000004;
      onChanged();
    }
    if (other.hasExpr()) {
      Expr value = other.getExpr();
      if (exprBuilder == null) {
        if (((bitField0_ & 0x00000008) != 0) &&
          expr != null &&
          expr != Expr.getDefaultInstance()) {
          bitField0_ |= 0x00000008;
          onChanged();
          ((io.grpc.xds.shaded.com.google.api.expr.v1alpha1.o_2) getExprFieldBuilder().getBuilder()).l(value);
        } else {
          expr = value;
        }
      } else {
        exprBuilder.mergeFrom(value);
      }
      bitField0_ |= 0x00000008;
      onChanged();
    }
    // Unknown fields from other are appended to this builder's set.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  public final MapField
  internalGetMutableReferences() {
    // Allocated lazily on the first mutable access.
    if (references == null) {
      references = MapField.newMapField(ReferenceEntryDefaults.DEFAULT_ENTRY);
    }
    // Copy-on-write: a map frozen by buildPartial is copied here before it can be changed.
    if (!references.isMutable()) {
      references = references.copy();
    }
    // Presence is marked and onChanged fires even if the caller only reads the returned map.
    bitField0_ |= 0x00000001;
    onChanged();
    return references;
  }

  public final MapField
  internalGetMutableTypeMap() {
    if (typeMap == null) {
      typeMap = MapField.newMapField(TypeEntryDefaults.DEFAULT_ENTRY);
    }
    if (!typeMap.isMutable()) {
      typeMap = typeMap.copy();
    }
    bitField0_ |= 0x00000002;
    onChanged();
    return typeMap;
  }

  public final SingleFieldBuilderV3
      getSourceInfoFieldBuilder() {
    // The builder is created lazily and seeded with the current value, or with the default
    // instance when none is set.
    if (sourceInfoBuilder == null) {
      SourceInfo current;
      if (sourceInfoBuilder == null) {
        current = sourceInfo == null ? SourceInfo.getDefaultInstance() : sourceInfo;
      } else {
        current = (SourceInfo) sourceInfoBuilder.getMessage();
      }
      sourceInfoBuilder = new SingleFieldBuilderV3<>(current, getParentForChildren(), isClean());
      // Nulling the plain field leaves the builder as the single holder; buildPartial and
      // mergeFrom check the builder first.
      sourceInfo = null;
    }
    return sourceInfoBuilder;
  }

  public final SingleFieldBuilderV3
      getExprFieldBuilder() {
    // Follows the same lazy, seed-then-null pattern as getSourceInfoFieldBuilder, here for the
    // expr field.
    if (exprBuilder == null) {
      Expr current;
      if (exprBuilder == null) {
        current = expr == null ? Expr.getDefaultInstance() : expr;
      } else {
        current = (Expr) exprBuilder.getMessage();
      }
      exprBuilder = new SingleFieldBuilderV3<>(current, getParentForChildren(), isClean());
      expr = null;
    }
    return exprBuilder;
  }
}
