/*
 * Observes LiveData for one of two screens chosen by the mode. Mode 0 ignores the Boolean it
 * receives and only asks the SummaryTemplatesActivity to update its visibility. Any other mode
 * takes a list of Speaker objects and writes their names into a FileSttFragment's hint text.
 */
package app.ui2;

import androidx.lifecycle.Observer;

import app.recorder.ui.FileSttFragment;
import com.solvavan.superrecorder.activity.SummaryTemplatesActivity;
import com.solvavan.superrecorder.helper.data.Speaker;

import java.util.Iterator;
import java.util.List;

public final class SpeakerNameObserver implements Observer {
    public final int mode;
    public final Object target;

    public SpeakerNameObserver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int defaultValue;
        switch (this.mode) {
            case 0 -> {
                SummaryTemplatesActivity activity = (SummaryTemplatesActivity) this.target;
                Boolean visible = (Boolean) value;
                defaultValue = SummaryTemplatesActivity.defaultValue;
                activity.updateVisibility();
            }
            default -> {
                FileSttFragment fragment = (FileSttFragment) this.target;
                List speakers = (List) value;
                // The hint is cleared first, so an empty list leaves it blank.
                fragment.hintText.setText("");
                if (!speakers.isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    Iterator iterator = speakers.iterator();
                    while (iterator.hasNext()) {
                        // Each name is followed by "| ". For speakers A and B the builder holds
                        // "A| B| ", which becomes "A| B" after the two-character delete.
                        builder.append(((Speaker) iterator.next()).getName()).append("| ");
                    }
                    // Drop the trailing separator.
                    builder.delete(builder.length() - 2, builder.length());
                    fragment.hintText.setText((CharSequence) builder);
                }
            }
        }
    }
}
