/*
 * Holds a kind, an owner and a payload and serves several callback interfaces, casting owner and
 * payload as each one needs. For kind 0, invoke only casts; for other kinds it may rebuild an
 * ApplyMode's primary format. createTracks makes one TrackCandidate per track in a group,
 * onResultEdited records an edited transcript row, and canSelect applies a recording source chosen
 * in settings.
 */
package app.adapter;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;
import com.solvavan.superrecorder.activity.SettingActivity;
import com.solvavan.superrecorder.helper.recorder.RecordSourceAxis$Internal;

import app.analytics.BqGateway;
import app.dialog.BaseDialog;
import app.dialog.CaptureDialog;
import app.media.PrefsStore;
import app.ui.result.ResultSink;
import app.ui2.SourceDismissListener;
import ui.choice.ChoiceItem;
import ui.choice.ItemFilter;

import mediaformat.FormatBuilder;
import player.common.PendingEvent;
import player.common.TrackGroup;

import player.selection.TrackCandidate;
import player.selection.TrackFactory;
import player.selection.TrackOrdering;
import player.selection.TrackOwner;

import app.push2.ListenerEvent;

public final class TrackGroupAction implements ListenerEvent, TrackFactory, SynchronizationGuard.CriticalSection, ItemFilter, ResultSink {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public TrackGroupAction(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void invoke(Object target) {
        switch (kind) {
            case 0:
                Target listener = (Target) target;
                break;
            default:
                // Any kind other than 0 needs payload to be a PendingEvent and target an
                // ApplyMode.
                PendingEvent pendingEvent = (PendingEvent) payload;
                ApplyMode applyMode = (ApplyMode) target;
                DownloadResult result = applyMode.primary;
                if (result != null) {
                    androidx.media3.common.b_2 format = (androidx.media3.common.b_2) result.format;
                    // Only a primary result whose format has u equal to -1 is changed. Its builder
                    // gets the event's sampleRate and channelCount, and a new DownloadResult with
                    // the same index and key replaces primary. With no primary result, nothing
                    // happens.
                    if (format.u == -1) {
                        FormatBuilder builder = format.a();
                        builder.sampleRate = pendingEvent.sampleRate;
                        builder.channelCount = pendingEvent.channelCount;
                        applyMode.primary = new DownloadResult(new androidx.media3.common.b_2(builder), result.index, result.key);
                    }
                }
                int eventFrameRateHz = pendingEvent.sampleRate;
                break;
        }
    }

    @Override
    public ImmutableList createTracks(int groupId, TrackGroup mappedTrackInfo, int[] formatSupport) {
        // owner must be a TrackOwner and payload a String; both go unchanged into every candidate.
        TrackOwner owner2 = (TrackOwner) owner;
        String payload2 = (String) payload;
        Ordering ordering = TrackOrdering.ORDERING;
        ImmutableList.Builder<TrackCandidate> builder = ImmutableList.builder();
        // formatSupport needs at least trackCount entries, because entry i belongs to track i; a
        // group with zero tracks gives an empty list.
        for (int i = 0; i < mappedTrackInfo.trackCount; i++) {
            builder.add(new TrackCandidate(groupId, mappedTrackInfo, i, owner2, formatSupport[i], payload2));
        }
        return builder.build();
    }

    @Override
    public Object execute() {
        // As a CriticalSection, owner is an Uploader and payload an Iterable; both go to
        // Uploader.g, whose result is returned.
        return Uploader.g((Uploader) owner, (Iterable) payload);
    }

    /**
     * Kind 5, the LRC page's editor listener (owner the LrcView, payload its LrcFragment): the edited
     * row is kept for the page's save, in list order, and the transcript counts as unsaved.
     */
    @Override
    public void onResultEdited(int position) {
        app.files.LrcFragment fragment = (app.files.LrcFragment) payload;
        app.transcript.TranscriptViewModel2 vm = fragment.getViewModel();
        // A null view model or a negative position leaves everything unchanged, including picker
        // mode.
        if (vm == null || position < 0) return;
        fragment.setPickerMode(true);
        // contains prevents duplicates, and sorting after each insert keeps pendingItems
        // ascending. For example, editing 5 and then 2 leaves [2, 5].
        if (!vm.pendingItems.contains(position)) {
            vm.pendingItems.add(position);
            vm.pendingItems.sort(java.util.Comparator.comparingInt(i -> ((Number) i).intValue()));
        }
        // The status is set to TRUE even when the position was already pending.
        vm.statusObservable.setValue(Boolean.TRUE);
    }

    @Override
    public boolean canSelect(ChoiceItem item) {
        // owner must be the SettingActivity and payload an array indexed by the item's
        // selectedIndex; an index past its end throws ArrayIndexOutOfBoundsException.
        SettingActivity activity = (SettingActivity) owner;
        RecordSourceAxis$Internal[] axisSet = (RecordSourceAxis$Internal[]) payload;
        RecordSourceAxis$Internal axis = axisSet[item.selectedIndex];
        BqGateway.logUiClick(
                "settings", "settings", "click_settings_entry", "internal_record", null, null);
        // The dialog branch needs a non-OFF source and isRsTipPending returning true. The source
        // then goes to the dismiss listener rather than applyRecordSource, and the tip is marked
        // shown.
        if (axis != RecordSourceAxis$Internal.OFF && PrefsStore.getInstance()
                .isRsTipPending("setting")) {
            BaseDialog dialog =
                    new CaptureDialog(activity);
            dialog.addDismissListener(new SourceDismissListener(activity, axis));
            activity.showDialogSafely(dialog.buildDialog());
            PrefsStore.getInstance().markRsTipShown("setting");
            return true;
        }
        // Otherwise the source is applied directly with the current mic setting and channel; both
        // branches return true.
        activity.applyRecordSource(activity.sourceConfig.mic, axis, activity.getRecordChannel());
        return true;
    }
}
