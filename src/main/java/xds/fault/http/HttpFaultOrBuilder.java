/*
 * Extends MessageOrBuilder without adding any members of its own.
 */
package xds.fault.http;

import com.google.protobuf.MessageOrBuilder;

public interface HttpFaultOrBuilder extends MessageOrBuilder {
}
