/*
 * Adds nothing to MessageOrBuilder; TraceableFilterBuilder implements it as its view.
 */
package accesslog.builders;

import com.google.protobuf.MessageOrBuilder;

public interface TraceableFilterOrBuilder extends
        MessageOrBuilder {

}
