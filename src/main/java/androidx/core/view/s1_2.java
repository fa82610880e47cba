package androidx.core.view;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;

/**
 * Merged class of the shrunk build, built as new s1_2(value, kind). Kind 2 is the player event
 * that tells each listener the new video size (value).
 */
public final class s1_2 implements ListenerSet.Event<Player.Listener>, androidx.activity.result.ActivityResultCallback {
    public final Object a;
    public final int b;

    public s1_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void invoke(Player.Listener listener) {
        if (b == 2) {
            listener.onVideoSizeChanged((VideoSize) a);
        }
    }

    /**
     * Kind 8: the model screen that a FileSttFragment opened has returned; a chosen model drops
     * the fragment's cached model entry, and the fragment refreshes.
     */
    @Override
    public void onActivityResult(Object result) {
        // Kind 7: the preview that the template screen opened was confirmed ("use"); its template,
        // now the selected one, makes the summary.
        if (b == 7) {
            if (((androidx.activity.result.ActivityResult) result).getResultCode() == android.app.Activity.RESULT_OK) {
                ((com.solvavan.superrecorder.activity.SummaryTemplatesActivity) a).startSummary(app.aisummary.SummaryTemplateHelper.selected);
            }
            return;
        }
        if (b == 8) {
            app.recorder.ui.FileSttFragment fragment = (app.recorder.ui.FileSttFragment) a;
            if (((androidx.activity.result.ActivityResult) result).getResultCode() == android.app.Activity.RESULT_OK) {
                fragment.setCachedSttConfig(null);
            }
            fragment.refreshIfAttached();
        }
    }
}
