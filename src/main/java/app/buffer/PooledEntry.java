package app.buffer;

import app.recycler.RecyclerHandle;

/** A pooled object with its recycler handle. Plain declaration (PROJECT.md convention 3): only app.ads.MultiTypeHandler refers to it; only the members it uses. */
public class PooledEntry {
    public final RecyclerHandle handle;

    public PooledEntry(RecyclerHandle handle) {
        this.handle = handle;
    }
}
