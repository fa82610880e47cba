/*
 * Tracks which result row's EditText is being edited in a ResultAdapter. On focus gain it records
 * the row's result and position, attaches the adapter's text watcher and editor action listener,
 * and stores the field. On focus loss it undoes each of these steps.
 */
package app.ui.result;

import android.view.View;
import android.widget.EditText;

import com.solvavan.superrecorder.helper.stt.bean.ResultData;

public final class EditFocusListener implements View.OnFocusChangeListener {
    public final ResultAdapter host;

    public EditFocusListener(ResultAdapter resultAdapter) {
        this.host = resultAdapter;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        EditText editText = (EditText) view;
        if (hasFocus) {
            // The field's tag must hold the row position as an Integer, set when the row was
            // bound. A missing tag throws when unboxed, and an out-of-range position throws on
            // get.
            int intValue = ((Integer) editText.getTag()).intValue();
            this.host.lastResult = (ResultData) this.host.getCurrentList().get(intValue);
            this.host.focusedPosition = intValue;
            editText.addTextChangedListener(this.host.pendingLoadTask);
            editText.setOnEditorActionListener(this.host.retryListener);
            this.host.searchInput = editText;
            return;
        }
        this.host.lastResult = null;
        this.host.focusedPosition = -1;
        // Removing the watcher on blur stops later text changes in this field from reaching the
        // adapter's watcher.
        editText.removeTextChangedListener(this.host.pendingLoadTask);
        editText.setOnEditorActionListener(null);
        this.host.searchInput = null;
    }
}
