/*
 * Empty interface; it only extends protobuf's MessageOrBuilder read contract.
 */
package envoy.rds.builders;

import com.google.protobuf.MessageOrBuilder;

public interface ConfigSourceOrBuilder extends MessageOrBuilder {}
