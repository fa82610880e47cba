/*
 * Marker interface for uint32 rule readers, adding nothing beyond MessageOrBuilder.
 */
package app.rules;

import com.google.protobuf.MessageOrBuilder;

public interface UInt32RulesBuilderOrBuilder extends
    MessageOrBuilder {

}
