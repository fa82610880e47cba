package androidx.activity;

import android.view.View;

import java.util.concurrent.Executor;

/**
 * Extends Executor with one extra method, j, which receives a decor View.
 */
public interface r_2 extends Executor {
    void j(View decorView);
}
