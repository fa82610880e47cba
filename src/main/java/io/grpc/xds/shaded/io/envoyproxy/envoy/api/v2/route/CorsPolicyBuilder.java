/*
 * Builds CorsPolicy route messages: merging, parsing and the field-builder getters fill private
 * fields, and buildPartial hands them to a new CorsPolicy. Presence and list ownership are tracked
 * as flags in bitField. Each message-typed field is held either as a plain value or, once a caller
 * asks for it, in a nested single or repeated field builder that then owns it. The
 * enabled/filter_enabled oneof shares one slot, specifierValue, with enabledSpecifierCase saying
 * which member it holds. Both mergeFromPolicy and parseFields end with onChanged, so a parent
 * builder learns of the change.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.BoolValue;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.RuntimeFractionalPercent;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.StringMatcher;
import xds.builders.RuntimeFractionalPercentBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CorsPolicyBuilder extends GeneratedMessageV3.Builder implements CorsPolicyOrBuilder {
    /**
     * Flags: 0x1 allowOriginStrings set, 0x2 allowOriginRegexes set, 0x4 matcher list is this
     * builder's own mutable copy, 0x8 allowMethods, 0x10 allowHeaders, 0x20 exposeHeaders, 0x40
     * maxAge, 0x80 allowCredentials, 0x400 shadowEnabled. buildPartial copies a field only when
     * its bit is set.
     */
    public int bitField;
    // Field number of the set oneof member: 7 = enabled, 9 = filter_enabled, 0 = none.
    public int enabledSpecifierCase;
    /**
     * Both string lists start as the shared empty list; parsing and merging replace a
     * non-modifiable list with a copy before adding to it.
     */
    public LazyStringArrayList allowOriginStrings;
    public LazyStringArrayList allowOriginRegexes;
    /**
     * Holds the string matchers only while allowOriginsBuilder is null; once that repeated builder
     * exists it owns the entries and this field is null.
     */
    public List allowOriginStringMatchers;
    public RepeatedFieldBuilderV3 allowOriginsBuilder;
    /**
     * Typed Object like the message's own string fields and handed to the CorsPolicy as is; the
     * constructors and resetBuilder store the empty string.
     */
    public Object allowMethods;
    public Object allowHeaders;
    public Object exposeHeaders;
    public Object maxAge;
    /**
     * allowCredentials and shadowEnabled each live either in the plain field or in their field
     * builder, not both: the getters null the plain field when they create the builder.
     */
    public BoolValue allowCredentials;
    public SingleFieldBuilderV3 allowCredentialsBuilder;
    public RuntimeFractionalPercent shadowEnabled;
    public SingleFieldBuilderV3 shadowEnabledBuilder;
    /**
     * Value of whichever oneof member enabledSpecifierCase names (a BoolValue for 7, a
     * RuntimeFractionalPercent for 9), or null while that member lives in enabledBuilder or
     * filterEnabledBuilder.
     */
    public GeneratedMessageV3 specifierValue;
    public SingleFieldBuilderV3 enabledBuilder;
    public SingleFieldBuilderV3 filterEnabledBuilder;

    /**
     * Starts with both string lists and the matcher list empty and shared, every string empty, no
     * oneof member set and bitField zero.
     */
    public CorsPolicyBuilder() {
        enabledSpecifierCase = 0;
        allowOriginStrings = LazyStringArrayList.emptyList();
        allowOriginRegexes = LazyStringArrayList.emptyList();
        allowOriginStringMatchers = Collections.emptyList();
        allowMethods = "";
        allowHeaders = "";
        exposeHeaders = "";
        maxAge = "";
    }

    /**
     * Same initial state, but changes are reported to builderParent, so this builder can sit
     * inside another message's builder.
     */
    public CorsPolicyBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
        enabledSpecifierCase = 0;
        allowOriginStrings = LazyStringArrayList.emptyList();
        allowOriginRegexes = LazyStringArrayList.emptyList();
        allowOriginStringMatchers = Collections.emptyList();
        allowMethods = "";
        allowHeaders = "";
        exposeHeaders = "";
        maxAge = "";
    }

    /**
     * Builds without the initialization check that build adds. Lists are frozen and shared, not
     * copied, which is why every later add first checks modifiability or bit 0x4 and copies: after
     * a build, parsing another field-1 string copies allowOriginStrings into a new
     * LazyStringArrayList before adding. For the oneof, a field builder of the selected case
     * overrides specifierValue.
     */
    @Override
    public final CorsPolicy buildPartial() {
        final CorsPolicy corspolicy = new CorsPolicy(this);
        // With no repeated builder, the plain list is wrapped unmodifiable and handed over;
        // clearing 0x4 makes the next append create a fresh ArrayList instead of writing into the
        // list the message now holds.
        if (allowOriginsBuilder == null) {
            // Bit 0x4 marks the matcher list as a private mutable copy.
            if ((bitField & 4) != 0) {
                allowOriginStringMatchers = Collections.unmodifiableList(allowOriginStringMatchers);
                bitField &= ~4;
            }
            corspolicy.allowOriginStringMatchers = allowOriginStringMatchers;
        } else {
            corspolicy.allowOriginStringMatchers = allowOriginsBuilder.build();
        }
        final int bitField = this.bitField;
        if (bitField != 0) {
            if ((bitField & 0x1) != 0x0) {
                allowOriginStrings.makeImmutable();
                corspolicy.allowOriginStrings = allowOriginStrings;
            }
            if ((bitField & 0x2) != 0x0) {
                allowOriginRegexes.makeImmutable();
                corspolicy.allowOriginRegexes = allowOriginRegexes;
            }
            if ((bitField & 0x8) != 0x0) {
                corspolicy.allowMethods = allowMethods;
            }
            if ((bitField & 0x10) != 0x0) {
                corspolicy.allowHeaders = this.allowHeaders;
            }
            if ((bitField & 0x20) != 0x0) {
                corspolicy.exposeHeaders = exposeHeaders;
            }
            if ((bitField & 0x40) != 0x0) {
                corspolicy.maxAge = maxAge;
            }
            if ((bitField & 0x80) != 0x0) {
                corspolicy.allowCredentials = ((allowCredentialsBuilder == null) ? allowCredentials : ((BoolValue) allowCredentialsBuilder
                        .build()));
            }
            if ((bitField & 0x400) != 0x0) {
                corspolicy.shadowEnabled = (
                        (shadowEnabledBuilder == null) ?
                                shadowEnabled : ((RuntimeFractionalPercent) shadowEnabledBuilder.build()));
            }
        }
        // The oneof case is copied even when bitField is zero, because the oneof is not tracked in
        // bitField.
        corspolicy.enabledSpecifierCase = enabledSpecifierCase;
        corspolicy.specifierValue = specifierValue;
        // Only the builder of the current case counts; a builder left over from the other member
        // is ignored.
        if (enabledSpecifierCase == 7 && enabledBuilder != null) {
            corspolicy.specifierValue = enabledBuilder.build();
        }
        if (enabledSpecifierCase == 9 && filterEnabledBuilder != null) {
            corspolicy.specifierValue = filterEnabledBuilder.build();
        }
        this.onBuilt();
        return corspolicy;
    }

    /**
     * Returns every field to its constructor state. The two oneof builders are cleared but kept,
     * while allowCredentialsBuilder and shadowEnabledBuilder are disposed and dropped, so the next
     * getter call creates a fresh one seeded with the default instance. The matcher builder is
     * cleared in place and keeps owning the list, which is why allowOriginStringMatchers becomes
     * null rather than empty.
     */
    public final void resetBuilder() {
        super.clear();
        bitField = 0;
        allowOriginStrings = LazyStringArrayList.emptyList();
        allowOriginRegexes = LazyStringArrayList.emptyList();
        if (allowOriginsBuilder == null) {
            allowOriginStringMatchers = Collections.emptyList();
        } else {
            allowOriginStringMatchers = null;
            allowOriginsBuilder.clear();
        }
        bitField &= ~4;
        allowMethods = "";
        allowHeaders = "";
        exposeHeaders = "";
        maxAge = "";
        allowCredentials = null;
        if (allowCredentialsBuilder != null) {
            allowCredentialsBuilder.dispose();
            allowCredentialsBuilder = null;
        }
        if (enabledBuilder != null) {
            enabledBuilder.clear();
        }
        if (filterEnabledBuilder != null) {
            filterEnabledBuilder.clear();
        }
        shadowEnabled = null;
        if (shadowEnabledBuilder != null) {
            shadowEnabledBuilder.dispose();
            shadowEnabledBuilder = null;
        }
        enabledSpecifierCase = 0;
        specifierValue = null;
    }

    /**
     * Same as buildPartial, but throws the uninitialized-message exception when the result reports
     * itself uninitialized.
     */
    @Override
    public final Message build() {
        final CorsPolicy buildPartial = this.buildPartial();
        if (!buildPartial.isInitialized()) {
            throw newUninitializedMessageException(buildPartial);
        }
        return buildPartial;
    }

    /**
     * Lazily moves allowCredentials from the plain field into a field builder seeded with the
     * stored BoolValue, or the default instance when none is stored. The plain field is nulled
     * afterwards so the builder is the only owner. This getter neither sets bit 0x80 nor calls
     * onChanged; callers such as parseFields set the bit themselves.
     */
    public final SingleFieldBuilderV3 getAllowCredentialsFieldBuilder() {
        if (allowCredentialsBuilder == null) {
            BoolValue allowCredentials;
            if (allowCredentialsBuilder == null) {
                if ((allowCredentials = this.allowCredentials) == null) {
                    allowCredentials = BoolValue.getDefaultInstance();
                }
            } else {
                allowCredentials = (BoolValue) ((SingleFieldBuilderV3) allowCredentialsBuilder).getMessage();
            }
            allowCredentialsBuilder = new SingleFieldBuilderV3(allowCredentials, this
                    .getParentForChildren(), this.isClean());
            this.allowCredentials = null;
        }
        return allowCredentialsBuilder;
    }

    /**
     * Makes enabled the active oneof member and returns its builder. A first call while case 9 or
     * 0 is active seeds the builder with a default BoolValue, dropping whatever specifierValue
     * held; a first call while case 7 is active moves the stored value into the builder. Unlike
     * the allowCredentials getter, it sets the case and calls onChanged itself.
     */
    public final SingleFieldBuilderV3 getEnabledFieldBuilder() {
        if (enabledBuilder == null) {
            if (enabledSpecifierCase != 7) {
                specifierValue = BoolValue.getDefaultInstance();
            }
            enabledBuilder = new SingleFieldBuilderV3((BoolValue) specifierValue, getParentForChildren(), isClean());
            specifierValue = null;
        }
        enabledSpecifierCase = 7;
        onChanged();
        return enabledBuilder;
    }

    /**
     * Same as getEnabledFieldBuilder for filter_enabled, case 9, seeded with a default
     * RuntimeFractionalPercent.
     */
    public final SingleFieldBuilderV3 getFilterEnabledFieldBuilder() {
        if (filterEnabledBuilder == null) {
            if (enabledSpecifierCase != 9) {
                specifierValue = RuntimeFractionalPercent.getDefaultInstance();
            }
            filterEnabledBuilder =
                    new SingleFieldBuilderV3((RuntimeFractionalPercent) specifierValue, getParentForChildren(),
                            isClean());
            specifierValue = null;
        }
        enabledSpecifierCase = 9;
        onChanged();
        return filterEnabledBuilder;
    }

    /**
     * Same lazy move as getAllowCredentialsFieldBuilder for shadowEnabled; setting bit 0x400 is
     * left to the caller.
     */
    public final SingleFieldBuilderV3 getShadowEnabledFieldBuilder() {
        if (shadowEnabledBuilder == null) {
            RuntimeFractionalPercent shadowEnabled;
            if (shadowEnabledBuilder == null) {
                if ((shadowEnabled = this.shadowEnabled) == null) {
                    shadowEnabled = RuntimeFractionalPercent.getDefaultInstance();
                }
            } else {
                shadowEnabled = (RuntimeFractionalPercent) ((SingleFieldBuilderV3) shadowEnabledBuilder).getMessage();
            }
            final GeneratedMessageV3.BuilderParent parentForChildren = getParentForChildren();
            final boolean clean = isClean();
            shadowEnabledBuilder = new SingleFieldBuilderV3(shadowEnabled, parentForChildren, clean);
            this.shadowEnabled = null;
        }
        return shadowEnabledBuilder;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return CorsPolicy.getDefaultInstance();
    }

    /**
     * The descriptor backs the reflection-based paths, such as the base-class mergeFrom for
     * foreign messages.
     */
    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return RouteProtoOuter.RouteComponentsProto.corsPolicyDescriptor;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Merges another CorsPolicy: repeated fields append, non-empty strings replace, message fields
     * merge member by member when a non-default value is already present, and the oneof merges
     * when the same member is set and is replaced otherwise. Only the default instance itself is
     * skipped, by identity; any other message runs through and ends with onChanged.
     */
    public final void mergeFromPolicy(final CorsPolicy corspolicy) {
        if (corspolicy == CorsPolicy.getDefaultInstance()) {
            return;
        }
        if (!corspolicy.allowOriginStrings.isEmpty()) {
            // An empty list here takes the other message's list by reference; if that list is not
            // modifiable, the next append copies it first. Example: this ["a"] and other ["b","c"]
            // give ["a","b","c"].
            if (allowOriginStrings.isEmpty()) {
                allowOriginStrings = corspolicy.allowOriginStrings;
                bitField |= 0x1;
            } else {
                if (!allowOriginStrings.isModifiable()) {
                    allowOriginStrings = new LazyStringArrayList(allowOriginStrings);
                }
                bitField |= 0x1;
                allowOriginStrings.addAll(corspolicy.allowOriginStrings);
            }
            onChanged();
        }
        if (!corspolicy.allowOriginRegexes.isEmpty()) {
            if (allowOriginRegexes.isEmpty()) {
                allowOriginRegexes = corspolicy.allowOriginRegexes;
                bitField |= 0x2;
            } else {
                if (!allowOriginRegexes.isModifiable()) {
                    allowOriginRegexes = new LazyStringArrayList(allowOriginRegexes);
                }
                bitField |= 0x2;
                allowOriginRegexes.addAll(corspolicy.allowOriginRegexes);
            }
            onChanged();
        }
        if (allowOriginsBuilder == null) {
            if (!corspolicy.allowOriginStringMatchers.isEmpty()) {
                // Sharing the other message's matcher list clears 0x4, marking it as not this
                // builder's own, so a later append copies it into a new ArrayList.
                if (allowOriginStringMatchers.isEmpty()) {
                    allowOriginStringMatchers = corspolicy.allowOriginStringMatchers;
                    bitField &= ~4;
                } else {
                    if ((bitField & 0x4) == 0x0) {
                        allowOriginStringMatchers = new ArrayList(allowOriginStringMatchers);
                        bitField |= 0x4;
                    }
                    allowOriginStringMatchers.addAll(corspolicy.allowOriginStringMatchers);
                }
                onChanged();
            }
        } else if (!corspolicy.allowOriginStringMatchers.isEmpty()) {
            // An empty repeated builder is disposed and replaced by the shared list; only when
            // CorsPolicy.alwaysUseFieldBuilders is set is a new builder made over that list,
            // marked not mutable, and the plain field nulled.
            if (allowOriginsBuilder.isEmpty()) {
                allowOriginsBuilder.dispose();
                allowOriginsBuilder = null;
                allowOriginStringMatchers = corspolicy.allowOriginStringMatchers;
                bitField &= ~4;
                RepeatedFieldBuilderV3 matchersBuilder;
                if (CorsPolicy.alwaysUseFieldBuilders) {
                    if (allowOriginsBuilder == null) {
                        allowOriginsBuilder =
                                new RepeatedFieldBuilderV3(
                                        allowOriginStringMatchers, (bitField & 0x4) != 0x0, getParentForChildren(),
                                        isClean());
                        allowOriginStringMatchers = null;
                    }
                    matchersBuilder = allowOriginsBuilder;
                } else {
                    matchersBuilder = null;
                }
                allowOriginsBuilder = matchersBuilder;
            } else {
                // A non-empty builder keeps its entries and the incoming matchers go after them.
                allowOriginsBuilder.addAllMessages(corspolicy.allowOriginStringMatchers);
            }
        }
        // An empty source string counts as unset and does not overwrite a value already held here.
        if (!corspolicy.getAllowMethods().isEmpty()) {
            allowMethods = corspolicy.allowMethods;
            bitField |= 0x8;
            onChanged();
        }
        if (!corspolicy.getAllowHeaders().isEmpty()) {
            allowHeaders = corspolicy.allowHeaders;
            bitField |= 0x10;
            onChanged();
        }
        if (!corspolicy.getExposeHeaders().isEmpty()) {
            exposeHeaders = corspolicy.exposeHeaders;
            bitField |= 0x20;
            onChanged();
        }
        if (!corspolicy.getMaxAge().isEmpty()) {
            maxAge = corspolicy.maxAge;
            bitField |= 0x40;
            onChanged();
        }
        if (corspolicy.hasAllowCredentials()) {
            final BoolValue allowCredentials = corspolicy.getAllowCredentials();
            if (allowCredentialsBuilder == null) {
                // A member-wise merge is needed only when a non-default value is already stored;
                // otherwise the incoming message is stored as is. The merge goes through
                // getAllowCredentialsFieldBuilder, which first moves the current value into a new
                // builder.
                if ((bitField & 0x80) != 0x0 && this.allowCredentials !=
                        null && this.allowCredentials != BoolValue.getDefaultInstance()) {
                    bitField |= 0x80;
                    this.onChanged();
                    ((BoolValue.Builder) getAllowCredentialsFieldBuilder()
                            .getBuilder()).mergeFrom(allowCredentials);
                } else {
                    this.allowCredentials = allowCredentials;
                }
            } else {
                allowCredentialsBuilder.mergeFrom(allowCredentials);
            }
            bitField |= 0x80;
            onChanged();
        }
        if (corspolicy.hasShadowEnabled()) {
            final RuntimeFractionalPercent shadowEnabled = corspolicy.getShadowEnabled();
            if (shadowEnabledBuilder == null) {
                // Same rule as allowCredentials, merging through
                // RuntimeFractionalPercentBuilder.mergeFromPercent.
                if ((bitField & 0x400) != 0x0 && this.shadowEnabled !=
                        null && this.shadowEnabled != RuntimeFractionalPercent.getDefaultInstance()) {
                    bitField |= 0x400;
                    onChanged();
                    ((RuntimeFractionalPercentBuilder) getShadowEnabledFieldBuilder()
                            .getBuilder()).mergeFromPercent(shadowEnabled);
                } else {
                    this.shadowEnabled = shadowEnabled;
                }
            } else {
                shadowEnabledBuilder.mergeFrom(shadowEnabled);
            }
            bitField |= 0x400;
            onChanged();
        }
        // With no field builder, a stored non-default value of the same member is merged with the
        // incoming one and any other state is replaced; with a field builder, the same member
        // merges and a different member is overwritten through setMessage. The case then becomes
        // the source's.
        switch (corspolicy.getEnabledSpecifierCase()) {
            case ENABLED: {
                final BoolValue enabled = corspolicy.getEnabled();
                if (enabledBuilder == null) {
                    if (enabledSpecifierCase == 7 && specifierValue != BoolValue
                            .getDefaultInstance()) {
                        specifierValue =
                                BoolValue.newBuilder((BoolValue) specifierValue)
                                        .mergeFrom(enabled).buildPartial();
                    } else {
                        specifierValue = enabled;
                    }
                    onChanged();
                } else if (enabledSpecifierCase == 7) {
                    enabledBuilder.mergeFrom(enabled);
                } else {
                    enabledBuilder.setMessage(enabled);
                }
                enabledSpecifierCase = 7;
                break;
            }
            case FILTER_ENABLED: {
                final RuntimeFractionalPercent filterEnabled = corspolicy.getFilterEnabled();
                if (filterEnabledBuilder == null) {
                    if (enabledSpecifierCase == 9 && specifierValue != RuntimeFractionalPercent
                            .getDefaultInstance()) {
                        final RuntimeFractionalPercentBuilder percentBuilder =
                                RuntimeFractionalPercent.newBuilder((RuntimeFractionalPercent) specifierValue);
                        percentBuilder.mergeFromPercent(filterEnabled);
                        specifierValue = percentBuilder.buildPartial();
                    } else {
                        specifierValue = filterEnabled;
                    }
                    onChanged();
                } else if (enabledSpecifierCase == 9) {
                    filterEnabledBuilder.mergeFrom(filterEnabled);
                } else {
                    filterEnabledBuilder.setMessage(filterEnabled);
                }
                enabledSpecifierCase = 9;
                break;
            }
            // The source has no oneof member set, so the current one is kept.
            default:
                break;
        }
        // Unknown fields of the source are merged in, so fields this builder does not model
        // survive the merge.
        this.mergeUnknownFields(corspolicy.getUnknownFields());
        this.onChanged();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(final Message message) {
        if (message instanceof CorsPolicy) {
            this.mergeFromPolicy((CorsPolicy) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    /**
     * Reads wire format until tag 0, the end of input, or until parseUnknownField returns false at
     * an end-group tag. Each tag is the field number shifted left three bits plus wire type 2,
     * length-delimited: 10 is field 1, and 90 is 11 << 3 | 2, the matcher list. Repeated
     * occurrences of a message field are read into the same nested builder and merge, while a
     * repeated string field keeps the last value.
     */
    public final void parseFields(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // Throws NullPointerException at once when no registry is passed.
        extensionRegistryLite.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    final int tag = codedInputStream.readTag();
                    switch (tag) {
                        default: {
                            // Unrecognized tags are stored as unknown fields instead of being
                            // dropped.
                            done = !super.parseUnknownField(codedInputStream, extensionRegistryLite, tag);
                            continue;
                        }
                        case 0: {
                            done = true;
                            continue;
                        }
                        case 10: {
                            final String allowOrigin = codedInputStream.readStringRequireUtf8();
                            // Copy-on-write: a list shared with a built message, or the shared
                            // empty list, is copied before the first add.
                            if (!allowOriginStrings.isModifiable()) {
                                allowOriginStrings = new LazyStringArrayList(allowOriginStrings);
                            }
                            bitField |= 0x1;
                            allowOriginStrings.add(allowOrigin);
                            continue;
                        }
                        case 42: {
                            maxAge = codedInputStream.readStringRequireUtf8();
                            bitField |= 0x40;
                            continue;
                        }
                        case 66: {
                            final String allowOriginRegex = codedInputStream.readStringRequireUtf8();
                            if (!allowOriginRegexes.isModifiable()) {
                                allowOriginRegexes = new LazyStringArrayList(allowOriginRegexes);
                            }
                            bitField |= 0x2;
                            allowOriginRegexes.add(allowOriginRegex);
                            continue;
                        }
                        case 18: {
                            allowMethods = codedInputStream.readStringRequireUtf8();
                            bitField |= 0x8;
                            continue;
                        }
                        case 90: {
                            final StringMatcher stringMatcher =
                                    codedInputStream.readMessage(StringMatcher.parser(), extensionRegistryLite);
                            if (allowOriginsBuilder == null) {
                                // Bit 0x4 clear means the list is shared or the empty default, so
                                // it is copied once into a new ArrayList before appending.
                                if ((bitField & 0x4) == 0x0) {
                                    allowOriginStringMatchers = new ArrayList(allowOriginStringMatchers);
                                    bitField |= 0x4;
                                }
                                allowOriginStringMatchers.add(stringMatcher);
                                continue;
                            }
                            allowOriginsBuilder.addMessage(stringMatcher);
                            continue;
                        }
                        case 50: {
                            // The payload is merged into a builder created on demand; the getter
                            // does not mark presence, hence the explicit bit.
                            codedInputStream.readMessage(getAllowCredentialsFieldBuilder().getBuilder(),
                                    extensionRegistryLite);
                            bitField |= 0x80;
                            continue;
                        }
                        case 82: {
                            codedInputStream.readMessage(getShadowEnabledFieldBuilder().getBuilder(),
                                    extensionRegistryLite);
                            bitField |= 0x400;
                            continue;
                        }
                        case 26: {
                            allowHeaders = codedInputStream.readStringRequireUtf8();
                            bitField |= 0x10;
                            continue;
                        }
                        case 58: {
                            // getEnabledFieldBuilder already switches the case to 7, so an enabled
                            // value later on the wire makes an earlier filter_enabled inactive;
                            // the last member read wins.
                            codedInputStream.readMessage(getEnabledFieldBuilder().getBuilder(), extensionRegistryLite);
                            enabledSpecifierCase = 7;
                            continue;
                        }
                        case 74: {
                            codedInputStream.readMessage(getFilterEnabledFieldBuilder().getBuilder(),
                                    extensionRegistryLite);
                            enabledSpecifierCase = 9;
                            continue;
                        }
                        case 34: {
                            exposeHeaders = codedInputStream.readStringRequireUtf8();
                            bitField |= 0x20;
                        }
                    }
                } catch (InvalidProtocolBufferException ex) {
                    // Parse errors are rethrown as the IOException that caused them, when there is
                    // one.
                    throw ex.unwrapIOException();
                }
            } catch (Throwable ex) {
                super.onChanged();
                throw ex;
            }
        }
        super.onChanged();
    }

    /**
     * ensureFieldAccessorsInitialized binds the message and builder classes to the table on first
     * use, for reflection access.
     */
    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return RouteProtoOuter.RouteComponentsProto.corsPolicyFieldAccessorTable
                .ensureFieldAccessorsInitialized(CorsPolicy.class, CorsPolicyBuilder.class);
    }

    /**
     * Stream parsing entry point; returns this so calls can be chained.
     */
    @Override
    public final AbstractMessage.Builder mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        parseFields(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
        return (CorsPolicyBuilder) super.setUnknownFields(unknownFields);
    }

    /**
     * Routes the overridden clear through resetBuilder so both leave the same state.
     */
    @Override
    public final GeneratedMessageV3.Builder clear() {
        resetBuilder();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
        return (CorsPolicyBuilder) super.mergeUnknownFields(unknownFields);
    }
}
