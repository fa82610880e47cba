/*
 * Read-only view type for ResponseFlagFilterBuilder; it declares no members of its own.
 */
package accesslog.builders2;

import com.google.protobuf.MessageOrBuilder;

public interface ResponseFlagFilterOrBuilder extends MessageOrBuilder {

}
