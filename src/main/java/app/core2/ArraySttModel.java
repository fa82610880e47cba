/*
 * Reads an SttConfig out of a string array by position: 0 is the online flag, 1 the punctuation
 * flag, 2 the language, 3 the title and 4 the path. This is the same order SttModelSaveTask joins
 * them in, and a flag is true only for the exact text "true".
 */
package app.core2;

public final class ArraySttModel implements SttConfig {

    public final String[] values;

    public ArraySttModel(String[] values) {
        this.values = values;
    }

    @Override
    public final boolean getEnableAutomaticPunctuation() {
        return "true".equals(this.values[1]);
    }

    @Override
    public final String getLanguage() {
        return this.values[2];
    }

    @Override
    public final String getPath() {
        return this.values[4];
    }

    @Override
    public final String getTitle() {
        return this.values[3];
    }

    @Override
    public final boolean isOnline() {
        return "true".equals(this.values[0]);
    }
}
