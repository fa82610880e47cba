/*
 * Builds a lookup from each CloudConflictResolver.Winner ordinal to a case number: REMOTE 1, LOCAL
 * 2, SAME 3. A switch over Winner can then branch on these ints, and any ordinal left unmapped
 * stays 0. Each assignment sits in its own try, so a constant missing at run time
 * (NoSuchFieldError) leaves only its slot unset and class initialisation still completes.
 */
package app.cloudsync;

import com.solvavan.superrecorder.helper.cloudsync.CloudConflictResolver;

public abstract class ConflictWinnerSwitchMap {
    public static final int[] $SwitchMap$com$solvavan$superrecorder$helper$cloudsync$CloudConflictResolver$Winner;

    static {
        int[] decisionMap = new int[MergeDecision.values().length];
        try {
            decisionMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MergeDecision none = MergeDecision.NONE;
            decisionMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MergeDecision none = MergeDecision.NONE;
            decisionMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            MergeDecision none = MergeDecision.NONE;
            decisionMap[0] = 4;
        } catch (NoSuchFieldError e) {}
        // The table is sized by values().length, so every ordinal has a slot.
        int[] winnerMap = new int[CloudConflictResolver.Winner.values().length];
        try {
            winnerMap[CloudConflictResolver.Winner.REMOTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            winnerMap[CloudConflictResolver.Winner.LOCAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            winnerMap[CloudConflictResolver.Winner.SAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$solvavan$superrecorder$helper$cloudsync$CloudConflictResolver$Winner = winnerMap;
    }
}
