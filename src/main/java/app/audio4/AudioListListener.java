package app.audio4;

/**
 * The screen showing AudioManager2's list (the files tab); AudioManager2 refreshes it through
 * this slot when the list changes.
 */
public interface AudioListListener {
}
