package norviRex;

import com.google.protobuf.AnyProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessageV3;

import proto.annotations.builders.StatusProto;
import proto.annotations.builders.VersioningProto;

public abstract class ApiListenerProto {

	public static final Descriptors.Descriptor descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
	public static final Descriptors.FileDescriptor fileDescriptor;

	static {
		String[] descriptorData = {
				"\n+envoy/config/listener/v3/api_listener.proto\u0012\u0018envoy.config.listener.v3\u001a\u0019google"
						+ "/protobuf/any.proto\u001a\u001dudpa/annotations/status.proto\u001a!udpa/annotations/versi"
						+ "oning.proto\"f\n\u000bApiListener\u0012*\n\fapi_listener\u0018\u0001 \u0001(\u000b2\u0014.goo"
						+ "gle.protobuf.Any:+\u009a\u00c5\u0088\u001e&\n$envoy.config.listener.v2.ApiListenerB\u0090\u0001\n&io.envoyproxy"
						+ ".envoy.config.listener.v3B\u0010ApiListenerProtoP\u0001ZJgithub.com/envoyproxy/go-control-plane/e"
						+ "nvoy/config/listener/v3;listenerv3\u00ba\u0080\u00c8\u00d1\u0006\u0002\u0010\u0002b\u0006proto3" };
		fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new Descriptors.FileDescriptor[] { AnyProto.getDescriptor(), StatusProto.fileDescriptor,
						VersioningProto.fileDescriptor });
		descriptor = fileDescriptor.getMessageTypes().get(0);
		fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, new String[] { "ApiListener" });
		ExtensionRegistry registry = ExtensionRegistry.newInstance();
		registry.add(StatusProto.annotationExtension);
		registry.add(VersioningProto.annotationExtension);
		Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, registry);
		AnyProto.getDescriptor();
	}

}
