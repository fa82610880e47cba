package callback;

/**
 * Hears an action chosen on a list row: 1 deletes the row's item, 2 edits it.
 */
public interface ItemActionListener {
    boolean onAction(int position, int action);
}
