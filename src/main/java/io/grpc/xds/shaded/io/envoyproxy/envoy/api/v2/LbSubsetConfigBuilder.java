/*
 * Collects the settings of a Cluster.LbSubsetConfig message, which are a fallback policy number,
 * an optional Struct default subset, a list of LbSubsetSelector messages and four boolean flags,
 * and produces the message through buildPartial. Data enters via mergeConfig from another message
 * or via mergeFromStream from wire bytes, and each field written sets its bit in bitField0_, which
 * buildPartial reads to choose what to copy. The Struct and the selector list each have two
 * possible holders, a plain field or a field builder, and the code tests the builder first. The
 * selector list is shared copy-on-write, with bit 0x4 recording whether this builder owns a
 * mutable copy.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Struct;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import valbeRa.ClusterOuterClass;

public  final class LbSubsetConfigBuilder extends
        GeneratedMessageV3.Builder implements
        CommonLbConfigOrBuilder {
      /**
       * Bits 0x1 and 0x2 mark the fallback policy and default subset as set, and 0x8, 0x10, 0x20
       * and 0x40 mark localityWeightAware, scaleLocalityWeight, panicModeAny and listAsAny; 0x4
       * instead means subsetSelectors_ is a private ArrayList that may be changed in place.
       */
      public int bitField0_;

      /**
       * Raw enum number, so values with no known constant are kept as read; 0 is the default and
       * mergeConfig never copies it.
       */
      public int fallbackPolicy_ = 0;

      public Struct defaultSubset_;
      public SingleFieldBuilderV3 defaultSubsetBuilder;

      /**
       * Starts as the shared immutable empty list; every add path first copies it into an
       * ArrayList and sets bit 0x4.
       */
      public List subsetSelectors_ =
          Collections.emptyList();

      /**
       * When this is non-null it holds the selectors, and the add and clear paths set
       * subsetSelectors_ to null.
       */
      public RepeatedFieldBuilderV3 subsetSelectorsBuilder;

      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ClusterOuterClass.lbSubsetConfigFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Cluster.LbSubsetConfig.class, LbSubsetConfigBuilder.class);
      }

      public LbSubsetConfigBuilder() {
      }

      public LbSubsetConfigBuilder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
      }

      @Override
      public GeneratedMessageV3.Builder clear() {
        clearFields();
        return this;
      }

      /** Resets every field to its default value. */
      public void clearFields() {
        super.clear();
        bitField0_ = 0;
        fallbackPolicy_ = 0;
        defaultSubset_ = null;
        if (defaultSubsetBuilder != null) {
          defaultSubsetBuilder.dispose();
          defaultSubsetBuilder = null;
        }
        // With a field builder in place, the list is set to null and the builder is emptied
        // instead, so the builder remains the single holder.
        if (subsetSelectorsBuilder == null) {
          subsetSelectors_ = Collections.emptyList();
        } else {
          subsetSelectors_ = null;
          subsetSelectorsBuilder.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        localityWeightAware = false;
        scaleLocalityWeight = false;
        panicModeAny = false;
        listAsAny = false;
      }

      @Override
      public GeneratedMessageV3.Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return (LbSubsetConfigBuilder) super.setUnknownFields(unknownFields);
      }

      @Override
      public GeneratedMessageV3.Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return (LbSubsetConfigBuilder) super.mergeUnknownFields(unknownFields);
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return ClusterOuterClass.lbSubsetConfigDescriptor;
      }

      @Override
      public Message getDefaultInstanceForType() {
        return Cluster.LbSubsetConfig.getDefaultInstance();
      }

      @Override
      public Message build() {
        Cluster.LbSubsetConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Cluster.LbSubsetConfig buildPartial() {
        Cluster.LbSubsetConfig result = new Cluster.LbSubsetConfig(this);
        // A privately owned list is wrapped as unmodifiable and bit 0x4 is cleared, so the message
        // and the builder share the list and the builder's next add copies it first instead of
        // altering the built message; for example, after two parsed selectors the result gets an
        // unmodifiable view of that two-element list.
        if (subsetSelectorsBuilder == null) {
          if (((bitField0_ & 0x00000004) != 0)) {
            subsetSelectors_ = Collections.unmodifiableList(subsetSelectors_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.subsetSelectors_ = subsetSelectors_;
        } else {
          result.subsetSelectors_ = subsetSelectorsBuilder.build();
        }
        // Bit 0x4 has just been cleared when no list builder exists, so the tests below look only
        // at presence bits.
        int from_bitField0_ = bitField0_;
        if (from_bitField0_ != 0) {
          if ((from_bitField0_ & 0x00000001) != 0) {
            result.fallbackPolicy_ = fallbackPolicy_;
          }
          if ((from_bitField0_ & 0x00000002) != 0) {
            // The Struct comes from whichever holder is active, as with the list above.
            if (defaultSubsetBuilder == null) {
              result.defaultSubset_ = defaultSubset_;
            } else {
              result.defaultSubset_ = (Struct) defaultSubsetBuilder.build();
            }
          }
          // Each flag is copied only when its bit is set; otherwise the result keeps the value its
          // constructor gave it.
          if ((from_bitField0_ & 0x00000008) != 0) {
            result.localityWeightAware_ = localityWeightAware;
          }
          if ((from_bitField0_ & 0x00000010) != 0) {
            result.scaleLocalityWeight_ = scaleLocalityWeight;
          }
          if ((from_bitField0_ & 0x00000020) != 0) {
            result.panicModeAny_ = panicModeAny;
          }
          if ((from_bitField0_ & 0x00000040) != 0) {
            result.listAsAny_ = listAsAny;
          }
        }
        onBuilt();
        return result;
      }

      public void mergeConfig(
          final Cluster.LbSubsetConfig cfg) {
        // Merging the shared default instance is a no-op, so it returns before any bit or unknown
        // field is touched.
        if (cfg == Cluster.LbSubsetConfig.getDefaultInstance()) {
          return;
        }

        // The check is on the raw number, so a source whose policy is 0 never overwrites a policy
        // already set here.
        if (cfg.fallbackPolicy_ != 0) {
          fallbackPolicy_ = cfg.getFallbackPolicyValue();
          bitField0_ |= 0x00000001;
          onChanged();
        }

        if (cfg.hasDefaultSubset()) {
          Struct enc = cfg.getDefaultSubset();
          if (defaultSubsetBuilder == null) {
            // The source replaces the current value when this builder has none or holds only the
            // default instance; otherwise the two Structs are merged through the nested builder
            // that getDefaultSubsetFieldBuilder seeds with the current value.
            if ((bitField0_ & 0x00000002) != 0) {
              if (!(
              defaultSubset_ != null
              ) || defaultSubset_ == Struct.getDefaultInstance()) {
                defaultSubset_ = enc;
              } else {
                bitField0_ |= 0x00000002;
                onChanged();
                ((Struct.Builder) getDefaultSubsetFieldBuilder().getBuilder()).mergeFrom(enc);
              }
            } else {
              defaultSubset_ = enc;
            }
          } else {
            defaultSubsetBuilder.mergeFrom(enc);
          }
          bitField0_ |= 0x00000002;
          onChanged();
        }

        // Without a field builder, an empty local list adopts the source's list by reference with
        // bit 0x4 clear, so nothing is copied until a later add. A non-empty local list is copied
        // once if it is not already owned and is then extended; for example, local [a] plus
        // incoming [b, c] gives the owned list [a, b, c].
        if (subsetSelectorsBuilder == null) {
          if (!cfg.subsetSelectors_.isEmpty()) {
            if (subsetSelectors_.isEmpty()) {
              subsetSelectors_ = cfg.subsetSelectors_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              if ((bitField0_ & 0x00000004) == 0) {
                subsetSelectors_ = new ArrayList(subsetSelectors_);
                bitField0_ |= 0x00000004;
              }
              subsetSelectors_.addAll(cfg.subsetSelectors_);
            }
            onChanged();
          }
        } else {
          // With a field builder, an empty builder is disposed and the incoming list is adopted as
          // in the plain case, then wrapped in a new builder only when useFieldBuilders returns
          // true. A non-empty builder just appends the incoming messages.
          if (!cfg.subsetSelectors_.isEmpty()) {
            if (subsetSelectorsBuilder.isEmpty()) {
              subsetSelectorsBuilder.dispose();
              subsetSelectorsBuilder = null;
              subsetSelectors_ = cfg.subsetSelectors_;
              bitField0_ = (bitField0_ & ~0x00000004);
              if (Cluster.LbSubsetConfig.useFieldBuilders()) {
                // The second argument is false here because bit 0x4 was just cleared, telling the
                // new builder that the adopted list is not its own mutable copy.
                subsetSelectorsBuilder = new RepeatedFieldBuilderV3<>(
                    subsetSelectors_,
                    (bitField0_ & 0x00000004) != 0,
                    getParentForChildren(),
                    isClean());
                subsetSelectors_ = null;
              }
            } else {
              subsetSelectorsBuilder.addAllMessages(cfg.subsetSelectors_);
            }
          }
        }

        // Each boolean is merged only when true, so an incoming false never clears a flag already
        // set here.
        if (cfg.getLocalityWeightAware()) {
          localityWeightAware = cfg.getLocalityWeightAware();
          bitField0_ |= 0x00000008;
          onChanged();
        }

        if (cfg.getScaleLocalityWeight()) {
          scaleLocalityWeight = cfg.getScaleLocalityWeight();
          bitField0_ |= 0x00000010;
          onChanged();
        }

        if (cfg.getPanicModeAny()) {
          panicModeAny = cfg.getPanicModeAny();
          bitField0_ |= 0x00000020;
          onChanged();
        }

        if (cfg.getListAsAny()) {
          listAsAny = cfg.getListAsAny();
          bitField0_ |= 0x00000040;
          onChanged();
        }

        // Unknown fields of the source are merged as well, so data this builder cannot interpret
        // is kept.
        this.mergeUnknownFields(cfg.getUnknownFields());
        onChanged();
      }

      @Override
      public AbstractMessage.Builder mergeFrom(
          final Message other) {
        if (other instanceof Cluster.LbSubsetConfig) {
          mergeConfig((Cluster.LbSubsetConfig)other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      @Override
      public AbstractMessage.Builder mergeFrom(
          final CodedInputStream input,
          final ExtensionRegistryLite extensionRegistry)
          throws IOException {
        mergeFromStream(input, extensionRegistry);
        return this;
      }

      public void mergeFromStream(
          final CodedInputStream input,
          final ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry fails with NullPointerException before any input is read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // Tags are (field << 3) | wire type: 8, 32, 40, 48 and 56 are varints for fields 1, 4,
            // 5, 6 and 7, while 18 and 26 are length-delimited fields 2 and 3; readTag returns 0
            // at end of input.
            int tagValue = input.readTag();
            switch(tagValue) {
              case 0:
                done = true;
                break;
                case 8: {
                  // readEnum returns the raw number, which is stored without lookup so
                  // unrecognized values are kept.
                  fallbackPolicy_ = input.readEnum();
                  bitField0_ |= 0x00000001;
                  break;
                } // case 8

                case 18: {
                  // The Struct is parsed into the nested builder, so repeated occurrences merge
                  // rather than replace.
                  input.readMessage(
                      getDefaultSubsetFieldBuilder().getBuilder(),
                      extensionRegistry
                  );
                  bitField0_ |= 0x00000002;
                  break;
                } // case 18

                case 26: {
                  // Each selector is parsed as a whole message and appended. The list is first
                  // copied into an owned ArrayList if bit 0x4 is clear, so a list shared with an
                  // earlier built message is never changed.
                  Cluster.LbSubsetConfig.LbSubsetSelector m =
                      input.readMessage(
                          Cluster.LbSubsetConfig.LbSubsetSelector.parser(),
                          extensionRegistry
                      );
                  if (subsetSelectorsBuilder == null) {
                    if ((bitField0_ & 0x00000004) == 0) {
                      subsetSelectors_ = new ArrayList(subsetSelectors_);
                      bitField0_ |= 0x00000004;
                    }
                    subsetSelectors_.add(m);
                  } else {
                    subsetSelectorsBuilder.addMessage(m);
                  }
                  break;
                } // case 26

                case 32: {
                  // Unlike mergeConfig, reading false still sets the presence bit, and a later
                  // occurrence overwrites an earlier one; the same holds for the other three
                  // flags.
                  localityWeightAware = input.readBool();
                  bitField0_ |= 0x00000008;
                  break;
                } // case 32

                case 40: {
                  scaleLocalityWeight = input.readBool();
                  bitField0_ |= 0x00000010;
                  break;
                } // case 40

                case 48: {
                  panicModeAny = input.readBool();
                  bitField0_ |= 0x00000020;
                  break;
                } // case 48

                case 56: {
                  listAsAny = input.readBool();
                  bitField0_ |= 0x00000040;
                  break;
                } // case 56

              default: {
                // Unrecognized tags are stored as unknown fields; a false return ends parsing.
                if (!super.parseUnknownField(input, extensionRegistry, tagValue)) {
                  done = true;
                }
                break;
              }
            }
          } // while
        }
        catch (InvalidProtocolBufferException e) {
          // Rethrows the underlying IOException when one is wrapped, so the caller sees the
          // original I/O failure.
          throw e.unwrapIOException();
        } finally {
          // Runs on both success and failure, so a parent builder hears about fields read before
          // an error.
          onChanged();
        } // finally
            }

      /**
       * Creates the nested builder lazily from the current Struct, or from the default instance
       * when it is null, then clears defaultSubset_ so the builder becomes the only holder.
       */
      public SingleFieldBuilderV3 getDefaultSubsetFieldBuilder() {
        if (defaultSubsetBuilder == null) {
          Struct value = defaultSubset_;
          if (value == null) {
            value =
                Struct.getDefaultInstance();
          }
          defaultSubsetBuilder = new SingleFieldBuilderV3<>
              (value, getParentForChildren(), isClean());
          defaultSubset_ = null;
        }
        return defaultSubsetBuilder;
      }

      public boolean localityWeightAware;

      public boolean scaleLocalityWeight;

      public boolean panicModeAny;

      public boolean listAsAny;

      @Override
      public final boolean isInitialized() {
        // No field is required, so the builder always reports itself initialized.
        return true;
      }
    }
