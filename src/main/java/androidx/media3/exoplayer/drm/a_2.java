package androidx.media3.exoplayer.drm;

import app.dialog.SpeakerPickerDialog2;
import app.files.FilesFragment;
import com.solvavan.superrecorder.view.LrcView;
import com.solvavan.superrecorder.view.dorrivia.VideoDorriViaView;

/**
 * Merged posted tasks of the shrunk build (not a media3 class), picked by kind.
 */
public final class a_2 implements Runnable {
    private final Object target;
    private final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11: {
                // The picked speaker becomes the marked row.
                SpeakerPickerDialog2 picker = (SpeakerPickerDialog2) target;
                picker.adapter.selected = picker.speaker;
                picker.adapter.notifyDataSetChanged();
                break;
            }
            case 12:
                // Retried until the views have been measured.
                FilesFragment.alignFloatingButton((FilesFragment) target);
                break;
            case 14: {
                // Auto-scroll to the newest transcript row.
                LrcView view = (LrcView) target;
                int count = view.adapter.getItemCount();
                if (count > 0) view.recyclerView.scrollToPosition(count - 1);
                break;
            }
            case 15: {
                // After the sections were laid out, listeners get the new length.
                VideoDorriViaView view = (VideoDorriViaView) target;
                view.updateSectionDuration();
                view.invalidate();
                break;
            }
            default:
                break;
        }
    }
}
