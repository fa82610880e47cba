/*
 * Parses one CustomTag.Environment from a coded stream for protobuf's parser API: a fresh d_2
 * reads fields until the input ends, and its partial message is returned. For each of the three
 * caught exception kinds, the message built so far is attached to the thrown
 * InvalidProtocolBufferException, so callers can see what was read.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.tracing.v2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class c_2 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        d_2 environmentBuilder = CustomTag.Environment.newBuilder();
        try {
            environmentBuilder.e(codedInputStream, extensionRegistryLite);
            return environmentBuilder.buildPartial();
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(environmentBuilder.buildPartial());
        } catch (UninitializedMessageException e2) {
            throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(environmentBuilder.buildPartial());
        } catch (IOException e3) {
            // A plain IOException, such as a failed stream read, is wrapped in an
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(environmentBuilder.buildPartial());
        }
    }
}
