/*
 * Shows a top banner, a bottom banner and a lazily inflated tip view, all on the main thread.
 * showBannerWithTimeout reveals the bottom banner and schedules hideRunnable after 8 seconds.
 * updateBanner cancels that schedule and hides one banner; with a false flag it also brings in the
 * tip view and runs the hidden callback. Both methods share handler and hideRunnable, so each call
 * replaces any pending hide.
 */
package app.billing3;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.widget.m4;
import androidx.appcompat.widget.n4_2;

import app.ads.DispatchRunnable3;
import app.ads.ViewClickRouter;

import com.solvavan.superrecorder.R;

/**
 * 控制横幅的显示，以及超时后的隐藏与提示。
 */
public final class BannerController {
    public final DispatchRunnable3 hideRunnable;
    public final Activity activity;
    public final View bottomBanner;
    public final View topBanner;
    public final Runnable onShown;
    public final Runnable onHidden;
    public final Handler handler;
    /**
     * Null until the first updateBanner(false); a ViewStub can be inflated only once, so later
     * calls just make this view visible again.
     */
    public View tipView;

    public BannerController(Activity activity, m4 onShown, n4_2 onHidden) {
        Handler handler = new Handler(Looper.getMainLooper());
        this.hideRunnable = new DispatchRunnable3(this, 12);
        this.activity = activity;
        this.handler = handler;
        this.onShown = onShown;
        this.onHidden = onHidden;
        this.topBanner = activity.findViewById(R.id.top_banner_layout);
        this.bottomBanner = activity.findViewById(R.id.banner_layout);
    }

    public final void updateBanner(boolean showTip) {
        this.handler.removeCallbacks(this.hideRunnable);
        Activity activity = this.activity;
        // The pending hide is cancelled even for a finishing or destroyed activity, but no view is
        // touched then.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            if (showTip) {
                // 8 is View.GONE; with true only the top banner is hidden, and onHidden does not
                // run.
                this.topBanner.setVisibility(8);
            } else {
                this.bottomBanner.setVisibility(8);
                if (this.tipView == null) {
                    ViewStub viewStub = activity.findViewById(R.id.tip_bottom_banner);
                    this.tipView = viewStub.inflate();
                    TextView button = this.tipView.findViewById(R.id.bottom_banner_action_btn);
                    Paint paint = button.getPaint();
                    // 下划线
                    paint.setFlags(paint.getFlags() | 8);
                    button.setOnClickListener(new ViewClickRouter(this, 5));
                } else {
                    // 0 is View.VISIBLE.
                    this.tipView.setVisibility(0);
                }

                Runnable onHidden = this.onHidden;
                if (onHidden != null) {
                    onHidden.run();
                }
            }
        }
    }

    public final void showBannerWithTimeout() {
        this.bottomBanner.setVisibility(0);
        if (this.tipView != null) {
            this.tipView.setVisibility(8);
        }

        this.handler.removeCallbacks(this.hideRunnable);
        // Removing before posting keeps at most one pending hide, so a repeated call restarts the
        // full 8000 ms timer.
        this.handler.postDelayed(this.hideRunnable, 8000L);
        Runnable onShown = this.onShown;
        if (onShown != null) {
            onShown.run();
        }
    }
}
