/*
 * Read-side interface implemented by InitialLoadBalanceRequestBuilder, adding nothing to
 * MessageOrBuilder.
 */
package ads.util;

import com.google.protobuf.MessageOrBuilder;

public interface InitialLoadBalanceRequestOrBuilder extends MessageOrBuilder {

}
