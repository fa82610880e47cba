package app.ui2;

import android.view.MotionEvent;

public final class NoOpTouchListener implements androidx.recyclerview.widget.b2_2 {
    @Override
    public final void a() {
    }

    @Override
    public final boolean b(MotionEvent e) {
        return true;
    }

    @Override
    public final void onTouchEvent(MotionEvent e) {
    }
}
