/*
 * Declares nothing itself; RuntimeFilterBuilder implements it for the MessageOrBuilder read
 * methods.
 */
package accesslog.builders2;

import com.google.protobuf.MessageOrBuilder;

public interface RuntimeFilterOrBuilder extends MessageOrBuilder {
}
