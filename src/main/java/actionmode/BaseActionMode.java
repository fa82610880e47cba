package actionmode;

/** A support action mode as its callback sees it; finish ends it. */
public interface BaseActionMode {
    void finish();
}
