/*
 * Value object pairing an entry's string value with its metadata. Equality and hashing both use
 * the two fields together, so entries that are equal always hash alike.
 */
package app.cache.entry;

public final class ImmutableEntry extends AudioProcessor {
    public final String value;
    public final AccessLogFilterOrBuilder metadata;

    /**
     * The field is typed as AccessLogFilterOrBuilder, but this constructor accepts only an
     * ImmutableEntryMetadata, which implements it.
     */
    public ImmutableEntry(String value2, ImmutableEntryMetadata metadata2) {
        this.value = value2;
        this.metadata = metadata2;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AudioProcessor) {
            ImmutableEntry that = (ImmutableEntry) ((AudioProcessor) o);
            // Both comparisons call equals on this instance's fields, so neither value nor
            // metadata may be null here.
            if (!this.value.equals(that.value) || !this.metadata.equals(that.metadata)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplication wraps on int overflow, which is harmless for a hash; the metadata hash is
        // XORed in last.
        return ((this.value.hashCode() ^ 1000003) * 1000003) ^ this.metadata.hashCode();
    }

    @Override
    public final String toString() {
        return "ImmutableEntry{value=" + this.value + ", metadata=" + this.metadata + "}";
    }
}
