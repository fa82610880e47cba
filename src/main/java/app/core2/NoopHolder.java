package app.core2;

import storage.ResultCache;

public abstract class NoopHolder {

    /**
     * The one transcript cache, built when this class is first loaded.
     */
    public static final ResultCache instance = new ResultCache();
}
