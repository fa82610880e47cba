package ok;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;

import proto.annotations.builders.StatusProto;

public abstract class HttpProto {
   public static final Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0015envoy/type/http.proto\u0012\nenvoy.type\u001a\u001dudpa/annotations/status.proto*2\n\u000fCodecClientType\u0012\t\n\u0005HTTP1\u0010\0\u0012\t\n\u0005HTTP2\u0010\u0001\u0012\t\n\u0005HTTP3\u0010\u0002Bb\n\u0018io.envoyproxy.envoy.typeB\tHttpProtoP\u0001Z1github.com/envoyproxy/go-control-plane/envoy/type\u00ba\u0080\u00c8\u00d1\u0006\u0002\u0010\u0001b\u0006proto3"}, new Descriptors.FileDescriptor[]{StatusProto.fileDescriptor});

   static {
      ExtensionRegistry newInstance = ExtensionRegistry.newInstance();
      newInstance.add(StatusProto.status);
      Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, newInstance);
   }
}
