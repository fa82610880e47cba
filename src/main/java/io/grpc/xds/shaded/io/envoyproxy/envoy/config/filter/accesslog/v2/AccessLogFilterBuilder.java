/*
 * Mutable builder for the AccessLogFilter message, whose content is a single oneof holding at most
 * one of eleven filter messages. The chosen filter is kept as a field number in
 * filterSpecifierCase_. Its value is kept either as a plain message in filterSpecifier_ or inside
 * a lazily made SingleFieldBuilderV3 for that case, and buildPartial prefers the field builder
 * when one exists for the set case. Values arrive through mergeFilter (from a message),
 * parseFieldsFrom (from wire bytes) or the field-builder getters. buildPartial turns the current
 * case into an immutable message, and build adds the initialization check. State changes call
 * onChanged so that a parent builder sees them.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import accesslog.builders2.AccessLogFilterProto;
import accesslog.builders2.AndFilterBuilder;
import accesslog.builders2.DurationFilterBuilder;
import accesslog.builders2.HeaderFilterBuilder;
import accesslog.builders2.NotHealthCheckFilterBuilder;
import accesslog.builders2.OrFilterBuilder;
import accesslog.builders2.ResponseFlagFilterBuilder;
import accesslog.builders2.RuntimeFilterBuilder;
import accesslog.builders2.StatusCodeFilterBuilder;
import accesslog.builders2.TraceableFilterBuilder;

import java.io.IOException;

/**
 * Extends the generated builder base, which supplies clear, unknown-field storage, parent
 * notification and reflection; the oneof handling in this class sits on top of it.
 */
public final class AccessLogFilterBuilder extends GeneratedMessageV3.Builder
    implements AccessLogFilterOrBuilder {
  // Field number of the filter specifier that is set, 0 if none.
  public int filterSpecifierCase_ = 0;

  // The set filter specifier message while no field builder holds it.
  public GeneratedMessageV3 filterSpecifier_;

  /**
   * Each field builder below stays null until its get...FieldBuilder method is first called. From
   * then on it owns that case's value. resetBuilder empties it but does not drop it, so the object
   * is reused.
   */
  public SingleFieldBuilderV3 statusCodeFilterBuilder_;

  public SingleFieldBuilderV3 durationFilterBuilder_;

  public SingleFieldBuilderV3 notHealthCheckFilterBuilder_;

  public SingleFieldBuilderV3 traceableFilterBuilder_;

  public SingleFieldBuilderV3 runtimeFilterBuilder_;

  public SingleFieldBuilderV3 andFilterBuilder_;

  public SingleFieldBuilderV3 orFilterBuilder_;

  public SingleFieldBuilderV3 headerFilterBuilder_;

  public SingleFieldBuilderV3 responseFlagFilterBuilder_;

  public SingleFieldBuilderV3 grpcStatusFilterBuilder_;

  public SingleFieldBuilderV3 extensionFilterBuilder_;

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    // Returns the static descriptor held by AccessLogFilterProto, which the base class's
    // reflection paths use for this type.
    return AccessLogFilterProto.descriptor;
  }

  @Override
  public final com.google.protobuf.Message build() {
    io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.AccessLogFilter result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Returns the builder to its empty state. The base clear runs first, each field builder that
   * already exists is emptied in place rather than set to null, and then the case and stored
   * message are reset.
   */
  public final void resetBuilder() {
    super.clear();
    if (statusCodeFilterBuilder_ != null) {
      statusCodeFilterBuilder_.clear();
    }
    if (durationFilterBuilder_ != null) {
      durationFilterBuilder_.clear();
    }
    if (notHealthCheckFilterBuilder_ != null) {
      notHealthCheckFilterBuilder_.clear();
    }
    if (traceableFilterBuilder_ != null) {
      traceableFilterBuilder_.clear();
    }
    if (runtimeFilterBuilder_ != null) {
      runtimeFilterBuilder_.clear();
    }
    if (andFilterBuilder_ != null) {
      andFilterBuilder_.clear();
    }
    if (orFilterBuilder_ != null) {
      orFilterBuilder_.clear();
    }
    if (headerFilterBuilder_ != null) {
      headerFilterBuilder_.clear();
    }
    if (responseFlagFilterBuilder_ != null) {
      responseFlagFilterBuilder_.clear();
    }
    if (grpcStatusFilterBuilder_ != null) {
      grpcStatusFilterBuilder_.clear();
    }
    if (extensionFilterBuilder_ != null) {
      extensionFilterBuilder_.clear();
    }
    // With the case at 0, buildPartial matches no field builder, so the emptied builders are never
    // read into a result.
    filterSpecifierCase_ = 0;
    filterSpecifier_ = null;
  }

  /**
   * Lazily creates the field builder for case 11. The seed is the stored message only when case 11
   * is already set; otherwise it is the default ExtensionFilter. After the handover
   * filterSpecifier_ is nulled, because the field builder now owns the value. Calling this also
   * selects case 11, so merely asking for the builder switches the oneof away from any other
   * filter.
   */
  public final SingleFieldBuilderV3 getExtensionFilterFieldBuilder() {
    if (extensionFilterBuilder_ == null) {
      // Example: with case 2 set and a plain duration message stored, this branch replaces the
      // stored message with the default ExtensionFilter. The duration value is dropped rather than
      // cast to the wrong type.
      if (filterSpecifierCase_ != 11) {
        filterSpecifier_ = ExtensionFilter.getDefaultInstance();
      }
      // getParentForChildren hooks the nested builder into this one, so edits made through it mark
      // this builder as changed.
      extensionFilterBuilder_ = new SingleFieldBuilderV3<>(
          (ExtensionFilter) filterSpecifier_, getParentForChildren(), isClean());
      filterSpecifier_ = null;
    }
    filterSpecifierCase_ = 11;
    // Runs on every call, even when the field builder already existed, because the case may just
    // have switched here.
    onChanged();
    return extensionFilterBuilder_;
  }

  /**
   * Case 10 version of the same lazy handover. It seeds from the stored GrpcStatusFilter only if
   * case 10 was already set.
   */
  public final SingleFieldBuilderV3 getGrpcStatusFilterFieldBuilder() {
    if (grpcStatusFilterBuilder_ == null) {
      if (filterSpecifierCase_ != 10) {
        filterSpecifier_ = GrpcStatusFilter.getDefaultInstance();
      }
      grpcStatusFilterBuilder_ = new SingleFieldBuilderV3<>(
          (GrpcStatusFilter) filterSpecifier_, getParentForChildren(), isClean());
      filterSpecifier_ = null;
    }
    filterSpecifierCase_ = 10;
    onChanged();
    return grpcStatusFilterBuilder_;
  }

  /**
   * Case 9 version of the handover. The caller gets a builder whose edits land in the response
   * flag filter, and the oneof now selects it.
   */
  public final SingleFieldBuilderV3 getResponseFlagFilterFieldBuilder() {
    if (responseFlagFilterBuilder_ == null) {
      if (filterSpecifierCase_ != 9) {
        filterSpecifier_ = ResponseFlagFilter.getDefaultInstance();
      }
      responseFlagFilterBuilder_ = new SingleFieldBuilderV3<>(
          (ResponseFlagFilter) filterSpecifier_, getParentForChildren(), isClean());
      filterSpecifier_ = null;
    }
    filterSpecifierCase_ = 9;
    onChanged();
    return responseFlagFilterBuilder_;
  }

  /**
   * Case 8 version for the header filter. Any plain message stored for another case is replaced by
   * the default HeaderFilter before the handover.
   */
  public final SingleFieldBuilderV3 getHeaderFilterFieldBuilder() {
    if (headerFilterBuilder_ == null) {
      if (filterSpecifierCase_ != 8) {
        filterSpecifier_ = HeaderFilter.getDefaultInstance();
      }
      headerFilterBuilder_ = new SingleFieldBuilderV3<>(
          (HeaderFilter) filterSpecifier_, getParentForChildren(), isClean());
      filterSpecifier_ = null;
    }
    filterSpecifierCase_ = 8;
    onChanged();
    return headerFilterBuilder_;
  }

  @Override
  public final com.google.protobuf.Message getDefaultInstanceForType() {
    // The empty AccessLogFilter, with no filter case set; mergeFilter treats exactly this instance
    // as a no-op.
    return AccessLogFilter.getDefaultInstance();
  }

  /**
   * Case 7 version for the OR filter, with the same seeding and case switch.
   */
  public final SingleFieldBuilderV3 getOrFilterFieldBuilder() {
    if (orFilterBuilder_ == null) {
      if (filterSpecifierCase_ != 7) {
        filterSpecifier_ = OrFilter.getDefaultInstance();
      }
      orFilterBuilder_ = new SingleFieldBuilderV3<>(
          (OrFilter) filterSpecifier_, getParentForChildren(), isClean());
      filterSpecifier_ = null;
    }
    filterSpecifierCase_ = 7;
    onChanged();
    return orFilterBuilder_;
  }

  /**
   * Case 6 version for the AND filter, with the same seeding and case switch.
   */
  public final SingleFieldBuilderV3 getAndFilterFieldBuilder() {
    if (andFilterBuilder_ == null) {
      if (filterSpecifierCase_ != 6) {
        filterSpecifier_ = AndFilter.getDefaultInstance();
      }
      andFilterBuilder_ = new SingleFieldBuilderV3<>(
          (AndFilter) filterSpecifier_, getParentForChildren(), isClean());
      filterSpecifier_ = null;
    }
    filterSpecifierCase_ = 6;
    onChanged();
    return andFilterBuilder_;
  }

  /**
   * Case 5 version for the runtime filter, with the same seeding and case switch.
   */
  public final SingleFieldBuilderV3 getRuntimeFilterFieldBuilder() {
    if (runtimeFilterBuilder_ == null) {
      if (filterSpecifierCase_ != 5) {
        filterSpecifier_ = RuntimeFilter.getDefaultInstance();
      }
      runtimeFilterBuilder_ = new SingleFieldBuilderV3<>(
          (RuntimeFilter) filterSpecifier_, getParentForChildren(), isClean());
      filterSpecifier_ = null;
    }
    filterSpecifierCase_ = 5;
    onChanged();
    return runtimeFilterBuilder_;
  }

  /**
   * Case 4 version for the traceable filter, with the same seeding and case switch.
   */
  public final SingleFieldBuilderV3 getTraceableFilterFieldBuilder() {
    if (traceableFilterBuilder_ == null) {
      if (filterSpecifierCase_ != 4) {
        filterSpecifier_ = TraceableFilter.getDefaultInstance();
      }
      traceableFilterBuilder_ = new SingleFieldBuilderV3<>(
          (TraceableFilter) filterSpecifier_, getParentForChildren(), isClean());
      filterSpecifier_ = null;
    }
    filterSpecifierCase_ = 4;
    onChanged();
    return traceableFilterBuilder_;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    // Binds the reflection accessor table to this message and builder class pair on first use;
    // later calls return the table that is already prepared.
    return AccessLogFilterProto.fieldAccessorTable.ensureFieldAccessorsInitialized(
        AccessLogFilter.class, AccessLogFilterBuilder.class);
  }

  /**
   * Case 3 version for the not-health-check filter, with the same seeding and case switch.
   */
  public final SingleFieldBuilderV3 getNotHealthCheckFilterFieldBuilder() {
    if (notHealthCheckFilterBuilder_ == null) {
      if (filterSpecifierCase_ != 3) {
        filterSpecifier_ = NotHealthCheckFilter.getDefaultInstance();
      }
      notHealthCheckFilterBuilder_ = new SingleFieldBuilderV3<>(
          (NotHealthCheckFilter) filterSpecifier_, getParentForChildren(), isClean());
      filterSpecifier_ = null;
    }
    filterSpecifierCase_ = 3;
    onChanged();
    return notHealthCheckFilterBuilder_;
  }

  /**
   * Case 2 version for the duration filter, with the same seeding and case switch.
   */
  public final SingleFieldBuilderV3 getDurationFilterFieldBuilder() {
    if (durationFilterBuilder_ == null) {
      if (filterSpecifierCase_ != 2) {
        filterSpecifier_ = DurationFilter.getDefaultInstance();
      }
      durationFilterBuilder_ = new SingleFieldBuilderV3<>(
          (DurationFilter) filterSpecifier_, getParentForChildren(), isClean());
      filterSpecifier_ = null;
    }
    filterSpecifierCase_ = 2;
    onChanged();
    return durationFilterBuilder_;
  }

  /**
   * Case 1 version for the status code filter, with the same seeding and case switch.
   */
  public final SingleFieldBuilderV3 getStatusCodeFilterFieldBuilder() {
    if (statusCodeFilterBuilder_ == null) {
      if (filterSpecifierCase_ != 1) {
        filterSpecifier_ = StatusCodeFilter.getDefaultInstance();
      }
      statusCodeFilterBuilder_ = new SingleFieldBuilderV3<>(
          (StatusCodeFilter) filterSpecifier_, getParentForChildren(), isClean());
      filterSpecifier_ = null;
    }
    filterSpecifierCase_ = 1;
    onChanged();
    return statusCodeFilterBuilder_;
  }

  @Override
  public final io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.AccessLogFilter buildPartial() {
    io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.AccessLogFilter result = new io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.AccessLogFilter(this);
    result.filterSpecifierCase_ = filterSpecifierCase_;
    result.filterSpecifier_ = filterSpecifier_;
    // Example: after getStatusCodeFilterFieldBuilder the case is 1 and filterSpecifier_ is null.
    // Without this branch the result would carry a null filter; the field builder's build supplies
    // the value instead.
    if (filterSpecifierCase_ == 1 && statusCodeFilterBuilder_ != null) {
      result.filterSpecifier_ = statusCodeFilterBuilder_.build();
    }
    if (filterSpecifierCase_ == 2 && durationFilterBuilder_ != null) {
      result.filterSpecifier_ = durationFilterBuilder_.build();
    }
    if (filterSpecifierCase_ == 3 && notHealthCheckFilterBuilder_ != null) {
      result.filterSpecifier_ = notHealthCheckFilterBuilder_.build();
    }
    if (filterSpecifierCase_ == 4 && traceableFilterBuilder_ != null) {
      result.filterSpecifier_ = traceableFilterBuilder_.build();
    }
    if (filterSpecifierCase_ == 5 && runtimeFilterBuilder_ != null) {
      result.filterSpecifier_ = runtimeFilterBuilder_.build();
    }
    if (filterSpecifierCase_ == 6 && andFilterBuilder_ != null) {
      result.filterSpecifier_ = andFilterBuilder_.build();
    }
    if (filterSpecifierCase_ == 7 && orFilterBuilder_ != null) {
      result.filterSpecifier_ = orFilterBuilder_.build();
    }
    if (filterSpecifierCase_ == 8 && headerFilterBuilder_ != null) {
      result.filterSpecifier_ = headerFilterBuilder_.build();
    }
    if (filterSpecifierCase_ == 9 && responseFlagFilterBuilder_ != null) {
      result.filterSpecifier_ = responseFlagFilterBuilder_.build();
    }
    if (filterSpecifierCase_ == 10 && grpcStatusFilterBuilder_ != null) {
      result.filterSpecifier_ = grpcStatusFilterBuilder_.build();
    }
    if (filterSpecifierCase_ == 11 && extensionFilterBuilder_ != null) {
      result.filterSpecifier_ = extensionFilterBuilder_.build();
    }
    // onBuilt lets the base class mark the builder clean, so the next change is reported to a
    // parent again.
    onBuilt();
    return result;
  }

  /**
   * Merges another AccessLogFilter under oneof rules. If other sets the same filter as this
   * builder, the two messages are merged field by field. If it sets a different filter, that
   * filter replaces the current one. If it sets none, the current filter is kept. Unknown fields
   * are merged whenever other is not the default instance.
   */
  public final void mergeFilter(io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.AccessLogFilter other) {
    // Identity check against the shared default instance. An empty message changes nothing, so the
    // unknown-field merge and the final onChanged are skipped as well.
    if (other == io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.AccessLogFilter.getDefaultInstance()) {
      return;
    }
    switch (other.getFilterSpecifierCase()) {
      case STATUS_CODE_FILTER:
        StatusCodeFilter statusCodeF = other.getStatusCodeFilter();
        // Without a field builder the value lives in filterSpecifier_. A stored non-default status
        // code filter is merged with other's through a temporary builder; in every other case
        // other's message is stored as is. Example: case 2 holding a duration filter, merged with
        // a status code filter, ends at case 1 and the duration value is gone.
        if (statusCodeFilterBuilder_ == null) {
          // When the stored value is the default instance, merging would only reproduce other's
          // message, so other's message is used directly.
          if (filterSpecifierCase_ == 1 &&
              filterSpecifier_ != StatusCodeFilter.getDefaultInstance()) {
            StatusCodeFilterBuilder statusCodeBuilder =
                StatusCodeFilter.newBuilder((StatusCodeFilter) filterSpecifier_);
            statusCodeBuilder.mergeStatusCodeFilter(statusCodeF);
            filterSpecifier_ = statusCodeBuilder.buildPartial();
          } else {
            filterSpecifier_ = statusCodeF;
          }
          // Only the plain-message path calls onChanged here; the field-builder path relies on the
          // parent hookup given to the field builder and on the final onChanged below.
          onChanged();
        } else {
          // With a field builder, a matching case means merging into its current content. A
          // different case means that content belongs to no active filter, so setMessage
          // overwrites it.
          if (filterSpecifierCase_ == 1) {
            statusCodeFilterBuilder_.mergeFrom(statusCodeF);
          } else {
            statusCodeFilterBuilder_.setMessage(statusCodeF);
          }
        }
        // Set only after the branch, because the checks above have to compare against the previous
        // case.
        filterSpecifierCase_ = 1;
        break;
      // Duration filter, case 2, under the same merge-or-replace rules as the status code case.
      case DURATION_FILTER:
        DurationFilter duration = other.getDurationFilter();
        if (durationFilterBuilder_ == null) {
          if (filterSpecifierCase_ == 2 &&
              filterSpecifier_ != DurationFilter.getDefaultInstance()) {
            DurationFilterBuilder durationBuilder =
                DurationFilter.newBuilder((DurationFilter) filterSpecifier_);
            durationBuilder.mergeFilter(duration);
            filterSpecifier_ = durationBuilder.buildPartial();
          } else {
            filterSpecifier_ = duration;
          }
          onChanged();
        } else {
          if (filterSpecifierCase_ == 2) {
            durationFilterBuilder_.mergeFrom(duration);
          } else {
            durationFilterBuilder_.setMessage(duration);
          }
        }
        filterSpecifierCase_ = 2;
        break;
      // Not-health-check filter, case 3, under the same rules.
      case NOT_HEALTH_CHECK_FILTER:
        NotHealthCheckFilter notHealthCheckF = other.getNotHealthCheckFilter();
        if (notHealthCheckFilterBuilder_ == null) {
          if (filterSpecifierCase_ == 3 && filterSpecifier_ !=
              NotHealthCheckFilter.getDefaultInstance()) {
            NotHealthCheckFilterBuilder notHealthCheckBuilder = NotHealthCheckFilter
                .newBuilder((NotHealthCheckFilter) filterSpecifier_);
            notHealthCheckBuilder.mergeFilter(notHealthCheckF);
            filterSpecifier_ = notHealthCheckBuilder.buildPartial();
          } else {
            filterSpecifier_ = notHealthCheckF;
          }
          onChanged();
        } else {
          if (filterSpecifierCase_ == 3) {
            notHealthCheckFilterBuilder_.mergeFrom(notHealthCheckF);
          } else {
            notHealthCheckFilterBuilder_.setMessage(notHealthCheckF);
          }
        }
        filterSpecifierCase_ = 3;
        break;
      // Traceable filter, case 4, under the same rules.
      case TRACEABLE_FILTER:
        TraceableFilter traceableF = other.getTraceableFilter();
        if (traceableFilterBuilder_ == null) {
          if (filterSpecifierCase_ == 4 &&
              filterSpecifier_ != TraceableFilter.getDefaultInstance()) {
            TraceableFilterBuilder traceableBuilder =
                TraceableFilter.newBuilder((TraceableFilter) filterSpecifier_);
            traceableBuilder.mergeFilter(traceableF);
            filterSpecifier_ = traceableBuilder.buildPartial();
          } else {
            filterSpecifier_ = traceableF;
          }
          onChanged();
        } else {
          if (filterSpecifierCase_ == 4) {
            traceableFilterBuilder_.mergeFrom(traceableF);
          } else {
            traceableFilterBuilder_.setMessage(traceableF);
          }
        }
        filterSpecifierCase_ = 4;
        break;
      // Runtime filter, case 5, under the same rules.
      case RUNTIME_FILTER:
        RuntimeFilter runtimeF = other.getRuntimeFilter();
        if (runtimeFilterBuilder_ == null) {
          if (filterSpecifierCase_ == 5 &&
              filterSpecifier_ != RuntimeFilter.getDefaultInstance()) {
            RuntimeFilterBuilder runtimeBuilder =
                RuntimeFilter.newBuilder((RuntimeFilter) filterSpecifier_);
            runtimeBuilder.mergeRuntimeFilter(runtimeF);
            filterSpecifier_ = runtimeBuilder.buildPartial();
          } else {
            filterSpecifier_ = runtimeF;
          }
          onChanged();
        } else {
          if (filterSpecifierCase_ == 5) {
            runtimeFilterBuilder_.mergeFrom(runtimeF);
          } else {
            runtimeFilterBuilder_.setMessage(runtimeF);
          }
        }
        filterSpecifierCase_ = 5;
        break;
      // AND filter, case 6. A merge combines the stored message and other's message through the
      // AndFilter builder.
      case AND_FILTER:
        AndFilter andF = other.getAndFilter();
        if (andFilterBuilder_ == null) {
          if (filterSpecifierCase_ == 6 &&
              filterSpecifier_ != AndFilter.getDefaultInstance()) {
            AndFilterBuilder andBuilder = AndFilter.newBuilder((AndFilter) filterSpecifier_);
            andBuilder.mergeFilter(andF);
            filterSpecifier_ = andBuilder.buildPartial();
          } else {
            filterSpecifier_ = andF;
          }
          onChanged();
        } else {
          if (filterSpecifierCase_ == 6) {
            andFilterBuilder_.mergeFrom(andF);
          } else {
            andFilterBuilder_.setMessage(andF);
          }
        }
        filterSpecifierCase_ = 6;
        break;
      // OR filter, case 7, handled the same way as the AND filter.
      case OR_FILTER:
        OrFilter orF = other.getOrFilter();
        if (orFilterBuilder_ == null) {
          if (filterSpecifierCase_ == 7 &&
              filterSpecifier_ != OrFilter.getDefaultInstance()) {
            OrFilterBuilder orBuilder = OrFilter.newBuilder((OrFilter) filterSpecifier_);
            orBuilder.mergeFilter(orF);
            filterSpecifier_ = orBuilder.buildPartial();
          } else {
            filterSpecifier_ = orF;
          }
          onChanged();
        } else {
          if (filterSpecifierCase_ == 7) {
            orFilterBuilder_.mergeFrom(orF);
          } else {
            orFilterBuilder_.setMessage(orF);
          }
        }
        filterSpecifierCase_ = 7;
        break;
      // Header filter, case 8, under the same rules.
      case HEADER_FILTER:
        HeaderFilter headerF = other.getHeaderFilter();
        if (headerFilterBuilder_ == null) {
          if (filterSpecifierCase_ == 8 &&
              filterSpecifier_ != HeaderFilter.getDefaultInstance()) {
            HeaderFilterBuilder headerBuilder =
                HeaderFilter.newBuilder((HeaderFilter) filterSpecifier_);
            headerBuilder.mergeFilter(headerF);
            filterSpecifier_ = headerBuilder.buildPartial();
          } else {
            filterSpecifier_ = headerF;
          }
          onChanged();
        } else {
          if (filterSpecifierCase_ == 8) {
            headerFilterBuilder_.mergeFrom(headerF);
          } else {
            headerFilterBuilder_.setMessage(headerF);
          }
        }
        filterSpecifierCase_ = 8;
        break;
      // Response flag filter, case 9, under the same rules.
      case RESPONSE_FLAG_FILTER:
        ResponseFlagFilter responseFlagF = other.getResponseFlagFilter();
        if (responseFlagFilterBuilder_ == null) {
          if (filterSpecifierCase_ == 9 &&
              filterSpecifier_ != ResponseFlagFilter.getDefaultInstance()) {
            ResponseFlagFilterBuilder responseFlagBuilder =
                ResponseFlagFilter.newBuilder((ResponseFlagFilter) filterSpecifier_);
            responseFlagBuilder.mergeFilter(responseFlagF);
            filterSpecifier_ = responseFlagBuilder.buildPartial();
          } else {
            filterSpecifier_ = responseFlagF;
          }
          onChanged();
        } else {
          if (filterSpecifierCase_ == 9) {
            responseFlagFilterBuilder_.mergeFrom(responseFlagF);
          } else {
            responseFlagFilterBuilder_.setMessage(responseFlagF);
          }
        }
        filterSpecifierCase_ = 9;
        break;
      // gRPC status filter, case 10, under the same rules.
      case GRPC_STATUS_FILTER:
        GrpcStatusFilter grpcStatusF = other.getGrpcStatusFilter();
        if (grpcStatusFilterBuilder_ == null) {
          if (filterSpecifierCase_ == 10 &&
              filterSpecifier_ != GrpcStatusFilter.getDefaultInstance()) {
            GrpcStatusFilterBuilder grpcStatusBuilder =
                GrpcStatusFilter.newBuilder((GrpcStatusFilter) filterSpecifier_);
            grpcStatusBuilder.mergeFilter(grpcStatusF);
            filterSpecifier_ = grpcStatusBuilder.buildPartial();
          } else {
            filterSpecifier_ = grpcStatusF;
          }
          onChanged();
        } else {
          if (filterSpecifierCase_ == 10) {
            grpcStatusFilterBuilder_.mergeFrom(grpcStatusF);
          } else {
            grpcStatusFilterBuilder_.setMessage(grpcStatusF);
          }
        }
        filterSpecifierCase_ = 10;
        break;
      // Extension filter, case 11, the last of the eleven cases.
      case EXTENSION_FILTER:
        ExtensionFilter extensionF = other.getExtensionFilter();
        if (extensionFilterBuilder_ == null) {
          if (filterSpecifierCase_ == 11 &&
              filterSpecifier_ != ExtensionFilter.getDefaultInstance()) {
            ExtensionFilterBuilder extensionBuilder =
                ExtensionFilter.newBuilder((ExtensionFilter) filterSpecifier_);
            extensionBuilder.mergeFilter(extensionF);
            filterSpecifier_ = extensionBuilder.buildPartial();
          } else {
            filterSpecifier_ = extensionF;
          }
          onChanged();
        } else {
          if (filterSpecifierCase_ == 11) {
            extensionFilterBuilder_.mergeFrom(extensionF);
          } else {
            extensionFilterBuilder_.setMessage(extensionF);
          }
        }
        filterSpecifierCase_ = 11;
        break;
      // FILTERSPECIFIER_NOT_SET: other carries no filter, so the current case and value stay
      // untouched.
      default:
        break;
      }
    // Unknown fields from other are added after the oneof merge. This runs for any non-default
    // other, including one that sets no filter.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  /**
   * Reads tag/value pairs until tag 0 (end of input) or until the base class reports an end-group
   * tag. Each known tag is a length-delimited submessage, read straight into its field builder. As
   * a result, repeated occurrences of the same filter merge, and a later different filter switches
   * the case.
   */
  public final void parseFieldsFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before any bytes are read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // A tag is the field number shifted left 3 bits and or'ed with the wire type, where wire
        // type 2 means length-delimited. So field 1 gives 1*8+2 = 10, and field 2 gives 2*8+2 =
        // 18.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Tags that match no case are kept as unknown fields. A false return signals an
            // end-group tag, which ends this message.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            // The getter selects case 1 and seeds from any stored status code filter, so the new
            // bytes merge into the existing value rather than replacing it.
            input.readMessage(getStatusCodeFilterFieldBuilder().getBuilder(),
                extensionRegistry);
            filterSpecifierCase_ = 1;
            break;
          }
          case 18: {
            // Field 2, tag 18: the duration filter is read into its field builder.
            input.readMessage(getDurationFilterFieldBuilder().getBuilder(),
                extensionRegistry);
            filterSpecifierCase_ = 2;
            break;
          }
          case 26: {
            input.readMessage(getNotHealthCheckFilterFieldBuilder().getBuilder(),
                extensionRegistry);
            filterSpecifierCase_ = 3;
            break;
          }
          case 34: {
            input.readMessage(getTraceableFilterFieldBuilder().getBuilder(),
                extensionRegistry);
            filterSpecifierCase_ = 4;
            break;
          }
          case 42: {
            // Field 5, tag 42: the runtime filter.
            input.readMessage(getRuntimeFilterFieldBuilder().getBuilder(),
                extensionRegistry);
            filterSpecifierCase_ = 5;
            break;
          }
          case 50: {
            input.readMessage(getAndFilterFieldBuilder().getBuilder(),
                extensionRegistry);
            filterSpecifierCase_ = 6;
            break;
          }
          case 58: {
            input.readMessage(getOrFilterFieldBuilder().getBuilder(),
                extensionRegistry);
            filterSpecifierCase_ = 7;
            break;
          }
          case 66: {
            // Field 8, tag 66: the header filter.
            input.readMessage(getHeaderFilterFieldBuilder().getBuilder(),
                extensionRegistry);
            filterSpecifierCase_ = 8;
            break;
          }
          case 74: {
            input.readMessage(getResponseFlagFilterFieldBuilder().getBuilder(),
                extensionRegistry);
            filterSpecifierCase_ = 9;
            break;
          }
          case 82: {
            input.readMessage(getGrpcStatusFilterFieldBuilder().getBuilder(),
                extensionRegistry);
            filterSpecifierCase_ = 10;
            break;
          }
          case 90: {
            // Field 11: (11 << 3) | 2 = 90, the extension filter.
            input.readMessage(getExtensionFilterFieldBuilder().getBuilder(),
                extensionRegistry);
            filterSpecifierCase_ = 11;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // unwrapIOException rethrows the underlying IOException when the parse error wraps one;
      // otherwise it rethrows the protocol exception itself.
      throw e.unwrapIOException();
    } finally {
      // Placed in finally so that a parent is told about partial changes even when parsing fails
      // midway.
      onChanged();
    }
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    // Delegates to resetBuilder so that the field builders are emptied as well as the base state.
    resetBuilder();
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  /**
   * Standalone builder with no parent to notify.
   */
  public AccessLogFilterBuilder() {
  }

  /**
   * Nested builder: onChanged propagates to the parent, so an enclosing builder picks up edits
   * made here.
   */
  public AccessLogFilterBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(com.google.protobuf.Message other) {
    if (other instanceof io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.AccessLogFilter) {
      mergeFilter((io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.AccessLogFilter) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    parseFieldsFrom(input, extensionRegistry);
    return this;
  }
}
