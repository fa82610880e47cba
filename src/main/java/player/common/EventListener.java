package player.common;

/** Player event listener contract that app.adapter.MediaListener extends (plain declaration, PROJECT.md convention 3). */
public interface EventListener {
}
