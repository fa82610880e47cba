/*
 * Fragment base that adds a showDialog helper: under a BaseActivity the dialog goes to
 * showDialogSafely; otherwise it is shown only when checks pass.
 */
package com.solvavan.superrecorder.fragment;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.solvavan.superrecorder.activity.BaseActivity;

public class BaseFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public final void showDialog(Dialog dialog) {
        // getActivity is null once the fragment is detached; null fails both the instanceof and
        // the explicit check, so nothing is shown.
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity)activity).showDialogSafely(dialog);
        } else if (activity != null && !activity.isFinishing()
                && !activity.isDestroyed() && dialog != null) {
            dialog.show();
        }
    }

}
