/*
 * Interface that only extends MessageOrBuilder and declares no methods of its own.
 */
package app.migrate.spi;

import com.google.protobuf.MessageOrBuilder;

public interface MigrateOrBuilder extends MessageOrBuilder {
}
