/*
 * Single click handler for result rows that dispatches by view id to one of three callbacks held
 * by the adapter. Each callback is optional and skipped when null. Ids that match none of the
 * branches do nothing.
 */
package app.ui.result;

import android.view.View;

import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.helper.stt.bean.ResultData;

import app.dialog.ResultCallback;

public final class ResultActionClickListener implements View.OnClickListener {
    public final ResultAdapter host;

    public ResultActionClickListener(ResultAdapter resultAdapter) {
        this.host = resultAdapter;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.the_avatar_id) {
            View.OnClickListener onClickListener = this.host.onActionClickListener;
            if (onClickListener != null) {
                // This branch passes the clicked view itself, so it does not depend on the view's
                // tag.
                onClickListener.onClick(view);
            }
        } else if (id == R.id.the_date_id) {
            ResultCallback resultCallback = this.host.translatorPresenter;
            if (resultCallback != null) {
                // The date, content, title and cover views must carry their row's ResultData as
                // their tag, or the cast throws.
                resultCallback.onResult((ResultData) view.getTag());
            }
        } else if (id == R.id.the_content_id || id == R.id.the_primary_text_id || id == R.id.the_cover_id) {
            ResultActionCallback resultActionCallback = this.host.selectionCallback;
            if (resultActionCallback != null) {
                resultActionCallback.onAction((ResultData) view.getTag());
            }
        }
    }
}
