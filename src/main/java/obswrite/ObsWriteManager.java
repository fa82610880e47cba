package obswrite;

import java.util.HashMap;
import java.util.Map;

/** The object-storage tasks waiting for a result, and the request id fetching each task's result. */
public final class ObsWriteManager {
    public static final Map<String, Object> tasks = new HashMap<>();
    public static final Map<String, Integer> requestIds = new HashMap<>();
}
