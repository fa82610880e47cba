package player.listeners;

/** Player change listener contract that app.adapter.MediaListener extends (plain declaration, PROJECT.md convention 3). */
public interface ChangeListener {
}
