/*
 * Accumulates the fields of an HTTP fault-injection message and turns them into an HTTPFault. Each
 * message-typed field is held either as a plain value or, once its get...FieldBuilder method has
 * run, inside a nested SingleFieldBuilderV3. buildPartial reads whichever form is present and
 * copies only the fields whose bit in presenceBits is set. Values arrive through mergeFault, from
 * another message, or through parseFields, from wire-format input, and both set presence bits and
 * call onChanged. The headers and downstream-node lists can be shared with other messages, so
 * every writer copies them before its first change.
 */
package xds.fault.http;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.HeaderMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.fault.v2.FaultDelay;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.fault.v2.FaultRateLimit;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.fault.v2.h_2;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.http.fault.v2.FaultAbort;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.http.fault.v2.HTTPFault;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HttpFaultBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
  // One bit per field that has been set; bit 8 also marks the headers list as a private mutable copy.
  public int presenceBits;
  /**
   * Plain delay value, used only while delayFieldBuilder is null; getDelayFieldBuilder moves it
   * into the builder and sets this to null.
   */
  public FaultDelay delay;
  public SingleFieldBuilderV3 delayFieldBuilder;
  public FaultAbort abort;
  public SingleFieldBuilderV3 abortFieldBuilder;
  /**
   * Typed Object so mergeFault can copy another message's stored value as is; the empty string
   * stands for unset.
   */
  public Object upstreamCluster = "";
  /**
   * Starts as the shared immutable empty list; the first header added locally replaces it with a
   * private ArrayList and sets bit 8.
   */
  public List headers = Collections.emptyList();
  /**
   * Once this exists, headers is set to null and this builder owns the list, so every path checks
   * it first.
   */
  public RepeatedFieldBuilderV3 headersFieldBuilder;
  /**
   * May be shared with a built or merged message, so writers copy it whenever isModifiable returns
   * false.
   */
  public LazyStringArrayList downstreamNodes;
  public UInt32Value maxActiveFaults;
  public SingleFieldBuilderV3 maxActiveFaultsFieldBuilder;
  public FaultRateLimit responseRateLimit;
  public SingleFieldBuilderV3 responseRateLimitFieldBuilder;
  /**
   * Each runtime string below uses the empty string for unset, which is what the isEmpty checks in
   * mergeFault rely on.
   */
  public Object delayPercentRuntime = "";
  public Object abortPercentRuntime = "";
  public Object delayDurationRuntime = "";
  public Object abortHttpStatusRuntime = "";
  public Object maxActiveFaultsRuntime = "";
  public Object responseRateLimitPercentRuntime = "";

  @Override
  public final HTTPFault buildPartial() {
    // The headers list is assigned to the new message before the presence bits are examined, so it
    // is passed on even when bit 8 is clear.
    HTTPFault fault = new HTTPFault(this);
    if (this.headersFieldBuilder == null) {
      // A private mutable copy is wrapped as unmodifiable and bit 8 is cleared, so the next header
      // added here first copies into a new ArrayList instead of changing the list the built
      // message now holds.
      if ((presenceBits & 8) != 0) {
        this.headers = Collections.unmodifiableList(this.headers);
        presenceBits &= ~8;
      }

      fault.d = this.headers;
    } else {
      fault.d = this.headersFieldBuilder.build();
    }

    // Snapshot of the bits; when it is 0, no field was set and none of the copies below run.
    int bits = presenceBits;
    if (bits != 0) {
      if ((bits & 1) != 0) {
        SingleFieldBuilderV3 delayBuilder = this.delayFieldBuilder;
        // A non-null field builder means the value lives there, so it is built; otherwise the
        // plain field is used as is.
        fault.a = delayBuilder == null ? this.delay : (FaultDelay)delayBuilder.build();
      }

      if ((bits & 2) != 0) {
        SingleFieldBuilderV3 abortBuilder = this.abortFieldBuilder;
        fault.b = abortBuilder == null ? this.abort : (FaultAbort)abortBuilder.build();
      }

      if ((bits & 4) != 0) {
        fault.c = upstreamCluster;
      }

      if ((bits & 16) != 0) {
        // Frozen before it is shared, so a later write here sees isModifiable false and copies the
        // list first.
        this.downstreamNodes.makeImmutable();
        fault.e = this.downstreamNodes;
      }

      if ((bits & 32) != 0) {
        SingleFieldBuilderV3 maxActiveFaultsBuilder = this.maxActiveFaultsFieldBuilder;
        fault.f = maxActiveFaultsBuilder == null ? this.maxActiveFaults : (UInt32Value)maxActiveFaultsBuilder.build();
      }

      if ((bits & 64) != 0) {
        SingleFieldBuilderV3 rateLimitBuilder = this.responseRateLimitFieldBuilder;
        fault.g = rateLimitBuilder == null ? this.responseRateLimit : (FaultRateLimit)rateLimitBuilder.build();
      }

      if ((bits & 128) != 0) {
        fault.h = delayPercentRuntime;
      }

      if ((bits & 256) != 0) {
        fault.i = abortPercentRuntime;
      }

      if ((bits & 512) != 0) {
        fault.j = delayDurationRuntime;
      }

      if ((bits & 1024) != 0) {
        fault.k = abortHttpStatusRuntime;
      }

      if ((bits & 2048) != 0) {
        fault.l = maxActiveFaultsRuntime;
      }

      if ((bits & 4096) != 0) {
        fault.m = responseRateLimitPercentRuntime;
      }
    }

    // Lets the builder framework know a message was built from this builder's current state.
    this.onBuilt();
    return fault;
  }

  public final void resetFields() {
    // Clears the state kept by the superclass, such as unknown fields, before the fields of this
    // class are reset.
    super.clear();
    this.presenceBits = 0;
    this.delay = null;
    // Each nested builder is disposed and dropped, so the next call to a get...FieldBuilder method
    // starts again from the default instance.
    SingleFieldBuilderV3 builder = this.delayFieldBuilder;
    if (builder != null) {
      builder.dispose();
      this.delayFieldBuilder = null;
    }

    this.abort = null;
    builder = this.abortFieldBuilder;
    if (builder != null) {
      builder.dispose();
      this.abortFieldBuilder = null;
    }

    this.upstreamCluster = "";
    // With no headers builder, the shared empty list is enough; otherwise the builder owns the
    // list, so it is cleared and headers stays null.
    if (this.headersFieldBuilder == null) {
      this.headers = Collections.emptyList();
    } else {
      this.headers = null;
      this.headersFieldBuilder.clear();
    }

    // -9 is every bit except 8, so only the private-copy flag for headers is cleared; the next
    // added header copies into a new list.
    this.presenceBits &= -9;
    // Bit 16 was already cleared above, so this shared empty list is copied before the first node
    // is added to it.
    this.downstreamNodes = LazyStringArrayList.emptyList();
    this.maxActiveFaults = null;
    builder = this.maxActiveFaultsFieldBuilder;
    if (builder != null) {
      builder.dispose();
      this.maxActiveFaultsFieldBuilder = null;
    }

    this.responseRateLimit = null;
    builder = this.responseRateLimitFieldBuilder;
    if (builder != null) {
      builder.dispose();
      this.responseRateLimitFieldBuilder = null;
    }

    this.delayPercentRuntime = "";
    this.abortPercentRuntime = "";
    this.delayDurationRuntime = "";
    this.abortHttpStatusRuntime = "";
    this.maxActiveFaultsRuntime = "";
    this.responseRateLimitPercentRuntime = "";
  }

  @Override
  public final Message build() {
    // Builds without checks, then rejects a result that reports itself uninitialized by throwing
    // the framework's uninitialized-message exception.
    HTTPFault fault = this.buildPartial();
    if (fault.isInitialized()) {
      return fault;
    } else {
      throw AbstractMessage.Builder.newUninitializedMessageException(fault);
    }
  }

  public final SingleFieldBuilderV3 getAbortFieldBuilder() {
    // Created lazily: seeded with the current plain value, or the default instance if none is
    // held, and the plain field is then set to null so the builder is its only holder.
    if (this.abortFieldBuilder == null) {
      SingleFieldBuilderV3 builder = this.abortFieldBuilder;
        FaultAbort value;
        if (builder == null) {
          value = this.abort;
          if (value == null) {
            value = FaultAbort.getDefaultInstance();
          }
        } else {
          value = (FaultAbort)builder.getMessage();
        }

      // The parent passed here lets changes made through the nested builder mark this builder as
      // changed.
      this.abortFieldBuilder = new SingleFieldBuilderV3(value, this.getParentForChildren(), this.isClean());
      this.abort = null;
    }

    return this.abortFieldBuilder;
  }

  public final SingleFieldBuilderV3 getDelayFieldBuilder() {
    // Same lazy pattern as getAbortFieldBuilder: the first call moves delay, or the default
    // instance, into a new builder.
    if (delayFieldBuilder == null) {
      SingleFieldBuilderV3 builder = delayFieldBuilder;
        FaultDelay value;
        if (builder == null) {
          value = delay;
          if (value == null) {
            value = FaultDelay.getDefaultInstance();
          }
        } else {
          value = (FaultDelay)builder.getMessage();
        }

      delayFieldBuilder = new SingleFieldBuilderV3(value, this.getParentForChildren(), this.isClean());
      this.delay = null;
    }

    return delayFieldBuilder;
  }

  public final SingleFieldBuilderV3 getMaxActiveFaultsFieldBuilder() {
    // Same lazy pattern for maxActiveFaults, falling back to UInt32Value's default instance.
    if (this.maxActiveFaultsFieldBuilder == null) {
      SingleFieldBuilderV3 builder = this.maxActiveFaultsFieldBuilder;
        UInt32Value value;
        if (builder == null) {
          value = this.maxActiveFaults;
          if (value == null) {
            value = UInt32Value.getDefaultInstance();
          }
        } else {
          value = (UInt32Value)builder.getMessage();
        }

      this.maxActiveFaultsFieldBuilder = new SingleFieldBuilderV3(value, this.getParentForChildren(), this.isClean());
      this.maxActiveFaults = null;
    }

    return this.maxActiveFaultsFieldBuilder;
  }

  public final SingleFieldBuilderV3 getResponseRateLimitFieldBuilder() {
    // Same lazy pattern for responseRateLimit, falling back to FaultRateLimit's default instance.
    if (this.responseRateLimitFieldBuilder == null) {
      SingleFieldBuilderV3 builder = this.responseRateLimitFieldBuilder;
        FaultRateLimit value;
        if (builder == null) {
          value = this.responseRateLimit;
          if (value == null) {
            value = FaultRateLimit.getDefaultInstance();
          }
        } else {
          value = (FaultRateLimit)builder.getMessage();
        }

      this.responseRateLimitFieldBuilder = new SingleFieldBuilderV3(value, this.getParentForChildren(), this.isClean());
      this.responseRateLimit = null;
    }

    return this.responseRateLimitFieldBuilder;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return HTTPFault.getDefaultInstance();
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return FaultOuterClass.descriptor;
  }

  /**
   * Merges another message in: message fields merge into a value that is already present,
   * otherwise they replace it; strings overwrite only when non-empty; lists are appended.
   */
  public final void mergeFault(HTTPFault fault) {
    // Compared by identity, so merging the default instance changes nothing, including unknown
    // fields.
    if (fault == HTTPFault.getDefaultInstance()) {
      return;
    }

    FaultDelay otherDelay;
    if (fault.hasDelay()) {
      otherDelay = fault.getDelay();
      SingleFieldBuilderV3 delayBuilder = this.delayFieldBuilder;
      // Without a field builder, the incoming value is kept by reference unless a non-default
      // delay is already present, in which case the two are merged through the builder.
      if (delayBuilder == null) {
        if ((this.presenceBits & 1) != 0) {
          FaultDelay currentDelay = this.delay;
          // Example: bit 1 is set but delay is still the default instance; nothing needs
          // combining, so otherDelay simply replaces it.
          if (currentDelay != null && currentDelay != FaultDelay.getDefaultInstance()) {
            this.presenceBits |= 1;
            this.onChanged();
            ((io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.fault.v2.b_2)this.getDelayFieldBuilder().getBuilder())
                .g(otherDelay);
          } else {
            this.delay = otherDelay;
          }
        } else {
          this.delay = otherDelay;
        }
      } else {
        // A builder already exists, so the merge goes into it and the plain field stays null.
        delayBuilder.mergeFrom(otherDelay);
      }

      // Set on every path, including the plain replacements above, so buildPartial copies the
      // delay.
      this.presenceBits |= 1;
      this.onChanged();
    }

    FaultAbort otherAbort;
    if (fault.hasAbort()) {
      otherAbort = fault.getAbort();
      SingleFieldBuilderV3 abortBuilder = this.abortFieldBuilder;
      // Same choice between replacing and merging as for delay, keyed on bit 2.
      if (abortBuilder == null) {
        if ((this.presenceBits & 2) != 0) {
          FaultAbort currentAbort = this.abort;
          if (currentAbort != null && currentAbort != FaultAbort.getDefaultInstance()) {
            this.presenceBits |= 2;
            this.onChanged();
            ((io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.http.fault.v2.b_2)this.getAbortFieldBuilder().getBuilder())
                .f(otherAbort);
          } else {
            this.abort = otherAbort;
          }
        } else {
          this.abort = otherAbort;
        }
      } else {
        abortBuilder.mergeFrom(otherAbort);
      }

      this.presenceBits |= 2;
      this.onChanged();
    }

    // Copies the other message's stored object for the cluster, not the getter's result, and only
    // when it is non-empty, so an empty value never clears a local one.
    if (!fault.getUpstreamCluster().isEmpty()) {
      this.upstreamCluster = fault.c;
      this.presenceBits |= 4;
      this.onChanged();
    }

    if (this.headersFieldBuilder == null) {
      if (!fault.d.isEmpty()) {
        // An empty local list simply adopts the other message's list without copying; bit 8 is
        // cleared, so a later addition copies it first.
        if (this.headers.isEmpty()) {
          this.headers = fault.d;
          this.presenceBits &= -9;
        } else {
          // The first append copies into a private ArrayList, so a list shared with another
          // message is never changed.
          if ((this.presenceBits & 8) == 0) {
            this.headers = new ArrayList(this.headers);
            this.presenceBits |= 8;
          }

          this.headers.addAll(fault.d);
        }

        this.onChanged();
      }
    } else if (!fault.d.isEmpty()) {
      // An empty builder is dropped so the incoming list can be adopted directly, as in the branch
      // without a builder.
      if (this.headersFieldBuilder.isEmpty()) {
        this.headersFieldBuilder.dispose();
        RepeatedFieldBuilderV3 replacement = null;
        this.headersFieldBuilder = null;
        this.headers = fault.d;
        this.presenceBits &= -9;
        // Recreate the repeated field builder only when field builders are always used.
        if (HTTPFault.d()) {
          if (this.headersFieldBuilder == null) {
            this.headersFieldBuilder = new RepeatedFieldBuilderV3(
                this.headers, (this.presenceBits & 8) != 0, this.getParentForChildren(), this.isClean());
            this.headers = null;
          }
          replacement = this.headersFieldBuilder;
        }
        this.headersFieldBuilder = replacement;
      } else {
        // A non-empty builder keeps its entries and appends the incoming headers after them.
        this.headersFieldBuilder.addAllMessages(fault.d);
      }
    }

    if (!fault.e.isEmpty()) {
      // Adopts the incoming node list when empty; otherwise copies an unmodifiable list before
      // appending.
      if (this.downstreamNodes.isEmpty()) {
        this.downstreamNodes = fault.e;
        this.presenceBits |= 16;
      } else {
        if (!this.downstreamNodes.isModifiable()) {
          this.downstreamNodes = new LazyStringArrayList(this.downstreamNodes);
        }

        this.presenceBits |= 16;
        this.downstreamNodes.addAll(fault.e);
      }

      this.onChanged();
    }

    UInt32Value otherMaxActiveFaults;
    if (fault.hasMaxActiveFaults()) {
      otherMaxActiveFaults = fault.getMaxActiveFaults();
      SingleFieldBuilderV3 maxActiveFaultsBuilder = this.maxActiveFaultsFieldBuilder;
      if (maxActiveFaultsBuilder == null) {
        // Same choice between replacing and merging as for delay, keyed on bit 32.
        if ((this.presenceBits & 32) != 0) {
          UInt32Value currentMaxActiveFaults = this.maxActiveFaults;
          if (currentMaxActiveFaults != null && currentMaxActiveFaults != UInt32Value.getDefaultInstance()) {
            this.presenceBits |= 32;
            this.onChanged();
            ((UInt32Value.Builder)this.getMaxActiveFaultsFieldBuilder().getBuilder())
                .mergeFrom(otherMaxActiveFaults);
          } else {
            this.maxActiveFaults = otherMaxActiveFaults;
          }
        } else {
          this.maxActiveFaults = otherMaxActiveFaults;
        }
      } else {
        maxActiveFaultsBuilder.mergeFrom(otherMaxActiveFaults);
      }

      this.presenceBits |= 32;
      this.onChanged();
    }

    FaultRateLimit otherRateLimit;
    if (fault.hasResponseRateLimit()) {
      otherRateLimit = fault.getResponseRateLimit();
      SingleFieldBuilderV3 rateLimitBuilder = this.responseRateLimitFieldBuilder;
      if (rateLimitBuilder == null) {
        // Same choice between replacing and merging as for delay, keyed on bit 64.
        if ((this.presenceBits & 64) != 0) {
          FaultRateLimit currentRateLimit = this.responseRateLimit;
          if (currentRateLimit != null && currentRateLimit != FaultRateLimit.getDefaultInstance()) {
            this.presenceBits |= 64;
            this.onChanged();
            ((h_2)this.getResponseRateLimitFieldBuilder().getBuilder())
                .g(otherRateLimit);
          } else {
            this.responseRateLimit = otherRateLimit;
          }
        } else {
          this.responseRateLimit = otherRateLimit;
        }
      } else {
        rateLimitBuilder.mergeFrom(otherRateLimit);
      }

      this.presenceBits |= 64;
      this.onChanged();
    }

    // Each runtime string overwrites the local one only when the incoming value is non-empty, and
    // sets its own bit from 128 to 4096.
    if (!fault.getDelayPercentRuntime().isEmpty()) {
      this.delayPercentRuntime = fault.h;
      this.presenceBits |= 128;
      this.onChanged();
    }

    if (!fault.getAbortPercentRuntime().isEmpty()) {
      this.abortPercentRuntime = fault.i;
      this.presenceBits |= 256;
      this.onChanged();
    }

    if (!fault.getDelayDurationRuntime().isEmpty()) {
      this.delayDurationRuntime = fault.j;
      this.presenceBits |= 512;
      this.onChanged();
    }

    if (!fault.getAbortHttpStatusRuntime().isEmpty()) {
      this.abortHttpStatusRuntime = fault.k;
      this.presenceBits |= 1024;
      this.onChanged();
    }

    if (!fault.getMaxActiveFaultsRuntime().isEmpty()) {
      this.maxActiveFaultsRuntime = fault.l;
      this.presenceBits |= 2048;
      this.onChanged();
    }

    if (!fault.getResponseRateLimitPercentRuntime().isEmpty()) {
      this.responseRateLimitPercentRuntime = fault.m;
      this.presenceBits |= 4096;
      this.onChanged();
    }

    // Unknown fields from the other message are merged after every known field.
    HttpFaultBuilder merged = (HttpFaultBuilder)super.mergeUnknownFields(fault.getUnknownFields());
    this.onChanged();
  }

  /**
   * Reads wire-format fields into this builder until the end of input, merging into whatever is
   * already set.
   */
  public final void parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // Throws NullPointerException at once when no extension registry is passed.
    extensionRegistry.getClass();
    boolean done = false;

    // Reads tagged fields until the end of input or an unparseable unknown field.
    while(!done) {
      String node;
      try {
        try {
          // Each tag is field number times 8 plus wire type; every known field here is
          // length-delimited (type 2), so 10 = 1*8+2 is field 1 and 106 = 13*8+2 is field 13.
          int tag = input.readTag();
          switch(tag) {
            // A tag of 0 means the input is exhausted.
            case 0:
              done = true;
              continue;
            case 10:
              // Reads into the field builder, so a message field that appears more than once is
              // merged with what was read before.
              input.readMessage(this.getDelayFieldBuilder().getBuilder(), extensionRegistry);
              this.presenceBits |= 1;
              continue;
            case 18:
              input.readMessage(this.getAbortFieldBuilder().getBuilder(), extensionRegistry);
              this.presenceBits |= 2;
              continue;
            case 26:
              this.upstreamCluster = input.readStringRequireUtf8();
              this.presenceBits |= 4;
              continue;
            case 34:
              HeaderMatcher matcher = (HeaderMatcher)input.readMessage(HeaderMatcher.parser(), extensionRegistry);
              // Headers accumulate one per tag, using the same copy-before-first-write rule
              // through bit 8 as mergeFault.
              if (this.headersFieldBuilder == null) {
                if ((this.presenceBits & 8) == 0) {
                  this.headers = new ArrayList(this.headers);
                  this.presenceBits |= 8;
                }

                this.headers.add(matcher);
              } else {
                this.headersFieldBuilder.addMessage(matcher);
              }
              continue;
            case 42:
              node = input.readStringRequireUtf8();
              // A node list that is shared or frozen is copied before the new string is appended.
              if (!this.downstreamNodes.isModifiable()) {
                this.downstreamNodes = new LazyStringArrayList(this.downstreamNodes);
              }

              this.presenceBits |= 16;
              this.downstreamNodes.add(node);
              continue;
            case 50:
              input.readMessage(this.getMaxActiveFaultsFieldBuilder().getBuilder(), extensionRegistry);
              this.presenceBits |= 32;
              continue;
            case 58:
              input.readMessage(this.getResponseRateLimitFieldBuilder().getBuilder(), extensionRegistry);
              this.presenceBits |= 64;
              continue;
            case 66:
              this.delayPercentRuntime = input.readStringRequireUtf8();
              this.presenceBits |= 128;
              continue;
            case 74:
              this.abortPercentRuntime = input.readStringRequireUtf8();
              this.presenceBits |= 256;
              continue;
            case 82:
              this.delayDurationRuntime = input.readStringRequireUtf8();
              this.presenceBits |= 512;
              continue;
            case 90:
              this.abortHttpStatusRuntime = input.readStringRequireUtf8();
              this.presenceBits |= 1024;
              continue;
            case 98:
              this.maxActiveFaultsRuntime = input.readStringRequireUtf8();
              this.presenceBits |= 2048;
              continue;
            case 106:
              this.responseRateLimitPercentRuntime = input.readStringRequireUtf8();
              this.presenceBits |= 4096;
              continue;
            default:
              // Unrecognized tags are kept as unknown fields; when parseUnknownField returns
              // false, reading stops without an error.
              if (super.parseUnknownField(input, extensionRegistry, tag)) {
                continue;
              }

              done = true;
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse errors that wrap an IOException are rethrown as that IOException.
          throw e.unwrapIOException();
        }
      } catch (Throwable e) {
        // Fields read before the failure stay in the builder, so the change is signalled before
        // the error propagates.
        this.onChanged();
        throw e;
      }
    }

    this.onChanged();
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return FaultOuterClass.fieldAccessorTable
        .ensureFieldAccessorsInitialized(HTTPFault.class, HttpFaultBuilder.class);
  }

  @Override
  public final boolean isInitialized() {
    // The builder always reports itself initialized, without checking any field.
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // Parses directly into this builder and returns it for chaining.
    this.parseFields(input, extensionRegistry);
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return (HttpFaultBuilder)super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    // Delegates to resetFields, which clears every field and presence bit.
    this.resetFields();
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return (HttpFaultBuilder)super.mergeUnknownFields(unknownFields);
  }

  /**
   * Sets the same empty defaults as the field initializers; this form has no parent to notify of
   * changes.
   */
  public HttpFaultBuilder() {
    this.upstreamCluster = "";
    this.headers = Collections.emptyList();
    this.downstreamNodes = LazyStringArrayList.emptyList();
    this.delayPercentRuntime = "";
    this.abortPercentRuntime = "";
    this.delayDurationRuntime = "";
    this.abortHttpStatusRuntime = "";
    this.maxActiveFaultsRuntime = "";
    this.responseRateLimitPercentRuntime = "";
  }

  /**
   * The parent receives change notifications when this builder is used as a nested builder.
   */
  public HttpFaultBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
    this.upstreamCluster = "";
    this.headers = Collections.emptyList();
    this.downstreamNodes = LazyStringArrayList.emptyList();
    this.delayPercentRuntime = "";
    this.abortPercentRuntime = "";
    this.delayDurationRuntime = "";
    this.abortHttpStatusRuntime = "";
    this.maxActiveFaultsRuntime = "";
    this.responseRateLimitPercentRuntime = "";
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message message) {
    // Another HTTPFault takes the field-by-field merge above; any other message type falls back to
    // the superclass's generic merge.
    if (message instanceof HTTPFault) {
      this.mergeFault((HTTPFault)message);
    } else {
      super.mergeFrom(message);
    }

    return this;
  }
}
