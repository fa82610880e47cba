package app.ui;

import android.content.Intent;
import android.view.View;

import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout;
import com.welnedor.billing.BaseProfessionalActivity;
import com.solvavan.superrecorder.activity.MicSourceActivity;
import com.solvavan.superrecorder.activity.PasswordManagerActivity;
import com.solvavan.superrecorder.activity.STTModelActivity;
import com.solvavan.superrecorder.activity.SelectMediaActivity;
import com.solvavan.superrecorder.activity.SettingActivity;

import app.recorder.ui.FileSttFragment;

import app.recorder.stt3.OnlineSttFragment;

/**
 * Routes click events to the action selected by the stored click type.
 */
public final class ClickRouter implements View.OnClickListener {

    /**
     * Selects the branch in onClick, and any value outside 0..6 falls to the default branch.
     */
    private final int clickType;
    /**
     * Must have the type that clickType's branch casts to, or onClick throws ClassCastException.
     */
    private final Object target;

    /**
     * Creates a ClickRouter for a target object and click type.
     *
     * @param target The object the click action is performed on.
     * @param clickType The type of click action to be executed.
     */
    public ClickRouter(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    /**
     * Executes the click action selected by the click type.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        // Route the click to the appropriate handler based on the click type
        switch (clickType) {
            case 0:
                // Forward the click to the RelativeLayout component
                ComponentRelativeLayout.a((ComponentRelativeLayout) target, view);
                // Every branch returns at once, so no case falls through.
                return;

            case 1:
                // Open the STT model screen from OnlineSttFragment
                OnlineSttFragment onlineSttFragment = ((OnlineSttFragment) target);
                STTModelActivity.start(onlineSttFragment.getActivity(), false);
                return;

            case 2:
                // Start a subscription from BaseProfessionalActivity
                BaseProfessionalActivity professionalActivity = ((BaseProfessionalActivity) target);
                // The second argument is a fixed source label passed along with the selected plan.
                String sku = professionalActivity.getCurrentSku();
                if (sku != null) {
                    professionalActivity.purchaseSku(sku, "\u8ba2\u9605_\u8ba2\u9605\u6309\u94ae");
                }
                return;

            case 3:
                // Back navigation for MicSourceActivity
                MicSourceActivity micSourceActivity = ((MicSourceActivity) target);
                micSourceActivity.onBackPressed();
                return;

            case 4:
                // Back navigation for PasswordManagerActivity
                PasswordManagerActivity passwordManagerActivity = ((PasswordManagerActivity) target);
                passwordManagerActivity.onBackPressed();
                return;

            case 5:
                // Finish SelectMediaActivity
                SelectMediaActivity selectMediaActivity = ((SelectMediaActivity) target);
                // Finishes directly instead of using back navigation like cases 3, 4 and 6.
                selectMediaActivity.finish();
                return;

            case 6:
                // Back navigation for SettingActivity
                SettingActivity settingActivity = ((SettingActivity) target);
                settingActivity.onBackPressed();
                return;

            default:
                // Launch the STT model screen through FileSttFragment's result launcher
                FileSttFragment fileSttFragment = ((FileSttFragment) target);
                // Unlike case 1, this goes through the fragment's result launcher, so the fragment
                // receives the outcome.
                Intent intent = STTModelActivity.createIntent(fileSttFragment.getActivity(), true, true, null);
                fileSttFragment.resultLauncher.launch(intent);
                return;
        }
    }
}
