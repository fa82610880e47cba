/*
 * Declares nothing itself; TraceableFilterBuilder implements it for the MessageOrBuilder read
 * methods.
 */
package accesslog.builders2;

import com.google.protobuf.MessageOrBuilder;

public interface TraceableFilterOrBuilder extends MessageOrBuilder {
}
