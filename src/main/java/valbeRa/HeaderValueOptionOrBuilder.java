/*
 * Marker interface that extends MessageOrBuilder and declares no methods of its own.
 */
package valbeRa;

import com.google.protobuf.MessageOrBuilder;

public interface HeaderValueOptionOrBuilder extends MessageOrBuilder {

}
