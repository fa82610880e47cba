/*
 * Extends RetryPolicyOrBuilder with one method that returns a ListenableFuture.
 */
package app.ads;

import com.google.common.util.concurrent.ListenableFuture;

public interface TaskSource extends RetryPolicyOrBuilder {
    ListenableFuture getFuture();
}
