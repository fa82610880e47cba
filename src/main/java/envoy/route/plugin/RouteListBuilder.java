/*
 * Builds RouteList messages by collecting Route entries from wire input through mergeFromStream,
 * or from another RouteList through mergeRouteList or mergeFrom; clear empties them again. The
 * entries live in one of two places: the plain routes list, guarded by a copy-on-write bit in
 * bitField0, or a RepeatedFieldBuilderV3 once routesBuilder is set, after which adds go there
 * instead. buildPartial hands the current list to a new RouteList and freezes it, so later edits
 * copy first rather than alter the built message; build adds an initialization check on top.
 */
package envoy.route.plugin;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.Route;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.RouteList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RouteListBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {

    // Bit 0 is set while routes holds a private, mutable copy.
    public int bitField0;
    /**
     * When non-null, routes are added to and built from this field builder rather than the routes
     * list, which the code then leaves null.
     */
    public RepeatedFieldBuilderV3 routesBuilder;
    /**
     * Starts as the shared immutable empty list; while bit 0 is clear it may also be another
     * message's list, so it must be copied before any add.
     */
    public List routes = Collections.emptyList();

    public RouteListBuilder() {
    }

    // Reads routes (tag 10) from the stream; any other field goes to the unknown fields.
    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // getClass() makes a null registry fail with NullPointerException before any input is
        // read.
        extensionRegistry.getClass();
        boolean done = false;
        try {
            do {
                if(done)
                    break;
                try {
                    int tag = input.readTag();
                    switch(tag) {
                    // readTag returns 0 at end of input, which ends the loop normally.
                    case 0:
                        done = true;
                        break;

                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited embedded
                    // Route.
                    case 10:
                        Route route = (Route)input.readMessage(Route.parser(), extensionRegistry);
                        RepeatedFieldBuilderV3 builder = routesBuilder;
                        if(builder == null) {
                            // Copy-on-write: the first add after a share or build copies routes
                            // into an ArrayList and sets bit 0; later adds reuse that copy.
                            if((bitField0 & 1) == 0)
                            {
                                routes = new ArrayList(routes);
                                bitField0 |= 1;
                            }
                            routes.add(route);
                        } else {
                            builder.addMessage(route);
                        }
                        break;

                    default:
                        // parseUnknownField returns false for an end-group tag, which ends this
                        // message there.
                        if(!super.parseUnknownField(input, extensionRegistry, tag))
                            done = true;
                        break;
                    }
                }
                catch(InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                }
            } while(true);
        } finally {
            // Runs even when parsing throws, so routes already added are still reported as a
            // change to any parent builder.
            super.onChanged();
        }
    }

    public final AbstractMessage.Builder mergeFrom(Message other)
    {
        // A RouteList is merged field by field below; any other message goes to the superclass
        // merge.
        if(other instanceof RouteList)
            mergeRouteList((RouteList)other);
        else
            super.mergeFrom(other);
        return this;
    }

    public final void clearFields()
    {
        super.clear();
        bitField0 = 0;
        // Without a field builder the list becomes the shared empty list; with one, the builder is
        // cleared in place and routes stays null.
        if(routesBuilder == null)
            routes = Collections.emptyList();
        else {
            routes = null;
            routesBuilder.clear();
        }
        bitField0 = bitField0 & 0xfffffffe;
    }

    public final GeneratedMessageV3.Builder clear()
    {
        clearFields();
        return this;
    }

    public final Message build()
    {
        RouteList result = buildPartial();
        // Throws through newUninitializedMessageException when the built RouteList reports itself
        // uninitialized; buildPartial skips this check.
        if(!result.isInitialized())
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        else
            return result;
    }

    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet fields)
    {
        return (RouteListBuilder)super.setUnknownFields(fields);
    }

    public final Message getDefaultInstanceForType()
    {
        return RouteList.getDefaultInstance();
    }

    public final Descriptors.Descriptor getDescriptorForType()
    {
        return RouteComponentsProto.routeListDescriptor;
    }

    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
        // ensureFieldAccessorsInitialized binds the reflective accessors for RouteList and this
        // builder on first use.
        return RouteComponentsProto.routeListFieldAccessorTable.ensureFieldAccessorsInitialized(RouteList.class, RouteListBuilder.class);
    }

    public final boolean isInitialized()
    {
        // No required fields are tracked here, so the builder always reports itself initialized.
        return true;
    }

    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet fields)
    {
        return (RouteListBuilder)super.mergeUnknownFields(fields);
    }

    public final RouteList buildPartial()
    {
        RouteList result = new RouteList(this);
        RepeatedFieldBuilderV3 builder = routesBuilder;
        if(builder == null) {
            // Freezing the private copy and clearing bit 0 lets the result share the list while
            // any later add copies first. Example: after two adds, routes is an ArrayList with bit
            // 0 set; buildPartial wraps it unmodifiable and clears the bit, so a third add copies
            // both entries into a new ArrayList.
            if((bitField0 & 1) != 0)
            {
                routes = Collections.unmodifiableList(routes);
                bitField0 = bitField0 & 0xfffffffe;
            }
            result.a = routes;
        } else {
            result.a = builder.build();
        }
        super.onBuilt();
        return result;
    }

    public final void mergeRouteList(RouteList other)
    {
        // Merging the default instance does nothing, not even to unknown fields.
        if(other == RouteList.getDefaultInstance())
            return;
        RepeatedFieldBuilderV3 builder = routesBuilder;
        if(builder == null) {
            if(!other.a.isEmpty())
            {
                // An empty list simply shares other.a without copying and clears bit 0 so a later
                // add copies first; otherwise other.a is appended to a private copy. Example:
                // routes [r1] merged with other.a [r2, r3] gives [r1, r2, r3].
                if(routes.isEmpty())
                {
                    routes = other.a;
                    bitField0 = bitField0 & 0xfffffffe;
                } else
                {
                    if((bitField0 & 1) == 0)
                    {
                        routes = new ArrayList(routes);
                        bitField0 |= 1;
                    }
                    routes.addAll(other.a);
                }
                super.onChanged();
            }
        } else
        if(!other.a.isEmpty())
            if(routesBuilder.isEmpty())
            {
                routesBuilder.dispose();
                RepeatedFieldBuilderV3 fieldBuilder = null;
                routesBuilder = null;
                routes = other.a;
                bitField0 = bitField0 & 0xfffffffe;
                // When RouteList.access$400() is true, a new RepeatedFieldBuilderV3 is made over
                // the shared list, marked not mutable since bit 0 was just cleared, and routes
                // becomes null; when false, routesBuilder stays null.
                if(RouteList.access$400())
                {
                    if(routesBuilder == null)
                    {
                        routesBuilder = new RepeatedFieldBuilderV3(routes, (bitField0 & 1) != 0, getParentForChildren(), isClean());
                        routes = null;
                    }
                    fieldBuilder = routesBuilder;
                }
                routesBuilder = fieldBuilder;
            } else
            {
                // A non-empty field builder gets all of other.a appended after its current
                // entries.
                routesBuilder.addAllMessages(other.a);
            }
        // Reached for every non-default other, so its unknown fields merge even when other.a is
        // empty.
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    /**
     * Used for a nested builder; the parent learns of changes through onChanged.
     */
    public RouteListBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }
}
