package app.route.config;

/**
 * Adds no methods, so callers get only the generic MessageOrBuilder accessors.
 */
public interface TracingOrBuilder extends com.google.protobuf.MessageOrBuilder {
}
