/*
 * Parses one CustomTag.Literal from a coded stream for protobuf's parser API: a fresh Literal
 * builder is handed the stream and registry through c, and its partial message is returned. For
 * each of the three caught exception kinds, the message built so far is attached to the thrown
 * InvalidProtocolBufferException, so callers can see what was read.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.tracing.v2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class g_2 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        h_2 literalBuilder = CustomTag.Literal.newBuilder();
        try {
            literalBuilder.c(codedInputStream, extensionRegistryLite);
            return literalBuilder.buildPartial();
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(literalBuilder.buildPartial());
        } catch (UninitializedMessageException e2) {
            throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(literalBuilder.buildPartial());
        } catch (IOException e3) {
            // A plain IOException, such as a failed stream read, is wrapped in an
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(literalBuilder.buildPartial());
        }
    }
}
