package rpc;

/**
 * An endpoint calls are made on; MultiDelegate kind 18 wraps one.
 */
public interface CallEndpoint {
}
