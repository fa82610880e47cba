/*
 * Extends MessageOrBuilder without adding methods; LabelValueBuilder implements it.
 */
package app.metrics.proto2;

import com.google.protobuf.MessageOrBuilder;

public interface LabelValueOrBuilder extends MessageOrBuilder {}
