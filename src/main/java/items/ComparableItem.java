package items;

/** An item that orders itself against another (SortComparator's modes other than 0). */
public interface ComparableItem {
    int compareItem(ComparableItem other);
}
