/*
 * Read-only view type for NotHealthCheckFilter builders; it declares no own members.
 */
package accesslog.builders2;

import com.google.protobuf.MessageOrBuilder;

public interface NotHealthCheckFilterOrBuilder extends MessageOrBuilder {

}
