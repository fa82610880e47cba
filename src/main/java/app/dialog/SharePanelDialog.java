/*
 * Presents the stored tags as selectable text chips in a wrapping layout and reports the chosen
 * tag key as the dialog result. The panel adds itself to TagStore.activeDialogs when its content
 * is built and removes itself on confirm. onProgress rebuilds the chips from TagStore.tagList.
 * tagViews mirrors the chips by index, so a tag's position in TagStore is its chip's index.
 * Without the more option there is no negative button, and a chip tap delivers the result and
 * closes the dialog at once.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.media3.ui.f0_2;
import androidx.media3.ui.k_2;
import androidx.media3.ui.l_2;

import app.audio4.ParsedTag;
import app.audio4.ProgressListener2;
import app.audio4.TagStore;
import com.solvavan.superrecorder.view.LineWrapLinearLayout;

import java.util.ArrayList;

public final class SharePanelDialog extends BaseDialog implements ProgressListener2 {
    public final f0_2 tagClickListener = new f0_2(this, 8);
    public LineWrapLinearLayout tagContainer;
    public final ArrayList tagViews;
    /**
     * Key of the chosen tag. It starts as the constructor's value and is cleared when the selected
     * chip is tapped again.
     */
    public String selectedTag;
    public final boolean showMore;

    public SharePanelDialog(Activity activity, String str, boolean z) {
        super(activity);
        this.showMore = z;
        this.selectedTag = str;
        this.tagViews = new ArrayList();
    }

    public final TextView addTagView(int i2, String str, String str2, LineWrapLinearLayout lineWrapLinearLayout) {
        TextView textView = (TextView) inflateView(2131558659, lineWrapLinearLayout);
        textView.setText(str);
        // An index of -1 appends to tagViews; any other index inserts at that position. Only
        // tagViews is changed, and the caller adds the view to the container.
        if (i2 == -1) {
            this.tagViews.add(textView);
        } else {
            this.tagViews.add(i2, textView);
        }
        textView.setTag(str2);
        textView.setOnClickListener(this.tagClickListener);
        return textView;
    }

    // Syncs the tag views with the stored tags, reusing existing views.
    public final void refreshTags() {
        TextView textView;
        if (this.tagContainer == null) {
            return;
        }
        // Locks on the class, so all panel instances share one lock while each edits its own
        // views.
        synchronized (SharePanelDialog.class) {
            int size = this.tagViews.size();
            ArrayList tagList = TagStore.getInstance().tagList;
            int size2 = tagList.size();
            // Reuses the first min(chips, tags) chips in place, rewriting key and text and
            // clearing selection. For example, 5 chips and 3 tags rewrites chips 0 to 2 and then
            // removes chips 3 and 4. With 2 chips and 4 tags, two chips are rewritten and chips
            // for tags 2 and 3 are appended.
            for (int i2 = 0; i2 < Math.min(size, size2); i2++) {
                ParsedTag parsedTag = (ParsedTag) tagList.get(i2);
                textView = (TextView) this.tagViews.get(i2);
                textView.setTag(parsedTag.key);
                textView.setText(parsedTag.value);
                textView.setSelected(false);
            }
            if (size > size2) {
                this.tagViews.subList(size2, size).clear();
                this.tagContainer.removeViews(size2, size - size2);
            } else if (size < size2) {
                while (size < size2) {
                    ParsedTag parsedTag2 = (ParsedTag) tagList.get(size);
                    LineWrapLinearLayout lineWrapLinearLayout = this.tagContainer;
                    lineWrapLinearLayout.addView(addTagView(-1, parsedTag2.value, parsedTag2.key, lineWrapLinearLayout), size);
                    size++;
                }
            }
        }
        // Re-marks the selected tag after every chip was deselected. A tag missing from the store
        // gives an out-of-range index, which setTagSelected ignores.
        setTagSelected(TagStore.getInstance().indexOfTag(this.selectedTag), true);
    }

    public final void selectTag(String str) {
        // Tapping the selected chip again deselects it; tapping any other chip moves the selection
        // to it.
        if (str.equals(this.selectedTag)) {
            setTagSelected(TagStore.getInstance().indexOfTag(this.selectedTag), false);
            this.selectedTag = "";
            // A value of -1 means the panel has no more option, so the tap itself delivers the
            // result and closes the dialog.
            if (getNegativeTextRes() == -1) {
                notifyResult();
                dismissDialog();
            }
        } else {
            setTagSelected(TagStore.getInstance().indexOfTag(this.selectedTag), false);
            this.selectedTag = str;
            setTagSelected(TagStore.getInstance().indexOfTag(this.selectedTag), true);
            if (getNegativeTextRes() == -1) {
                notifyResult();
                dismissDialog();
            }
        }
    }

    public final void setTagSelected(int i2, boolean z) {
        // Out-of-range indexes, including -1, are ignored.
        if (i2 < 0 || i2 >= this.tagViews.size()) {
            return;
        }
        ((TextView) this.tagViews.get(i2)).setSelected(z);
    }

    @Override
    public final View createContentView() {
        // Drops chips from a previous build so that tagViews starts in step with the freshly
        // inflated, empty container.
        this.tagViews.clear();
        View inflateView = inflateView(2131558520, null);
        inflateView.findViewById(2131362342).setOnClickListener(new k_2(this, 6));
        this.tagContainer = (LineWrapLinearLayout) inflateView.findViewById(2131362418);
        if (this.showMore) {
            View addView = inflateView(2131558658, this.tagContainer);
            addView.setOnClickListener(new l_2(this, 9));
            // Added before any tag chip. refreshTags inserts chips at container indexes 0 to n-1,
            // pushing this view to the end, so chip indexes in the container match tagViews.
            this.tagContainer.addView(addView);
        }
        refreshTags();
        TagStore.getInstance().activeDialogs.add(this);
        return inflateView;
    }

    @Override
    public final CharSequence getMessage() {
        return null;
    }

    @Override
    public final int getNegativeTextRes() {
        return this.showMore ? 2131951818 : -1;
    }

    @Override
    public final Object getResult() {
        // Returns the selected key only while TagStore still holds it; a tag no longer in the
        // store gives null.
        int iIndexOfTag = TagStore.getInstance().indexOfTag(this.selectedTag);
        if (iIndexOfTag == -1) {
            return null;
        }
        return this.selectedTag;
    }

    @Override
    public final CharSequence getTitle() {
        return null;
    }

    @Override
    public final void onConfirm() {
        // Leaves TagStore.activeDialogs, which the panel joined in createContentView.
        TagStore.getInstance().activeDialogs.remove(this);
    }

    @Override
    public final void onProgress(int i2) {
        refreshTags();
    }
}
