package app.audio4;

/**
 * One user tag: key is its id (creation time), value the tag text. Stored in the tags file as
 * "key>>value".
 */
public final class ParsedTag {
    public String key;
    public String value;

    public ParsedTag() {
    }

    public ParsedTag(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return key + ">>" + value;
    }
}
