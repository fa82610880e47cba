/*
 * Builds RBAC Policy messages that hold a list of Permission messages, a list of Principal
 * messages and an optional Expr condition, by merging another Policy or by parsing the wire
 * format. Each list lives either in a plain List field or, once one exists, in a
 * RepeatedFieldBuilderV3. The condition likewise moves from condition into conditionBuilder on the
 * first call to getConditionFieldBuilder. buildPartial freezes the lists this builder owns before
 * handing them to the new Policy, so any later edit copies a list first.
 */
package rbac;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Expr;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2.Permission;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2.Policy;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2.Principal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class PolicyBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Holds either a shared, immutable list or, when bit 1 is set, an ArrayList this builder may
     * change. It is null while permissionsBuilder holds the list.
     */
    public List permissions;
    /**
     * Follows the same scheme as permissions, using bit 2 and principalsBuilder.
     */
    public List principals;
    public Expr condition;
    /**
     * Bit 1 means permissions is a mutable copy owned by this builder, bit 2 means the same for
     * principals, and bit 4 means the condition was set. Bits 1 and 2 are cleared whenever a list
     * is shared or frozen; bit 4 is not.
     */
    public int presenceBits;
    public RepeatedFieldBuilderV3 permissionsBuilder;
    public RepeatedFieldBuilderV3 principalsBuilder;
    public SingleFieldBuilderV3 conditionBuilder;

    @Override
    public final Policy buildPartial() {
        Policy policy = new Policy(this);
        // Captured before the list bits are cleared below, although only bit 4 is read from it.
        int bits = this.presenceBits;
        if (this.permissionsBuilder == null) {
            if ((this.presenceBits & 1) != 0) {
                // Freezing the owned list and dropping bit 1 leaves the Policy and the builder
                // sharing it read-only, so the next add first copies it into a new ArrayList.
                // Example: after two permissions are parsed, build hands over that list; a third
                // parsed permission then lands in a fresh copy, and the built Policy keeps two.
                this.permissions = Collections.unmodifiableList(this.permissions);
                this.presenceBits &= -2;
            }

            policy.permissions_ = this.permissions;
        } else {
            policy.permissions_ = this.permissionsBuilder.build();
        }

        if (this.principalsBuilder == null) {
            if ((this.presenceBits & 2) != 0) {
                this.principals = Collections.unmodifiableList(this.principals);
                this.presenceBits &= -3;
            }

            policy.principals_ = this.principals;
        } else {
            policy.principals_ = this.principalsBuilder.build();
        }

        if (bits != 0) {
            int conditionBit = bits & 4;
            SingleFieldBuilderV3 builder;
            if (conditionBit != 0) {
                builder = this.conditionBuilder;
                // The field builder wins over condition, because condition is nulled once the
                // builder exists.
                policy.condition_ = builder == null ? this.condition : (Expr)builder.build();
            }
        }

        // Marks the builder clean, so that later changes notify the parent again through
        // onChanged.
        this.onBuilt();
        return policy;
    }

    /**
     * Empties both lists and unsets the condition. A list held by a repeated builder is cleared
     * inside that builder, which is kept. The condition builder is disposed and dropped, so the
     * next getConditionFieldBuilder starts from the default Expr.
     */
    public final void resetFields() {
        super.clear();
        this.presenceBits = 0;
        RepeatedFieldBuilderV3 listBuilder = this.permissionsBuilder;
        if (listBuilder == null) {
            // Uses the shared empty list with bit 1 clear, so the first add copies it into an
            // ArrayList.
            this.permissions = Collections.emptyList();
        } else {
            this.permissions = null;
            listBuilder.clear();
        }

        this.presenceBits &= -2;
        listBuilder = this.principalsBuilder;
        if (listBuilder == null) {
            this.principals = Collections.emptyList();
        } else {
            this.principals = null;
            listBuilder.clear();
        }

        this.presenceBits &= -3;
        this.condition = null;
        SingleFieldBuilderV3 builder = this.conditionBuilder;
        if (builder != null) {
            builder.dispose();
            this.conditionBuilder = null;
        }

    }

    @Override
    public final Message build() {
        Policy policy = this.buildPartial();
        if (policy.isInitialized()) {
            return policy;
        } else {
            throw newUninitializedMessageException(policy);
        }
    }

    public PolicyBuilder() {
        // Both lists start as the shared empty list with their owned bits clear, so the first add
        // to either one makes a mutable copy.
        this.permissions = Collections.emptyList();
        this.principals = Collections.emptyList();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Policy.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return RbacProto.policyDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return RbacProto.policyFieldAccessorTable.ensureFieldAccessorsInitialized(Policy.class, PolicyBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    public PolicyBuilder(GeneratedMessageV3.BuilderParent parent) {
        // Used when this builder is nested under parent; it starts with the same empty lists as
        // the no-argument constructor.
        super(parent);
        this.permissions = Collections.emptyList();
        this.principals = Collections.emptyList();
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        this.resetFields();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet set) {
        return (PolicyBuilder)super.setUnknownFields(set);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet set) {
        return (PolicyBuilder)super.mergeUnknownFields(set);
    }

    /**
     * Appends other's permissions and principals to ours, merges in or adopts its condition, and
     * appends its unknown fields. The shared default instance is skipped, checked by identity.
     * When our list is empty, other's list is shared without copying and the owned bit is cleared,
     * so the first later add copies it.
     */
    public final void mergePolicy(Policy other) {
        if (other != Policy.getDefaultInstance()) {
            if (this.permissionsBuilder == null) {
                if (!other.permissions_.isEmpty()) {
                    if (this.permissions.isEmpty()) {
                        this.permissions = other.permissions_;
                        this.presenceBits &= -2;
                    } else {
                        // Example: ours is a shared [A] and other is [B, C]. Bit 1 is clear, so
                        // [A] is copied into a new ArrayList, bit 1 is set, and the result is [A,
                        // B, C].
                        if ((this.presenceBits & 1) == 0) {
                            this.permissions = new ArrayList(this.permissions);
                            this.presenceBits |= 1;
                        }

                        this.permissions.addAll(other.permissions_);
                    }

                    this.onChanged();
                }
            } else if (!other.permissions_.isEmpty()) {
                // An empty repeated builder is swapped out so that other's list can be shared
                // instead of being copied message by message.
                if (this.permissionsBuilder.isEmpty()) {
                    this.permissionsBuilder.dispose();
                    this.permissionsBuilder = null;
                    this.permissions = other.permissions_;
                    this.presenceBits &= -2;
                    RepeatedFieldBuilderV3 newPermissionsBuilder = null;
                    // when set, the repeated field builder is recreated right away
                    if (Policy.access$600()) {
                        if (this.permissionsBuilder == null) {
                            // The mutable flag is false here because bit 1 was just cleared, so
                            // the builder copies the shared list before its first change.
                            this.permissionsBuilder = new RepeatedFieldBuilderV3(this.permissions, (this.presenceBits & 1) != 0, this.getParentForChildren(), this.isClean());
                            this.permissions = null;
                        }

                        newPermissionsBuilder = this.permissionsBuilder;
                    }

                    this.permissionsBuilder = newPermissionsBuilder;
                } else {
                    // With a non-empty builder, other's messages are appended after ours.
                    this.permissionsBuilder.addAllMessages(other.permissions_);
                }
            }

            if (this.principalsBuilder == null) {
                if (!other.principals_.isEmpty()) {
                    if (this.principals.isEmpty()) {
                        this.principals = other.principals_;
                        this.presenceBits &= -3;
                    } else {
                        if ((this.presenceBits & 2) == 0) {
                            this.principals = new ArrayList(this.principals);
                            this.presenceBits |= 2;
                        }

                        this.principals.addAll(other.principals_);
                    }

                    this.onChanged();
                }
            } else if (!other.principals_.isEmpty()) {
                if (this.principalsBuilder.isEmpty()) {
                    this.principalsBuilder.dispose();
                    this.principalsBuilder = null;
                    this.principals = other.principals_;
                    this.presenceBits &= -3;
                    RepeatedFieldBuilderV3 newPrincipalsBuilder = null;
                    // Principals follow the same choice as permissions: when this is set, a
                    // principals builder is rebuilt around the adopted list.
                    if (Policy.access$700()) {
                        if (this.principalsBuilder == null) {
                            this.principalsBuilder = new RepeatedFieldBuilderV3(this.principals, (this.presenceBits & 2) != 0, this.getParentForChildren(), this.isClean());
                            this.principals = null;
                        }

                        newPrincipalsBuilder = this.principalsBuilder;
                    }

                    this.principalsBuilder = newPrincipalsBuilder;
                } else {
                    this.principalsBuilder.addAllMessages(other.principals_);
                }
            }

            if (other.hasCondition()) {
                Expr otherCondition = other.getCondition();
                SingleFieldBuilderV3 builder = this.conditionBuilder;
                if (builder == null) {
                    // If the condition is already present and non-default, other's Expr is merged
                    // into it through the field builder. If it is unset or default, other's Expr
                    // is taken as it is.
                    if ((this.presenceBits & 4) != 0) {
                        Expr current = this.condition;
                        if (current != null && current != Expr.getDefaultInstance()) {
                            this.presenceBits |= 4;
                            this.onChanged();
                            ((Expr.Builder)this.getConditionFieldBuilder().getBuilder()).mergeFrom(otherCondition);
                        } else {
                            this.condition = otherCondition;
                        }
                    } else {
                        this.condition = otherCondition;
                    }
                } else {
                    // Once a field builder exists it owns the Expr, so the merge goes through it.
                    builder.mergeFrom(otherCondition);
                }

                this.presenceBits |= 4;
                this.onChanged();
            }

            this.mergeUnknownFields(other.getUnknownFields());
            this.onChanged();
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(final Message message) {
        // A Policy takes the direct merge; any other Message goes to the superclass merge, which
        // works through the descriptor and the accessor table.
        if (message instanceof Policy) {
            this.mergePolicy((Policy)message);
        } else {
            super.mergeFrom(message);
        }

        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite registry) throws IOException {
        this.parseFields(input, registry);
        return this;
    }

    /**
     * Reads fields until tag 0, or until parseUnknownField rejects a tag. Tags 10, 18 and 26 are
     * fields 1, 2 and 3 in length-delimited form. Each 10 or 18 appends one Permission or
     * Principal, so repeated entries accumulate, while each 26 merges into the existing condition.
     * Unrecognized tags are kept as unknown fields.
     */
    public final void parseFields(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        // Fails fast on a null registry, before any bytes are consumed.
        Objects.requireNonNull(registry);
        boolean done = false;

        try {
            while(!done) {
                try {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            Permission permission = input.readMessage(Permission.parser(), registry);
                            RepeatedFieldBuilderV3 permissionsListBuilder = this.permissionsBuilder;
                            if (permissionsListBuilder == null) {
                                // Copy-on-write: a shared or frozen list is copied into an
                                // ArrayList, and bit 1 is set, before the first add; later adds
                                // reuse that list.
                                if ((this.presenceBits & 1) == 0) {
                                    this.permissions = new ArrayList(this.permissions);
                                    this.presenceBits |= 1;
                                }

                                this.permissions.add(permission);
                            } else {
                                // When a repeated builder holds the list, appends go through it
                                // instead.
                                permissionsListBuilder.addMessage(permission);
                            }
                            break;
                        case 18:
                            Principal principal = input.readMessage(Principal.parser(), registry);
                            RepeatedFieldBuilderV3 principalsListBuilder = this.principalsBuilder;
                            if (principalsListBuilder == null) {
                                if ((this.presenceBits & 2) == 0) {
                                    this.principals = new ArrayList(this.principals);
                                    this.presenceBits |= 2;
                                }

                                this.principals.add(principal);
                            } else {
                                principalsListBuilder.addMessage(principal);
                            }
                            break;
                        case 26:
                            // Reading through the field builder merges repeated occurrences of
                            // field 3 rather than replacing the condition.
                            input.readMessage(this.getConditionFieldBuilder().getBuilder(), registry);
                            this.presenceBits |= 4;
                            break;
                        default:
                            if (!super.parseUnknownField(input, registry, tag)) {
                                done = true;
                            }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Rethrows the underlying IOException when the parse error wraps one, and
                    // otherwise the parse error itself.
                    throw e.unwrapIOException();
                }
            }
        } finally {
            // Runs even when parsing fails, so the parent is told about fields that were read
            // before the error.
            this.onChanged();
        }

    }

    /**
     * On the first call, moves the condition into a SingleFieldBuilderV3, seeded with the current
     * Expr or with the default Expr when none is set. It then nulls condition so that the builder
     * is the only holder. Presence bit 4 is left for callers to set.
     */
    public final SingleFieldBuilderV3 getConditionFieldBuilder() {
        if (this.conditionBuilder == null) {
            SingleFieldBuilderV3 builder = this.conditionBuilder;
            Expr current;
            if (builder == null) {
                current = this.condition;
                if (current == null) {
                    current = Expr.getDefaultInstance();
                }
            } else {
                current = (Expr)builder.getMessage();
            }

            Expr initial = current;
            GeneratedMessageV3.BuilderParent parent = this.getParentForChildren();
            boolean clean = this.isClean();
            this.conditionBuilder = new SingleFieldBuilderV3(initial, parent, clean);
            this.condition = null;
        }

        return this.conditionBuilder;
    }
}
