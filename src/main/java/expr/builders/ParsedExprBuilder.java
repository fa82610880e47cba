/*
 * Collects an expr and a source info for a ParsedExpr message and builds immutable ParsedExpr
 * instances from them. Input comes from wire parsing (mergeFrom(CodedInputStream) delegates to
 * parseFieldsFrom), from merging another ParsedExpr, or from lazily created nested-field builders.
 * bitField0_ records which fields are present, and buildPartial copies only those. Each change
 * calls onChanged so that a parent builder, if one exists, is notified.
 */
package expr.builders;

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

import io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Expr;
import io.grpc.xds.shaded.com.google.api.expr.v1alpha1.ParsedExpr;
import io.grpc.xds.shaded.com.google.api.expr.v1alpha1.SourceInfo;

import java.io.IOException;

public final class ParsedExprBuilder extends GeneratedMessageV3.Builder
    implements MessageOrBuilder {

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    // The accessor table is paired with ParsedExpr and this builder class on first use, which
    // enables reflective field access.
    return GrpcServiceBuilder.FIELD_ACCESSOR_TABLE
        .ensureFieldAccessorsInitialized(ParsedExpr.class, ParsedExprBuilder.class);
  }

  public final void parseFieldsFrom(CodedInputStream input, ExtensionRegistryLite extRegistry)
      throws IOException {
    // A null registry throws a NullPointerException before anything is read.
    extRegistry.getClass();
    boolean discardUnknownFields = false;
    // Reading stops at tag 0 (end of input) or when parseUnknownField returns false, as it does
    // for an end-group tag.
    while (!discardUnknownFields) {
      try {
        try {
          int tag = input.readTag();
          // Tags: 18 expr, 26 source info.
          switch (tag) {
            case 0:
              discardUnknownFields = true;
              break;
            case 18:
              // readMessage merges into the nested builder, so a repeated occurrence of the field
              // combines with the earlier value.
              input.readMessage(getExprFieldBuilder().getBuilder(), extRegistry);
              bitField0_ |= 0x00000001;
              break;
            case 26:
              input.readMessage(getSourceInfoFieldBuilder().getBuilder(), extRegistry);
              bitField0_ |= 0x00000002;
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
        // Fields read before the failure remain set, so the parent is notified before the
        // exception is rethrown.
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
   * Presence bits: 0x1 expr, 0x2 source info.
   */
  public int bitField0_;

  /**
   * In this class, expr is set only while exprBuilder is null; once the builder exists it holds
   * the value.
   */
  public Expr expr;
  public SingleFieldBuilderV3 exprBuilder;

  public SourceInfo sourceInfo;
  public SingleFieldBuilderV3 sourceInfoBuilder;

  public ParsedExprBuilder() {
  }

  public ParsedExprBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  public final void clearFields() {
    super.clear();
    bitField0_ = 0;
    expr = null;
    // dispose detaches the nested builder from this parent before the reference is dropped.
    if (exprBuilder != null) {
      exprBuilder.dispose();
      exprBuilder = null;
    }
    sourceInfo = null;
    if (sourceInfoBuilder != null) {
      sourceInfoBuilder.dispose();
      sourceInfoBuilder = null;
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
    return GrpcServiceBuilder.DESCRIPTOR;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return ParsedExpr.getDefaultInstance();
  }

  @Override
  public final Message build() {
    ParsedExpr result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final ParsedExpr buildPartial() {
    ParsedExpr result = new ParsedExpr(this);
    int from_bitField0_ = bitField0_;
    if (from_bitField0_ != 0) {
      // For example, bits 0x2 copy only the source info and leave the result's expr unset. Where a
      // nested builder exists, its build() output is used.
      if ((from_bitField0_ & 0x00000001) != 0) {
        result.a = exprBuilder == null
            ? expr
            : (Expr) exprBuilder.build();
      }
      if ((from_bitField0_ & 0x00000002) != 0) {
        result.b = sourceInfoBuilder == null
            ? sourceInfo
            : (SourceInfo) sourceInfoBuilder.build();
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
    // A ParsedExpr takes the typed merge; any other message is merged reflectively by the
    // superclass.
    if (other instanceof ParsedExpr) {
      mergeFrom((ParsedExpr) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(ParsedExpr other) {
    // Merging the default instance (by identity) is a no-op, and presence bits stay unchanged.
    if (other == ParsedExpr.getDefaultInstance()) return;
    if (other.hasExpr()) {
      Expr value = other.getExpr();
      if (exprBuilder == null) {
        // An unset or default current value is simply replaced. A real existing value is merged
        // field by field through a nested builder.
        if (((bitField0_ & 0x00000001) != 0) &&
          expr != null &&
          expr != Expr.getDefaultInstance()) {
          bitField0_ |= 0x00000001;
          onChanged();
          ((io.grpc.xds.shaded.com.google.api.expr.v1alpha1.o_2) getExprFieldBuilder().getBuilder()).l(value);
        } else {
          expr = value;
        }
      } else {
        exprBuilder.mergeFrom(value);
      }
      bitField0_ |= 0x00000001;
      onChanged();
    }
    if (other.hasSourceInfo()) {
      SourceInfo value = other.getSourceInfo();
      if (sourceInfoBuilder == null) {
        if (((bitField0_ & 0x00000002) != 0) &&
          sourceInfo != null &&
          sourceInfo != SourceInfo.getDefaultInstance()) {
          bitField0_ |= 0x00000002;
          onChanged();
          ((SourceInfoBuilder) getSourceInfoFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          sourceInfo = value;
        }
      } else {
        sourceInfoBuilder.mergeFrom(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
    }
    // Unknown fields from other are merged into this builder's set.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  public final SingleFieldBuilderV3
      getExprFieldBuilder() {
    // Created on first use and seeded with the current expr, or with the default instance, after
    // which the plain field is nulled.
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

  public final SingleFieldBuilderV3
      getSourceInfoFieldBuilder() {
    // Follows the same lazy pattern for the source info: the current value or default seeds the
    // builder, and sourceInfo becomes null.
    if (sourceInfoBuilder == null) {
      SourceInfo current;
      if (sourceInfoBuilder == null) {
        current = sourceInfo == null ? SourceInfo.getDefaultInstance() : sourceInfo;
      } else {
        current = (SourceInfo) sourceInfoBuilder.getMessage();
      }
      sourceInfoBuilder = new SingleFieldBuilderV3<>(current, getParentForChildren(), isClean());
      sourceInfo = null;
    }
    return sourceInfoBuilder;
  }
}
