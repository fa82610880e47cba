package app.ads;

import com.solvavan.superrecorder.view.TextSeekBar;

/**
 * kind selects the branch; target must have the type that branch casts to. kind 2 runs after
 * TextSeekBar.setProgress, once the bar is laid out, to place and refresh the value label.
 */
public final class PostedTask implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public PostedTask(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                TextSeekBar bar = (TextSeekBar) target;
                bar.onProgressChanged(bar.seekBar, value, false);
                return;
            }
            default:
                break;
        }
    }
}
