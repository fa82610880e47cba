/*
 * Adds nothing to MessageOrBuilder; RuntimeFilterBuilder implements it as its view.
 */
package accesslog.builders;

import com.google.protobuf.MessageOrBuilder;

public interface RuntimeFilterOrBuilder extends
        MessageOrBuilder {

}
