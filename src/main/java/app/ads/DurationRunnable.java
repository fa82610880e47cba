package app.ads;

import app.audio4.AudioManager2;
import app.audio4.ProgressListener2;
import app.audio4.TagStore;
import app.documents.SafDocument;
import app.model.download.ModelDownloader2;
import app.recorder.ui.FileSttFragment;

import com.solvavan.superrecorder.activity.HomeActivity;

import java.util.ArrayList;

/**
 * Runnable of this app's build: kind picks the action, and target must have the type that case
 * casts to.
 */
public final class DurationRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DurationRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 17: {
                // 5.5 s after a network change: the next change may schedule a check again, and
                // the packs' state is shown anew for the current network.
                ModelDownloader2 downloader = (ModelDownloader2) target;
                downloader.paused = false;
                downloader.notifyStateChanged();
                return;
            }
            case 18: {
                // A permission was granted: a record request the missing microphone permission
                // stopped is started again.
                HomeActivity activity = (HomeActivity) target;
                if (activity.permissionDenied) {
                    activity.permissionDenied = false;
                    activity.requestRecordPermissionsAndStart(-1);
                }
                return;
            }
            case 19:
                // A summary action item was shared to an app: its action sheet closes.
                ((SafDocument) target).dismissSheet();
                return;
            case 20:
                // The player's confirm before an online transcription: it starts, as the start
                // action (androidx.media3.ui.f_2 kind 22) does.
                ((FileSttFragment) target).startRecognition();
                return;
            case 21: {
                // The tags changed: the open tag lists (tag manager, tag panels) and Home's list show them anew.
                TagStore store = (TagStore) target;
                for (Object listener : new ArrayList<>(store.activeDialogs)) {
                    if (listener instanceof ProgressListener2) {
                        ((ProgressListener2) listener).onProgress(store.tagList.size());
                    }
                }
                // Home's list names each row's tag: it is drawn anew, and a filter by a deleted tag is dropped.
                AudioManager2 library = AudioManager2.instance; // none while the library was never opened
                if (library == null) return;
                if (library.tagFilter != null && !store.tagMap.containsKey(library.tagFilter)) library.setTagFilter(null);
                else library.refreshIfLoaded();
                return;
            }
            default:
                // 16 (speech stream timer reset) and 22 (database not ready) have nothing more
                // to do here.
                return;
        }
    }
}
