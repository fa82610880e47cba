/*
 * Abstract EcdsFilterConfigBuilder base that adds no members; subclasses supply all behaviour.
 */
package app.renderer;

public abstract class BaseRenderer implements EcdsFilterConfigBuilder {
    public BaseRenderer() {
    }
}
