/*
 * Declares no members of its own and only extends MessageOrBuilder.
 */
package norviRex;

import com.google.protobuf.MessageOrBuilder;

public abstract interface ListenerCollectionOrBuilder
  extends MessageOrBuilder
{}
