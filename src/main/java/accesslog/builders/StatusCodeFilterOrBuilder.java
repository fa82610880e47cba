/*
 * Adds nothing to MessageOrBuilder; StatusCodeFilterBuilder implements it as its view.
 */
package accesslog.builders;

import com.google.protobuf.MessageOrBuilder;

public interface StatusCodeFilterOrBuilder extends
        MessageOrBuilder {

}
