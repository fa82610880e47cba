package app.audio;

import java.util.ArrayList;
import java.util.List;

/**
 * One source of a playlist as ShareDialogHolder.mapEventIds reads it: the periods it created, its
 * uid and the index of its first window. Nothing built constructs it (PROJECT.md convention 3).
 */
public final class SourceHolder {
    public final List periodIds = new ArrayList();
    public Object uid;
    public int windowIndexOffset;
}
