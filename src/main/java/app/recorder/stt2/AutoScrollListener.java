/*
 * When the transcript list stops scrolling, shows or hides the host panel's payBanner depending on
 * whether its lrcView reports an active auto-scroll task. The banner is visible and enabled only
 * when there is no such task.
 */
package app.recorder.stt2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AutoScrollListener extends RecyclerView.OnScrollListener {
    public final SttPanelFragment host;

    public AutoScrollListener(SttPanelFragment panel) {
        super();
        host = panel;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView view, int state) {
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so the banner updates only once scrolling has
        // settled and is left alone while dragging or flinging.
        if (state == 0) {
            SttPanelFragment panel = host;
            if (panel.lrcView.getAutoScrollTaskIfEnable() == null) {
                panel.payBanner.setEnabled(true);
                panel.payBanner.setVisibility(View.VISIBLE);
            } else {
                panel.payBanner.setEnabled(false);
                // INVISIBLE keeps the banner's layout space, so the list does not shift when the
                // banner is hidden.
                panel.payBanner.setVisibility(View.INVISIBLE);
            }
        }
    }
}
