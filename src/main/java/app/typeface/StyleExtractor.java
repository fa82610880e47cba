package app.typeface;

/** Reads the weight and italic flag of one font candidate, for ObjectAdapter.selectBestMatch. */
public interface StyleExtractor {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
