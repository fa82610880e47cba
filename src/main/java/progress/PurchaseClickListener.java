package progress;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Older recorder version: the buy and restore buttons of the offline speech-to-text page's VIP
 * panel. Plain declaration; the current panel uses app.recorder.stt2.PayClickListener.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final FragmentActivity activity;
    public final int kind;

    public PurchaseClickListener(FragmentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
