/*
 * Immutable wrapper around one metadata string. It is compared and hashed by that string alone,
 * and a single EMPTY instance is shared for reuse.
 */
package app.cache.entry;

import app.fragment.utils.FragmentUtils;

public final class ImmutableEntryMetadata implements AccessLogFilterOrBuilder {
    public static final ImmutableEntryMetadata EMPTY = new ImmutableEntryMetadata("");
    public final String value;

    public ImmutableEntryMetadata(String value2) {
        this.value = value2;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ImmutableEntryMetadata) {
            // Calls equals on this instance's value, so a null value would throw here.
            return this.value.equals(((ImmutableEntryMetadata) o).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Depends only on the string's hash, matching equals, which also compares only the string.
        return this.value.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return FragmentUtils.appendTwoToString(new StringBuilder("ImmutableEntryMetadata{value="), this.value, "}");
    }
}
