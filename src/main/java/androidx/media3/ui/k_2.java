package androidx.media3.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.dialog.SharePanelDialog;
import app.recorder.ui.FileSttFragment;
import app.ui.result.ResultActionCallback;
import com.solvavan.superrecorder.activity.ManagerTagActivity;
import com.solvavan.superrecorder.helper.stt.bean.ResultData;
import com.solvavan.superrecorder.view.LrcView;

import java.util.ArrayList;

import com.welnedor.android.app.activity.PacketActivity;

/**
 * Merged click listener of the shrunk build (not a media3 class): kind picks what a click on
 * target does.
 */
public final class k_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public k_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                // A packet option; each option view carries its index as its tag.
                ((PacketActivity) target).selectOption((Integer) view.getTag());
                return;
            case 3:
            case 4:
            case 5:
                // A screen's toolbar navigation: the same as the back key.
                ((Activity) target).onBackPressed();
                return;
            case 6: {
                // The tag panel's settings icon: the tag manager.
                Activity activity = ((SharePanelDialog) target).activity;
                activity.startActivity(new Intent(activity, ManagerTagActivity.class));
                return;
            }
            case 7:
                // The player's transcript tab without a model: its offline start, as on the panel
                // with a model (ClickHandler kind 8), which leads to the model screen.
                ((FileSttFragment) target).onSttClick();
                return;
            case 8:
                // The recorder's live transcription without a model: "go to set" opens the model
                // screen (request 34, whose result the recorder forwards), as x_2 kind 4 does.
                new x_2(target, 4).onClick(view);
                return;
            case 10: {
                // A transcript segment not recognized yet (its row position as the tag): the
                // screen's request listener recognizes that range.
                LrcView lrc = (LrcView) target;
                ResultActionCallback listener = lrc.sttRequestListener;
                Object tag = view.getTag();
                if (listener != null && tag instanceof Integer && listener.isAllowed()) {
                    ResultData data = lrc.adapter.getCurrentList().get((Integer) tag);
                    listener.validateSelection(new ArrayList<>(lrc.getCurrentResultData()), data);
                }
                return;
            }
            default:
        }
    }
}
