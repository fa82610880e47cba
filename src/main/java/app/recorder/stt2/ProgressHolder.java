/*
 * Holds a label TextView and a CircularProgressIndicator as one immutable pair, both set once in
 * the constructor.
 */
package app.recorder.stt2;

import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ProgressHolder {
    public final TextView label;
    public final CircularProgressIndicator progressBar;

    public ProgressHolder(TextView tvName, CircularProgressIndicator pb) {
        this.label = tvName;
        this.progressBar = pb;
    }
}
