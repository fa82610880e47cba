/*
 * Builds a bottom sheet that lists the groups supplied by the ActivityHost. The list adapter hands
 * item actions to a BillingAndMenuHandler, which holds this picker and the host. Dismiss and show
 * events go to listeners that also hold this picker. All building happens in the constructor, so
 * the dialog field is ready for the caller to show.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import adapters.GroupAdapter;
import app.adapter.BillingAndMenuHandler;
import app.recording.DismissListener;
import app.transcript.ActivityHost;

public final class BottomSheetPicker extends androidx.work.w_2
{

    public final BottomSheetDialog dialog;

    public BottomSheetPicker(FragmentActivity fragmentactivity, ActivityHost activitywrapper)
    {
        View view = LayoutInflater.from(fragmentactivity).inflate(2131558570, null);
        view.findViewById(2131362319).setOnClickListener(new androidx.media3.ui.t_2(this, 6));
        RecyclerView recyclerview = (RecyclerView)view.findViewById(2131362830);
        recyclerview.setLayoutManager(new LinearLayoutManager(fragmentactivity));
        GroupAdapter groupadapter = new GroupAdapter(fragmentactivity);
        // The groups are submitted once while the sheet is built; nothing in this class submits
        // them again.
        groupadapter.submitList(activitywrapper.getGroups());
        groupadapter.listener = new BillingAndMenuHandler(this, activitywrapper);
        recyclerview.setAdapter(groupadapter);
        dialog = new BottomSheetDialog(fragmentactivity);
        dialog.setContentView(view);
        dialog.setDismissWithAnimation(true);
        dialog.setOnDismissListener(new DismissListener(this, 2));
        dialog.setOnShowListener(new BottomSheetShowListener(this));
        try
        {
            // Read after setContentView, when the inflated view has a parent inside the sheet. A
            // failure while restyling that parent is only printed, and the sheet is still built.
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup)
            {
                ((ViewGroup)parent).setBackgroundResource(2131230918);
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
