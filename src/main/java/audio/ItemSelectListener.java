package audio;

import android.view.View;

import adapters.ItemClickListener;

import app.recorder.source.SourceMode;

import com.solvavan.superrecorder.activity.MicSourceActivity;

/**
 * List-row clicks of the shrunk build, picked by kind. Kind 9: a mode in the record source popup
 * becomes the shown source (it is applied later from the screen's own button), and the popup
 * closes.
 */
public final class ItemSelectListener implements ItemClickListener {
    public final Object target;
    public final int kind;

    public ItemSelectListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(View view, int position, Object tag) {
        switch (kind) {
            case 9: {
                MicSourceActivity activity = (MicSourceActivity) target;
                SourceMode mode = (SourceMode) tag;
                if (activity.sourcePopup != null) {
                    activity.sourcePopup.dismiss();
                }
                if (mode != null) {
                    activity.showSource(mode.id);
                }
                break;
            }
            default:
                break;
        }
    }
}
