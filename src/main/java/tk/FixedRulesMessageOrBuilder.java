/*
 * Declares an empty subinterface of protobuf's MessageOrBuilder that adds no methods.
 */
package tk;

import com.google.protobuf.MessageOrBuilder;

public  interface FixedRulesMessageOrBuilder extends
    MessageOrBuilder {
}
