package app.renderer;

/** A DRM session reference (plain declaration of the member called). */
public interface SessionHandle {
    void release(Object eventDispatcher);
}
