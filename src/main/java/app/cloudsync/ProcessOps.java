/*
 * Singleton SyncTrigger case. Equality is true for any ProcessOps object, which matches its fixed
 * hash and fixed name.
 */
package app.cloudsync;

public final class ProcessOps extends SyncTrigger {
    public static final ProcessOps INSTANCE = new ProcessOps();

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ProcessOps;
    }

    @Override
    public final int hashCode() {
        return (-698139648);
    }

    @Override
    public final String toString() {
        return "ProcessOps";
    }
}
