/*
 * Click listener that moves input focus to the clicked view.
 */
package app.ui.result;

import android.view.View;

public final class FocusRequestClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        view.requestFocus();
    }
}
