/*
 * Tracks which media periods, identified by PeriodId, the player is in or near, and caches the
 * Timeline each tracked period was last found in. selectPeriod reads the player's current period
 * uid, ad state and next ad group, then returns the first candidate that matches accepts.
 * updateTimelines rebuilds the id-to-timeline map from the preferred list, or from the last,
 * current and next ids when that list is empty. When a period is missing from the new timeline, it
 * reuses the timeline stored for it earlier.
 */
package app.adapter;

import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import app.audio.ExoPlayer2;
import app.playback.Period;
import app.playback.Player;
import app.playback.Timeline;
import app.push2.BufferUtil;
import app.task.PeriodId;

public final class PeriodTracker {
    /**
     * Read by updateTimelines, which skips null ids and avoids putting the same id twice.
     */
    public PeriodId lastPeriod;
    public PeriodId currentPeriod;
    public PeriodId nextPeriod;
    public final Period period;
    /**
     * When non-empty, this list takes the place of currentPeriod and nextPeriod as the ids whose
     * timelines are kept; lastPeriod is still added.
     */
    public ImmutableList preferredPeriods;
    /**
     * Maps each PeriodId to a Timeline containing it, and is replaced as a whole on every
     * updateTimelines call.
     */
    public ImmutableMap timelines;

    public PeriodTracker(Period period) {
        this.period = period;
        this.preferredPeriods = ImmutableList.of();
        this.timelines = ImmutableMap.of();
    }

    public static PeriodId selectPeriod(Player basePlayer, ImmutableList list, PeriodId fallbackPeriod, Period period) {
        ExoPlayer2 player = (ExoPlayer2) basePlayer;
        Timeline timeline = player.getTimeline();
        int x = player.getCurrentPeriodIndex();
        // An empty timeline gives a null uid, so no candidate's periodUid will equal it.
        Object m = timeline.isEmpty() ? null : timeline.getUidOfPeriod(x);
        int i = -1;
        // The value stays -1 while an ad plays or the timeline is empty. Otherwise it becomes the
        // first ad group after the content position, measured within the period by subtracting the
        // period's offset in its window. For example, a position of 4,000,000 µs in a period
        // starting 1,000,000 µs into the window gives a lookup at 3,000,000 µs.
        if (!player.isPlayingAd() && !timeline.isEmpty()) {
            i = timeline.getPeriod(x, period).getAdGroupIndexAfterPositionUs(BufferUtil.millisToMicros(player.getCurrentPosition()) - period.getPositionInWindowUs());
        }
        // Candidates are tested in list order, and the first match is returned.
        for (int i2 = 0; i2 < list.size(); i2++) {
            PeriodId candidate = (PeriodId) list.get(i2);
            if (matches(candidate, m, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), i)) {
                return candidate;
            }
        }
        // The fallback is tried only when the list is empty, so a non-empty list with no match
        // returns null even if the fallback would have matched.
        if (list.isEmpty() && fallbackPeriod != null && matches(fallbackPeriod, m, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), i)) {
            return fallbackPeriod;
        }
        return null;
    }

    /**
     * Requires an equal period uid first. During an ad, the ad group and ad index must also be
     * equal; in content, the id must be a content id (adGroupIndex -1) whose nextAdGroupIndex
     * equals the computed next ad group.
     */
    public static boolean matches(PeriodId periodId, Object obj, boolean z, int i, int i2, int i3) {
        if (!periodId.periodUid.equals(obj)) {
            return false;
        }
        return (z && periodId.adGroupIndex == i && periodId.adIndexInAdGroup == i2) || (!z && periodId.adGroupIndex == -1 && periodId.nextAdGroupIndex == i3);
    }

    public final void addTimeline(ImmutableMap.Builder builder, PeriodId periodId, Timeline timeline) {
        if (periodId == null) {
            return;
        }
        // The new timeline is preferred while it still contains the period. Otherwise the earlier
        // mapping is kept, and an id with no earlier mapping is dropped.
        if (timeline.getIndexOfPeriod(periodId.periodUid) != -1) {
            builder.put(periodId, timeline);
            return;
        }
        Timeline previousTimeline = (Timeline) this.timelines.get(periodId);
        if (previousTimeline != null) {
            builder.put(periodId, previousTimeline);
        }
    }

    public final void updateTimelines(Timeline timeline) {
        ImmutableMap.Builder builder = ImmutableMap.builder();
        if (this.preferredPeriods.isEmpty()) {
            addTimeline(builder, this.currentPeriod, timeline);
            // These equality checks stop one id from being put twice, since buildOrThrow throws on
            // a duplicate key.
            if (!Objects.equal(this.nextPeriod, this.currentPeriod)) {
                addTimeline(builder, this.nextPeriod, timeline);
            }
            if (!Objects.equal(this.lastPeriod, this.currentPeriod) && !Objects.equal(this.lastPeriod, this.nextPeriod)) {
                addTimeline(builder, this.lastPeriod, timeline);
            }
        } else {
            for (int i = 0; i < this.preferredPeriods.size(); i++) {
                addTimeline(builder, (PeriodId) this.preferredPeriods.get(i), timeline);
            }
            // lastPeriod is kept even when it is outside the preferred list, and the contains
            // check prevents a duplicate key when it is inside it.
            if (!this.preferredPeriods.contains(this.lastPeriod)) {
                addTimeline(builder, this.lastPeriod, timeline);
            }
        }
        this.timelines = builder.buildOrThrow();
    }
}
