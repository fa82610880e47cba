/*
 * Handles a tap on one format option in a share option row. Each option view carries its index as
 * a tag, and a tap on the option already selected does nothing. Otherwise the index is checked by
 * a helper call, and only when that call returns false is the selection moved: the old option is
 * unselected, the new one selected and stored on the target, and the preview text set to that
 * option's label.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import com.solvavan.superrecorder.helper.stt.bean.SttShareFormat;

import java.util.ArrayList;
import java.util.List;

import app.transcript.ShareTarget;

public final class SharePlatformClickListener implements View.OnClickListener {
    public final SourceOptionAdapter shareDialog;
    public final ShareTarget format;
    public final List options;
    public final OptionViewHolder previewHolder;

    public SharePlatformClickListener(SourceOptionAdapter shareDialog, ShareTarget format, ArrayList options,
            OptionViewHolder previewHolder) {
        this.shareDialog = shareDialog;
        this.format = format;
        this.options = options;
        this.previewHolder = previewHolder;
    }

    @Override
    public final void onClick(View view) {
        SourceOptionAdapter dialog = this.shareDialog;
        int index = (Integer) view.getTag();
        ShareTarget target = this.format;
        int selected = target.selectedIndex;
        if (index != selected) {
            SttShareFormat shareFormat = SttShareFormat.at(index);
            if (!androidx.core.view.i2_2.E(dialog.activity, shareFormat, "shareAudio")) {
                List options = this.options;
                // The bounds check covers a target with no valid selection yet, such as a negative
                // index.
                if (selected >= 0 && selected < options.size()) {
                    ((TextView) options.get(selected)).setSelected(false);
                }
                target.selectedIndex = index;
                ((TextView) options.get(index)).setSelected(true);
                this.previewHolder.detailText.setText(target.labels[index]);
            }
        }
    }
}
