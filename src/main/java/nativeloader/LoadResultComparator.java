package nativeloader;

import java.util.Comparator;

/** Orders load attempts so failures come before successes, keeping the order otherwise. */
public final class LoadResultComparator implements Comparator<LoadResult> {
    public static final LoadResultComparator INSTANCE = new LoadResultComparator();

    private LoadResultComparator() {
    }

    @Override
    public int compare(LoadResult a, LoadResult b) {
        return Boolean.compare(a.error == null, b.error == null);
    }
}
