package net.talletra.pipeline;

/**
 * Adds no members to Handler2 and serves only as a type tag.
 */
public interface HandlerMarker extends Handler2 {
}
