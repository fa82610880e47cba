/*
 * Abstract base holding one public, mutable renderer reference, null until assigned.
 */
package app.renderer;

public abstract class RendererHolder implements CustomClusterTypeBuilder {
    public EcdsFilterConfigBuilder renderer;

    public RendererHolder() {
    }
}
