/*
 * Routes clicks for two screens, chosen by the kind code passed at construction. Kind 0 serves the
 * speaker picker: the owner is a SpeakerPickerDialog2, the data is a SpeakerViewModelBase, and the
 * clicked view's tag is the Speaker. Every other kind treats the owner as a FilesFragment and the
 * data as the permission names to request.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.ads2.ConsentManager;
import app.files.FilesFragment;
import app.push2.PermissionHelper;
import app.transcript.SpeakerViewModelBase;

import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.activity.HomeActivity;
import com.solvavan.superrecorder.helper.data.Speaker;

public final class ActionClickListener
    implements View.OnClickListener
{
    public final int kind;
    public final Object data;
    public final LifecycleOwner owner;
    public final Activity activity;

    public ActionClickListener(LifecycleOwner lifecycleowner, FragmentActivity fragmentactivity, Object obj, int i)
    {
        kind = i;
        owner = lifecycleowner;
        activity = fragmentactivity;
        data = obj;
    }

    @Override
    public final void onClick(View view)
    {
        int i = kind;
        Activity activity1 = activity;
        Object obj = data;
        LifecycleOwner lifecycleowner = owner;
        switch (i) {
        case 0:
        {
            SpeakerPickerDialog2 picker = (SpeakerPickerDialog2) lifecycleowner;
            SpeakerViewModelBase viewModel = (SpeakerViewModelBase) obj;
            Speaker speaker = (Speaker) view.getTag();
            // This id is the one SpeakerAdapter2 uses to find a row's container view, so a tap on
            // that part renames the speaker and a tap anywhere else on the row selects it.
            if (view.getId() == 2131362344)
            {
                // The input starts with the speaker's current name, and RenameSpeakerListener
                // receives the typed result through the dialog's callback.
                BaseDialog inputDialog = new TextInputDialog(activity1, App.appContext.getString(2131952364), speaker.getName());
                inputDialog.callback = new RenameSpeakerListener(viewModel, speaker);
                inputDialog.show();
            } else
            {
                // The choice is stored on the picker first, and the runnable posted next is handed
                // that same picker.
                picker.speaker = speaker;
                view.post(new androidx.media3.exoplayer.drm.a_2(picker, 11));
            }
            return;
        }

        default:
        {
            FilesFragment fragment = (FilesFragment) lifecycleowner;
            String[] requested = (String[]) obj;
            int mode = FilesFragment.DEFAULT_MODE;
            // Permissions are requested only when requestConsent returns false; a true result ends
            // the click here.
            if (!ConsentManager.INSTANCE.requestConsent(activity1))
            {
                // The helper is created on first use and kept on the fragment, so later clicks
                // reuse the same instance.
                if (fragment.permissionHelper == null)
                {
                    fragment.permissionHelper = new PermissionHelper(activity1);
                }
                if (activity1 instanceof HomeActivity)
                {
                    fragment.getString(2131952565);
                }
                fragment.permissionHelper.requestPermissions(requested, 7);
            }
            return;
        }
        }
    }
}
