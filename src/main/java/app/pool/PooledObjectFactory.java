package app.pool;

import app.recycler.RecyclerHandle;

/** Makes pooled objects. Plain declaration (PROJECT.md convention 3): only app.ads.MultiTypeHandler refers to it; only the members it uses. */
public interface PooledObjectFactory {
    Object createStreamWrapper(RecyclerHandle handle);
}
