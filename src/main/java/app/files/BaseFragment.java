/*
 * Base fragment that logs a screen view on each resume when a subclass supplies both a page id and
 * a page name. It also shows or dismisses dialogs only while the host activity is alive. When the
 * host is a BaseActivity, dialog calls are handed to it; otherwise the same checks are made here.
 */
package app.files;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.Fragment;

import app.analytics.BqGateway;
import androidx.appcompat.app.AlertDialog;
import app.net.DebugLog;

import com.solvavan.superrecorder.activity.BaseActivity;

public class BaseFragment extends Fragment {

    /**
     * Returns null here, so no screen view is logged unless a subclass overrides both this and
     * getPageId.
     */
    public String getPageName() {
        return null;
    }

    public String getPageId() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        String name = getPageName();
        String id = getPageId();
        if (name != null && id != null) {
            BqGateway.logScreenView(id, name, null, null);
        }
        DebugLog.logDebug("当前页面", "fragment " + getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public final void showDialogSafely(Dialog dialog) {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showDialogSafely(dialog);
        } else {
            // Nothing is shown when there is no activity or it is finishing or destroyed, because
            // Android cannot attach a dialog window to such an activity.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }

    public final void dismissDialogSafely(AlertDialog dialog) {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissDialogSafely(dialog);
        } else {
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                // Only a dialog that is currently showing is dismissed; a null or hidden dialog is
                // left alone.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    }

}
