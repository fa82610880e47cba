package androidx.media3.ui;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.core2.SttModelEntry;
import app.dialog.SharePanelDialog;
import app.files.ResultListFragment;
import app.ui.ClickRouter;
import com.solvavan.superrecorder.view.NumberPanelView;
import kotlin.jvm.internal.i_2;

/**
 * Merged click listener of the shrunk build (not a media3 class): kind picks what a click on
 * target does.
 */
public final class f0_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public f0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4:
            case 5:
            case 6:
            case 7:
                // A screen's toolbar navigation: the same as the back key.
                ((Activity) target).onBackPressed();
                return;
            case 8:
                // A tag of the share panel; each tag view carries its tag text.
                ((SharePanelDialog) target).selectTag((String) view.getTag());
                return;
            case 3:
                // The guide pro page's "start now": the selected plan is bought, as by the
                // page's purchase button.
                new ClickRouter(target, 2).onClick(view);
                return;
            case 9: {
                // A tab of the recent models under the model list (its model as the tag): that
                // model is chosen as its row in the list would choose it.
                ResultListFragment fragment = (ResultListFragment) target;
                if (fragment.pagerHost != null) {
                    fragment.pagerHost.selectItem((SttModelEntry) view.getTag());
                }
                return;
            }
            case 10: {
                // The tools tab's pro banner: the pro page.
                Activity activity = ((Fragment) target).getActivity();
                if (activity != null) {
                    i_2.F0(activity, "tools", "banner");
                }
                return;
            }
            case 11: {
                // The number panel's delete key.
                NumberPanelView panel = (NumberPanelView) target;
                if (panel.numberClickListener != null) {
                    panel.numberClickListener.onDelete();
                }
                return;
            }
            default:
        }
    }
}
