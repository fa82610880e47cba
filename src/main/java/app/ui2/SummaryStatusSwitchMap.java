/*
 * Maps each SummaryStatus ordinal to a small case number for switch statements: SUCCESS maps to 1,
 * FAILED to 2, and every other status to 0.
 */
package app.ui2;

import com.evvivel.ai_summary.task.SummaryStatus;

// Maps SummaryStatus constants to switch case indices
public abstract class SummaryStatusSwitchMap {

    public static final int[] $SwitchMap$com$evvivel$ai_summary$task$SummaryStatus;

    static {
        int[] is = new int[SummaryStatus.values().length];
        // Each entry catches NoSuchFieldError, so a constant missing at run time leaves its slot
        // at 0 instead of failing class initialization.
        try {
            is[SummaryStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[SummaryStatus.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$evvivel$ai_summary$task$SummaryStatus = is;
    }
}
