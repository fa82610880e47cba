/*
 * Runs one of three confirm actions when a dialog button is clicked, chosen by the type given at
 * construction. The target object must match that type, or the cast fails with ClassCastException.
 */
package app.ui2;

import android.content.DialogInterface;
import android.util.Pair;

import app.audio4.EditSession;
import app.util2.AppUtils;
import com.solvavan.superrecorder.activity.SettingActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

// DialogInterface.OnClickListener for small confirm dialogs; type selects the action
public final class ActionDialogListener implements DialogInterface.OnClickListener {

    /**
     * 0 requests the phone-state permission, 1 runs a Runnable, and any other value clears an
     * EditSession's results.
     */
    public final int type;
    public final Object target;

    public ActionDialogListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The clicked button index is ignored, so every button that uses this listener performs
        // the same action.
        switch (type) {
            case 0:
                ((SettingActivity) this.target).permissionLauncher.launch("android.permission.READ_PHONE_STATE");
                break;
            case 1:
                ((Runnable) this.target).run();
                break;
            default:
                // The first element of each result pair is a path, and the file or directory there
                // is deleted; the list is emptied only after every path has been handled.
                EditSession editSession = (EditSession) this.target;
                ArrayList arrayList = editSession.results;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Pair pair = (Pair) it.next();
                    AppUtils.deleteRecursively(new File((String) pair.first));
                }
                arrayList.clear();
                break;
        }
    }
}
