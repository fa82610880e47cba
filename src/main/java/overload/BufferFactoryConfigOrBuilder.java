/*
 * Interface the builder implements; it adds nothing to MessageOrBuilder.
 */
package overload;

import com.google.protobuf.MessageOrBuilder;

public interface BufferFactoryConfigOrBuilder extends MessageOrBuilder {

}
