/*
 * Builds and parses a message whose content is a oneof holding at most one of four sub-messages:
 * request, route, cluster or host. The oneof is stored as kindCase plus kind, where kind holds a
 * finished message. Once a get...FieldBuilder accessor creates a nested SingleFieldBuilderV3 for a
 * case, that builder owns the value and kind is set to null. buildPartial, mergeKind and
 * parseFields all check kindCase first and then prefer the nested builder over kind, so those
 * fields must be changed together.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.metadata.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Builder for {@link MetadataKind} messages.
 */
public  final class MetadataKindBuilder extends
    GeneratedMessageV3.Builder implements
    MetadataOrBuilder {
  @Override
  public final Descriptors.Descriptor
      getDescriptorForType() {
    return lanririo.MetadataProto.metadataKindDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return lanririo.MetadataProto.metadataKindFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            MetadataKind.class, MetadataKindBuilder.class);
  }

  public MetadataKindBuilder() {}

  public MetadataKindBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  /**
   * Clears unknown fields through the base, empties any nested builders without discarding them,
   * then marks the oneof as unset.
   */
  public final void resetAllFields() {
    super.clear();
    if (requestBuilder != null) {
      requestBuilder.clear();
    }
    if (routeBuilder != null) {
      routeBuilder.clear();
    }
    if (clusterBuilder != null) {
      clusterBuilder.clear();
    }
    if (hostBuilder != null) {
      hostBuilder.clear();
    }
    kindCase = 0;
    kind = null;
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    resetAllFields();
    return this;
  }

  @Override
  public  final Message getDefaultInstanceForType() {
    return MetadataKind.getDefaultInstance();
  }

  @Override
  public  final Message build() {
    MetadataKind result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public  final MetadataKind buildPartial() {
    MetadataKind result = new MetadataKind(this);
    // The case and stored value are copied first. If the active case has a nested builder, its
    // built message replaces kind, because kind is null while a builder owns the value. Example:
    // after getRouteFieldBuilder, kindCase is 2 and kind is null, so result.kind comes from
    // routeBuilder.build().
    result.kindCase = kindCase;
    result.kind = kind;
    if (kindCase == 1) {
      if (requestBuilder != null) {
        result.kind = (MetadataKind.Request) requestBuilder.build();
      }
    }
    if (kindCase == 2) {
      if (routeBuilder != null) {
        result.kind = (MetadataKind.Route) routeBuilder.build();
      }
    }
    if (kindCase == 3) {
      if (clusterBuilder != null) {
        result.kind = (MetadataKind.Cluster) clusterBuilder.build();
      }
    }
    if (kindCase == 4) {
      if (hostBuilder != null) {
        result.kind = (MetadataKind.Host) hostBuilder.build();
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof MetadataKind) {
      mergeKind((MetadataKind)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeKind(MetadataKind other) {
    if (other == MetadataKind.getDefaultInstance()) {
      return;
    }
    switch (other.getKindCase()) {
      case REQUEST: {
        MetadataKind.Request value = other.getRequest();
        // Without a nested builder the merge works on kind directly. If a non-default request is
        // already held, the two are combined through a temporary RequestBuilder; otherwise the
        // incoming value replaces whatever case was set.
        if (requestBuilder == null) {
          if (kindCase == 1 &&
              kind != MetadataKind.Request.getDefaultInstance()) {
            RequestBuilder builder = MetadataKind.Request.newBuilder((MetadataKind.Request) kind);
            builder.mergeRequest(value);
            kind = builder.buildPartial();
          } else {
            kind = value;
          }
          onChanged();
        } else if (kindCase == 1) {
          requestBuilder.mergeFrom(value);
        } else {
          requestBuilder.setMessage(value);
        }
        // kindCase changes to the incoming case only at the end, so the checks above still see the
        // previous case.
        kindCase = 1;
        break;
      }
      // The route, cluster and host branches repeat the request logic with case numbers 2, 3 and
      // 4.
      case ROUTE: {
        MetadataKind.Route value = other.getRoute();
        if (routeBuilder == null) {
          if (kindCase == 2 &&
              kind != MetadataKind.Route.getDefaultInstance()) {
            RouteBuilder builder = MetadataKind.Route.newBuilder((MetadataKind.Route) kind);
            builder.mergeRoute(value);
            kind = builder.buildPartial();
          } else {
            kind = value;
          }
          onChanged();
        } else if (kindCase == 2) {
          routeBuilder.mergeFrom(value);
        } else {
          routeBuilder.setMessage(value);
        }
        kindCase = 2;
        break;
      }
      case CLUSTER: {
        MetadataKind.Cluster value = other.getCluster();
        if (clusterBuilder == null) {
          if (kindCase == 3 &&
              kind != MetadataKind.Cluster.getDefaultInstance()) {
            ClusterBuilder builder = MetadataKind.Cluster.newBuilder((MetadataKind.Cluster) kind);
            builder.mergeCluster(value);
            kind = builder.buildPartial();
          } else {
            kind = value;
          }
          onChanged();
        } else if (kindCase == 3) {
          clusterBuilder.mergeFrom(value);
        } else {
          clusterBuilder.setMessage(value);
        }
        kindCase = 3;
        break;
      }
      case HOST: {
        MetadataKind.Host value = other.getHost();
        if (hostBuilder == null) {
          if (kindCase == 4 &&
              kind != MetadataKind.Host.getDefaultInstance()) {
            HostBuilder builder = MetadataKind.Host.newBuilder((MetadataKind.Host) kind);
            builder.mergeHost(value);
            kind = builder.buildPartial();
          } else {
            kind = value;
          }
          onChanged();
        } else if (kindCase == 4) {
          hostBuilder.mergeFrom(value);
        } else {
          hostBuilder.setMessage(value);
        }
        kindCase = 4;
        break;
      }
      default:
        break;
    }
    // Other's unknown fields are appended whatever case it carried, including when its oneof is
    // unset.
    super.mergeUnknownFields(other.getUnknownFields());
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
    parseFields(input, extensionRegistry);
    return this;
  }

  /** Reads fields from the stream until the end tag; tags 10 to 34 hold the oneof messages. */
  public final void parseFields(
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
        // A tag is (field number << 3) | 2 for a length-delimited field: 10 is field 1, 18 is
        // field 2, 26 is field 3 and 34 is field 4.
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // readMessage merges into the nested builder, so a second tag-10 field merges with
            // what the first one read instead of replacing it.
            input.readMessage(getRequestFieldBuilder().getBuilder(), extensionRegistry);
            kindCase = 1;
            break;
          }
          case 18: {
            input.readMessage(getRouteFieldBuilder().getBuilder(), extensionRegistry);
            kindCase = 2;
            break;
          }
          case 26: {
            input.readMessage(getClusterFieldBuilder().getBuilder(), extensionRegistry);
            kindCase = 3;
            break;
          }
          case 34: {
            input.readMessage(getHostFieldBuilder().getBuilder(), extensionRegistry);
            kindCase = 4;
            break;
          }
          default: {
            // Tags that are not recognised are kept as unknown fields. An end-group tag makes
            // parseUnknownField return false, which ends this message.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      onChanged();
    }
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  // Oneof case: 0 = not set, 1 = request, 2 = route, 3 = cluster, 4 = host.
  public int kindCase = 0;
  /**
   * Holds the active case's message only while that case has no nested builder; it becomes null
   * once the builder takes over.
   */
  public GeneratedMessageV3 kind;

  /**
   * Created lazily by getRequestFieldBuilder and then reused; resetAllFields clears it but does
   * not set it to null.
   */
  public SingleFieldBuilderV3 requestBuilder;

  public final SingleFieldBuilderV3
      getRequestFieldBuilder() {
    // On the first call, the nested builder starts from the current request when case 1 is active,
    // or from the default instance otherwise. Ownership then passes to the builder by setting kind
    // to null.
    if (requestBuilder == null) {
      if (!(kindCase == 1)) {
        kind = MetadataKind.Request.getDefaultInstance();
      }
      requestBuilder = new SingleFieldBuilderV3<>(
              (MetadataKind.Request) kind,
              getParentForChildren(),
              isClean());
      kind = null;
    }
    // Every call selects case 1 and fires onChanged, so just obtaining this builder switches the
    // oneof to request.
    kindCase = 1;
    onChanged();
    return requestBuilder;
  }

  public SingleFieldBuilderV3 routeBuilder;

  public final SingleFieldBuilderV3
      getRouteFieldBuilder() {
    // Uses the same lazy creation and ownership hand-off as the request accessor, for case 2.
    if (routeBuilder == null) {
      if (!(kindCase == 2)) {
        kind = MetadataKind.Route.getDefaultInstance();
      }
      routeBuilder = new SingleFieldBuilderV3<>(
              (MetadataKind.Route) kind,
              getParentForChildren(),
              isClean());
      kind = null;
    }
    kindCase = 2;
    onChanged();
    return routeBuilder;
  }

  public SingleFieldBuilderV3 clusterBuilder;

  public final SingleFieldBuilderV3
      getClusterFieldBuilder() {
    // Uses the same lazy pattern, for case 3.
    if (clusterBuilder == null) {
      if (!(kindCase == 3)) {
        kind = MetadataKind.Cluster.getDefaultInstance();
      }
      clusterBuilder = new SingleFieldBuilderV3<>(
              (MetadataKind.Cluster) kind,
              getParentForChildren(),
              isClean());
      kind = null;
    }
    kindCase = 3;
    onChanged();
    return clusterBuilder;
  }

  public SingleFieldBuilderV3 hostBuilder;

  public final SingleFieldBuilderV3
      getHostFieldBuilder() {
    // Uses the same lazy pattern, for case 4.
    if (hostBuilder == null) {
      if (!(kindCase == 4)) {
        kind = MetadataKind.Host.getDefaultInstance();
      }
      hostBuilder = new SingleFieldBuilderV3<>(
              (MetadataKind.Host) kind,
              getParentForChildren(),
              isClean());
      kind = null;
    }
    // Only the active case's builder is read by buildPartial, so builders for other cases can stay
    // alive without affecting the result.
    kindCase = 4;
    onChanged();
    return hostBuilder;
  }
}
