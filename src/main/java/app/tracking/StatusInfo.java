/*
 * Mutable pair of a name and an enabled flag, where the no-argument constructor leaves them null
 * and false.
 */
package app.tracking;

public final class StatusInfo {
    public String name;
    public boolean enabled;

    public StatusInfo(boolean enabled, String name) {
        this.enabled = enabled;
        this.name = name;
    }

    public StatusInfo() {
    }
}
