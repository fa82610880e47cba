/*
 * Declares no members of its own. BackoffStrategyBuilder implements it on top of MessageOrBuilder.
 */
package xds.builders;

import com.google.protobuf.MessageOrBuilder;

public interface BackoffStrategyOrBuilder extends MessageOrBuilder
{
  
}
