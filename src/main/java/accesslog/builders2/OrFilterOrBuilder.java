/*
 * Read-only view type for OrFilterBuilder; it declares no members of its own.
 */
package accesslog.builders2;

import com.google.protobuf.MessageOrBuilder;

public interface OrFilterOrBuilder extends MessageOrBuilder {

}
