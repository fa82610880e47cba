package dramerex;

import android.content.DialogInterface;

/**
 * Ad code of this app's build; only app.ads.ActionClickListener type 0, which nothing constructs, refers to it.
 */
public abstract class wk1 {
    public static void a(zk1 owner, ct0 host, DialogInterface dialog, int which) {
    }
}
