/*
 * Mutable builder for Bootstrap.StaticResources, which holds three repeated message lists:
 * listeners, clusters and secrets. Each list is kept either as a plain List or, when one exists,
 * inside a RepeatedFieldBuilderV3, and every path checks which form is active. Plain lists use
 * copy-on-write: a set bit in bitField0 means the list is a private ArrayList this builder may
 * change, and a clear bit means it may be shared and must be copied before anything is added.
 * buildPartial freezes the lists into the result, and mergeFrom sends its input to
 * mergeStaticResources or mergeFromStream.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.bootstrap.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.cluster.v3.Cluster;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.Listener;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.Secret;

import xds.bootstrap.builders.BootstrapProto;
import xds.bootstrap.builders.StaticResourcesOrBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Bootstrap StaticResources Builder
 */
public final class StaticResourcesBuilder extends GeneratedMessageV3.Builder implements StaticResourcesOrBuilder {
  /**
   * Ownership bits: 1 listeners, 2 clusters, 4 secrets. A set bit means the plain list is a
   * mutable ArrayList private to this builder. These bits do not record presence.
   */
  public int bitField0;
  /**
   * Starts as the shared immutable empty list with bit 1 clear, so the first add must copy it.
   */
  public List listeners = Collections.emptyList();
  public RepeatedFieldBuilderV3 listenersBuilder;
  public List clusters = Collections.emptyList();
  public RepeatedFieldBuilderV3 clustersBuilder;
  public List secrets = Collections.emptyList();
  public RepeatedFieldBuilderV3 secretsBuilder;

  public StaticResourcesBuilder() {
  }

  public StaticResourcesBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public Bootstrap.StaticResources buildPartial() {
    Bootstrap.StaticResources result = new Bootstrap.StaticResources(this);
    
    if (listenersBuilder == null) {
      if (((bitField0 & 1) != 0)) {
        // Freezing the list and clearing the bit hands the list to the message. A later add on
        // this builder then copies it instead of changing the built message's list.
        listeners = Collections.unmodifiableList(listeners);
        bitField0 &= ~1;
      }
      result.a = listeners;
    } else {
      // With a field builder, the list comes from the builder and the plain field, which is null,
      // is ignored.
      result.a = listenersBuilder.build();
    }
    
    if (clustersBuilder == null) {
      if (((bitField0 & 2) != 0)) {
        clusters = Collections.unmodifiableList(clusters);
        bitField0 &= ~2;
      }
      result.b = clusters;
    } else {
      result.b = clustersBuilder.build();
    }
    
    if (secretsBuilder == null) {
      if (((bitField0 & 4) != 0)) {
        secrets = Collections.unmodifiableList(secrets);
        bitField0 &= ~4;
      }
      result.c = secrets;
    } else {
      result.c = secretsBuilder.build();
    }
    
    onBuilt();
    return result;
  }

  
  public void clearFields() {
    super.clear();
    bitField0 = 0;
    // Without a field builder, the list is reset to the shared empty list. With one, the builder
    // is emptied and the plain field stays null because the builder holds the elements.
    if (listenersBuilder == null) {
      listeners = Collections.emptyList();
    } else {
      listeners = null;
      listenersBuilder.clear();
    }
    
    bitField0 = (bitField0 & ~1);
    if (clustersBuilder == null) {
      clusters = Collections.emptyList();
    } else {
      clusters = null;
      clustersBuilder.clear();
    }
    
    bitField0 = (bitField0 & ~2);
    if (secretsBuilder == null) {
      secrets = Collections.emptyList();
    } else {
      secrets = null;
      secretsBuilder.clear();
    }
    
    bitField0 = (bitField0 & ~4);
  }

  @Override
  public Message build() {
    // Any failure of the message's own initialization check throws with the partial result
    // attached.
    Bootstrap.StaticResources partialFields = buildPartial();
    
    if (!partialFields.isInitialized()) {
      throw newUninitializedMessageException(partialFields);
    }
    return partialFields;
  }
  
  public void mergeStaticResources(Bootstrap.StaticResources other) {
    // Identity check against the shared default instance: merging it changes nothing.
    if (other == Bootstrap.StaticResources.getDefaultInstance()) return;
    if (listenersBuilder == null) {
      if (!other.a.isEmpty()) {
        // If this list is empty, other's list is shared directly and the bit cleared to avoid a
        // copy. Otherwise the list is copied first when not owned, and then other's elements are
        // appended. For example, merging [B, C] into an empty list shares other's list; merging
        // [D] next copies it to a new ArrayList [B, C], sets bit 1 and adds D, and other's list
        // stays unchanged.
        if (listeners.isEmpty()) {
          listeners = other.a;
          bitField0 = (bitField0 & ~1);
        } else {
          if ((bitField0 & 1) == 0) {
            listeners = new ArrayList<>(listeners);
            bitField0 |= 1;
          }

          listeners.addAll(other.a);
        }

        onChanged();
      }
    } else if (!other.a.isEmpty()) {
      // An empty field builder is dropped and other's list is adopted as it is, with the bit
      // cleared because that list is shared.
      if (listenersBuilder.isEmpty()) {
        listenersBuilder.dispose();
        listenersBuilder = null;
        listeners = other.a;
        bitField0 = (bitField0 & ~1);
        RepeatedFieldBuilderV3 fieldBuilder;
        // Depending on access$600(), either a new field builder is wrapped around the adopted list
        // and the plain field nulled, or the plain list is kept with no builder.
        if (Bootstrap.StaticResources.access$600()) {
          if (listenersBuilder == null) {
            listenersBuilder = new RepeatedFieldBuilderV3<>(
                listeners, (bitField0 & 1) != 0, getParentForChildren(), isClean());
            listeners = null;
          }
          fieldBuilder = listenersBuilder;
        } else {
          fieldBuilder = null;
        }
        // Either way, listenersBuilder ends up as fieldBuilder: the new builder or null.
        listenersBuilder = fieldBuilder;
      } else {
        // A non-empty field builder gets other's elements appended after its own.
        listenersBuilder.addAllMessages(other.a);
      }

    }

    // Same sharing and copy-on-write steps as for listeners, using bit 2 and access$700().
    if (clustersBuilder == null) {
      if (!other.b.isEmpty()) {
        if (clusters.isEmpty()) {
          clusters = other.b;
          bitField0 = (bitField0 & ~2);
        } else {
          if ((bitField0 & 2) == 0) {
            clusters = new ArrayList<>(clusters);
            bitField0 |= 2;
          }

          clusters.addAll(other.b);
        }

        onChanged();
      }
    } else if (!other.b.isEmpty()) {
      if (clustersBuilder.isEmpty()) {
        clustersBuilder.dispose();
        clustersBuilder = null;
        clusters = other.b;
        bitField0 = (bitField0 & ~2);
        RepeatedFieldBuilderV3 fieldBuilder;
        if (Bootstrap.StaticResources.access$700()) {
          if (clustersBuilder == null) {
            clustersBuilder = new RepeatedFieldBuilderV3<>(
                clusters, (bitField0 & 2) != 0, getParentForChildren(), isClean());
            clusters = null;
          }
          fieldBuilder = clustersBuilder;
        } else {
          fieldBuilder = null;
        }
        clustersBuilder = fieldBuilder;
      } else {
        clustersBuilder.addAllMessages(other.b);
      }

    }

    // Same sharing and copy-on-write steps as for listeners, using bit 4 and access$800().
    if (secretsBuilder == null) {
      if (!other.c.isEmpty()) {
        if (secrets.isEmpty()) {
          secrets = other.c;
          bitField0 = (bitField0 & ~4);
        } else {
          if ((bitField0 & 4) == 0) {
            secrets = new ArrayList(secrets);
            bitField0 |= 4;
          }

          secrets.addAll(other.c);
        }

        onChanged();
      }
    } else if (!other.c.isEmpty()) {
      if (secretsBuilder.isEmpty()) {
        secretsBuilder.dispose();
        secretsBuilder = null;
        secrets = other.c;
        bitField0 = (bitField0 & ~4);
        RepeatedFieldBuilderV3 fieldBuilder;
        if (Bootstrap.StaticResources.access$800()) {
          if (secretsBuilder == null) {
            secretsBuilder = new RepeatedFieldBuilderV3<>(
                secrets, (bitField0 & 4) != 0, getParentForChildren(), isClean());
            secrets = null;
          }
          fieldBuilder = secretsBuilder;
        } else {
          fieldBuilder = null;
        }
        secretsBuilder = fieldBuilder;
      } else {
        secretsBuilder.addAllMessages(other.c);
      }

    }

    // Unknown fields of other are merged after all three lists.
    this.mergeUnknownFields(other.getUnknownFields());

    onChanged();
  }

  public void mergeFromStream(CodedInputStream input,
                              ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // Calling getClass on a null registry throws NullPointerException before any input is read.
    extensionRegistry.getClass();
    try {
      boolean done = false;
      while (!done) {
        // Tags 10, 18 and 26 are fields 1 to 3 with the length-delimited wire type, computed as
        // (number << 3) | 2. Tag 0 ends the input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10:
            {
              // Each occurrence is one element, parsed on its own and appended, so the list keeps
              // wire order. The plain list is copied to a private ArrayList before the first
              // append.
              Listener listener = input.readMessage(Listener.parser(), extensionRegistry);
              if (listenersBuilder == null) {
                if ((bitField0 & 1) == 0) {
                  listeners = new ArrayList<>(listeners);
                  bitField0 |= 1;
                }
                listeners.add(listener);
              } else {
                listenersBuilder.addMessage(listener);
              }
              break;
            } // case 10
          case 18:
            {
              // Same append rule as for listeners, with ownership bit 2.
              Cluster cluster = input.readMessage(Cluster.parser(), extensionRegistry);
              if (clustersBuilder == null) {
                if ((bitField0 & 2) == 0) {
                  clusters = new ArrayList<>(clusters);
                  bitField0 |= 2;
                }
                clusters.add(cluster);
              } else {
                clustersBuilder.addMessage(cluster);
              }
              break;
            } // case 18
          case 26:
            {
              // Same append rule as for listeners, with ownership bit 4.
              Secret secret = input.readMessage(Secret.parser(), extensionRegistry);
              if (secretsBuilder == null) {
                if ((bitField0 & 4) == 0) {
                  secrets = new ArrayList<>(secrets);
                  bitField0 |= 4;
                }
                secrets.add(secret);
              } else {
                secretsBuilder.addMessage(secret);
              }
              break;
            } // case 26
          default:
            {
              // Unrecognized tags are kept as unknown fields. A false return marks an end-group
              // tag and stops the loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // Unwraps an IOException carried inside the protobuf exception so callers see the original
      // I/O failure.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so the parent is notified of elements already appended.
      onChanged();
    } // finally
  }

  @Override
  public Message getDefaultInstanceForType() {
    return Bootstrap.StaticResources.getDefaultInstance();
  }

  @Override
  public Descriptors.Descriptor getDescriptorForType() {
    return BootstrapProto.c;
  }

  @Override
  public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return BootstrapProto.d
      .ensureFieldAccessorsInitialized(
          Bootstrap.StaticResources.class, StaticResourcesBuilder.class);
  }

  @Override
  public boolean isInitialized() {
    // This builder checks no required fields and always reports itself initialized.
    return true;
  }

  @Override
  public AbstractMessage.Builder mergeFrom(Message other) {
    // Only a StaticResources gets the list-aware merge; any other message falls back to the
    // superclass's generic merge.
    if (other instanceof Bootstrap.StaticResources) {
      this.mergeStaticResources((Bootstrap.StaticResources) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }
  
  @Override
  public AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    mergeFromStream(input, extensionRegistry);
    return this;
  }
  
  @Override
  public GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }
  
  @Override
  public GeneratedMessageV3.Builder clear() {
    clearFields();
    return this;
  }
  
  @Override
  public GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }
}
