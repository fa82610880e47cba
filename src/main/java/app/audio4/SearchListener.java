package app.audio4;

/**
 * The search screen showing AudioManager2's search results; AudioManager2 refreshes its count
 * title through this slot.
 */
public interface SearchListener {
}
