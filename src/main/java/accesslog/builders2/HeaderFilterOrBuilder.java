/*
 * Read-only view type for HeaderFilterBuilder; it declares no members of its own.
 */
package accesslog.builders2;

import com.google.protobuf.MessageOrBuilder;

public interface HeaderFilterOrBuilder extends MessageOrBuilder {

}
