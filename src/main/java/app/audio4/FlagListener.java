/*
 * Callback that receives a toggle with allowed and explicit flags.
 */
package app.audio4;

public interface FlagListener {
    void onToggle(boolean allowed, boolean explicit);
}
