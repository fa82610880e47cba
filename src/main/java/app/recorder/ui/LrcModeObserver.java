/*
 * Switches the transcript panel's layout for an integer display mode taken from LiveData. Modes 1
 * and 2 show the secondary panel and mode 0 hides it, and all three drop the adapter's time
 * formatter. Mode 3 attaches the speaker view model as the time formatter, selects the root panel
 * and shows the hint icon and text. Any other value leaves the views as they are.
 */
package app.recorder.ui;

import androidx.lifecycle.Observer;
import app.transcript.TranscriptViewModel;
import app.ui.result.ResultAdapter;
import com.solvavan.superrecorder.view.LrcView;

public final class LrcModeObserver implements Observer {
    
    public final FileSttFragment owner;
    
    public LrcModeObserver(FileSttFragment fileSttFragment) {
        this.owner = fileSttFragment;
    }
    
    @Override
    public final void onChanged(Object obj) {
        Integer mode = (Integer) obj;
        int i = FileSttFragment.STATE_NONE;
        FileSttFragment owner = this.owner;
        if (mode.intValue() == 1 || mode.intValue() == 2) {
            ResultAdapter adapter = owner.lrcView.adapter;
            // The formatter is cleared and every row rebound only when one was set, so repeated
            // mode events cause no extra redraw.
            if (adapter != null && adapter.timeFormatter != null) {
                adapter.timeFormatter = null;
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            }
            owner.rootPanel.setSelected(false);
            // 0 and 8 are View.VISIBLE and View.GONE.
            owner.secondaryPanel.setVisibility(0);
            owner.hintIcon.setVisibility(8);
            owner.hintText.setVisibility(8);
        } else if (mode.intValue() == 0) {
            ResultAdapter adapter = owner.lrcView.adapter;
            if (adapter != null && adapter.timeFormatter != null) {
                adapter.timeFormatter = null;
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            }
            owner.rootPanel.setSelected(false);
            owner.secondaryPanel.setVisibility(8);
            owner.hintIcon.setVisibility(8);
            owner.hintText.setVisibility(8);
        } else {
            if (mode.intValue() == 3) {
                LrcView lrcView = owner.lrcView;
                TranscriptViewModel transcriptViewModel = owner.speakerViewModel;
                ResultAdapter adapter2 = lrcView.adapter;
                // Likewise the rows are rebound only when no formatter was attached, so a second
                // mode 3 event leaves the adapter unchanged.
                if (adapter2 != null && adapter2.timeFormatter == null) {
                    adapter2.timeFormatter = transcriptViewModel;
                    adapter2.notifyItemRangeChanged(0, adapter2.getItemCount());
                }
                owner.rootPanel.setSelected(true);
                owner.secondaryPanel.setVisibility(8);
                owner.hintIcon.setVisibility(0);
                owner.hintText.setVisibility(0);
            }
        }
    }
}
