/*
 * Builds a Vhds protobuf message whose only modelled field is the configSource message (field 1,
 * tag 10). The value sits in configSource until getConfigSourceFieldBuilder moves it into a
 * SingleFieldBuilderV3 and nulls the plain reference. buildPartial, mergeVhds and resetBuilder
 * each check the field builder first. Bit 1 of bitFields marks configSource as set, and
 * buildPartial copies it into the message only then.
 */
package valbeRa;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.Vhds;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.ConfigSource;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.j_2;

import java.io.IOException;

public final class VhdsBuilder extends GeneratedMessageV3.Builder implements VhdsOrBuilder2 {
  public int bitFields;
  public ConfigSource configSource;
  public SingleFieldBuilderV3 configSourceBuilder;

	@Override
	public final Vhds buildPartial() {
		Vhds vhds = new Vhds(this);
		int bf = this.bitFields;
		if (bf != 0) {
			if ((bf & 1) != 0) {
				final SingleFieldBuilderV3 singleFieldBuilder = configSourceBuilder;
				if (singleFieldBuilder == null) {
					vhds.a = configSource;
				} else {
					final Message builtMessage = singleFieldBuilder.build();
					vhds.a = (ConfigSource) builtMessage;
				}
			}
		}
		onBuilt();
		return vhds;
	}

	/**
	 * Disposing the field builder stops it notifying this builder; super.clear() also drops
	 * unknown fields.
	 */
	public final void resetBuilder() {
		super.clear();
		bitFields = 0;
		configSource = null;
		if (configSourceBuilder != null) {
			configSourceBuilder.dispose();
			configSourceBuilder = null;
		}
	}

	@Override
	public final Message build() {
		Vhds built = buildPartial();
		if (!built.isInitialized()) {
			throw AbstractMessage.Builder.newUninitializedMessageException(built);
		}
		return built;
	}

	/**
	 * On the first call it creates the field builder from the held ConfigSource, or from the
	 * default instance when none is held. Later calls return that same builder.
	 */
	public final SingleFieldBuilderV3 getConfigSourceFieldBuilder() {
		if (configSourceBuilder == null) {
			ConfigSource configSource;
			final SingleFieldBuilderV3 singleFieldBuilder = configSourceBuilder;
			if (singleFieldBuilder == null) {
				configSource = this.configSource;
				if (configSource == null) {
					configSource = ConfigSource.getDefaultInstance();
				}
			} else {
				final Message currentMessage = singleFieldBuilder.getMessage();
				configSource = (ConfigSource) currentMessage;
			}
			GeneratedMessageV3.BuilderParent parentForChildren = getParentForChildren();
			boolean clean = isClean();
			SingleFieldBuilderV3 singleFieldBuilder2 = new SingleFieldBuilderV3(configSource, parentForChildren, clean);
			configSourceBuilder = singleFieldBuilder2;
			this.configSource = null;
		}
		return configSourceBuilder;
	}

	/**
	 * Skips the default instance. A held non-default configSource is kept and the incoming one
	 * goes through the nested builder from getConfigSourceFieldBuilder; an absent or default one
	 * is replaced by reference.
	 */
	public final void mergeVhds(Vhds vhds) {
		if (vhds == Vhds.getDefaultInstance()) {
			return;
		}
		if (vhds.hasConfigSource()) {
			ConfigSource configSource = vhds.getConfigSource();
			SingleFieldBuilderV3 singleFieldBuilder = configSourceBuilder;
			if (singleFieldBuilder == null) {
				if ((bitFields & 1) != 0) {
					ConfigSource configSource2 = this.configSource;
					if (configSource2 != null && configSource2 != ConfigSource.getDefaultInstance()) {
						bitFields |= 1;
						onChanged();
						((j_2) getConfigSourceFieldBuilder().getBuilder()).h(configSource);
					} else {
						this.configSource = configSource;
					}
				} else {
					this.configSource = configSource;
				}
			} else {
				// With a field builder already in place, the incoming value is merged into it.
				singleFieldBuilder.mergeFrom(configSource);
			}
			bitFields |= 1;
			onChanged();
		}
		// Unknown fields of the source are merged, so unmodelled data survives.
		super.mergeUnknownFields(vhds.getUnknownFields());
		onChanged();
	}

	/**
	 * Stops on tag 0 or on a tag parseUnknownField rejects; other unmatched tags are kept as
	 * unknown fields.
	 */
	public final void mergeFromStream(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
		// Throws NullPointerException when no registry is given.
		extensionRegistryLite.getClass();
		boolean done = false;
		while (!done) {
			try {
				try {
					final int tag = codedInputStream.readTag();
					if (tag == 0) {
						done = true;
					} else if (tag != 10) {
						if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
							continue;
						}
						done = true;
					} else {
						// Reading straight into the nested builder merges repeated occurrences of
						// field 1 rather than replacing them.
						codedInputStream.readMessage(getConfigSourceFieldBuilder().getBuilder(), extensionRegistryLite);
						bitFields |= 1;
					}
				} catch (InvalidProtocolBufferException ex) {
					// Unwraps the IOException carried inside a parse error.
					throw ex.unwrapIOException();
				}
			} catch (Throwable throwable) {
				// Reports the change even on failure, since fields read before it stay merged.
				onChanged();
				throw throwable;
			}
		}
		onChanged();
	}

	@Override
	public final Message getDefaultInstanceForType() {
		return Vhds.getDefaultInstance();
	}

	@Override
	public final Descriptors.Descriptor getDescriptorForType() {
		return RouteConfigurationOuterClass.vhdsDescriptor;
	}

	@Override
	public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
		// Binds reflective accessors for Vhds and this builder on first use.
		return RouteConfigurationOuterClass.vhdsFieldAccessorTable.ensureFieldAccessorsInitialized(Vhds.class, VhdsBuilder.class);
	}

	@Override
	public final boolean isInitialized() {
		return true;
	}

	@Override
	public final AbstractMessage.Builder mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
		this.mergeFromStream(codedInputStream, extensionRegistryLite);
		return this;
	}

	@Override
	public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet set) {
		return (VhdsBuilder) super.setUnknownFields(set);
	}

	@Override
	public final GeneratedMessageV3.Builder clear() {
		this.resetBuilder();
		return this;
	}

	@Override
	public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet set) {
		return (VhdsBuilder) super.mergeUnknownFields(set);
	}

	@Override
	public final AbstractMessage.Builder mergeFrom(final Message message) {
		// Vhds takes the typed merge; any other message uses the base class's reflective merge.
		if (message instanceof Vhds) {
			this.mergeVhds((Vhds) message);
		} else {
			super.mergeFrom(message);
		}
		return this;
	}

	public VhdsBuilder() {
	}

	/**
	 * For a builder nested in a parent builder, which onChanged then notifies.
	 */
	public VhdsBuilder(final GeneratedMessageV3.BuilderParent builderParent) {
		super(builderParent);
	}
}
