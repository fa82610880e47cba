/*
 * Builds, in the constructor, a titled alert dialog around a TextSeekBar with a maximum of 300 and
 * a starting progress of 100. Seek bar changes go to an AdLoader that holds this dialog, and the
 * confirm button goes to a DownloadCancelListener. Dismiss and show events go to listeners that
 * also hold this dialog.
 */
package app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import adapters.DialogDismissListener;
import app.ads.DownloadCancelListener;
import app.audio.AdLoader;
import androidx.appcompat.app.AlertDialog;

import com.solvavan.superrecorder.view.TextSeekBar;

public final class SeekBarDialog extends androidx.work.w_2
{

    public final AlertDialog dialog;
    public float seekValue;
    public com.applovin.impl.mediation.p_2 listener;

    public SeekBarDialog(Activity activity)
    {
        View view = LayoutInflater.from(activity).inflate(2131558528, null);
        AlertDialog.Builder builder = new CustomAlertDialogBuilder(activity);
        builder.setTitle(2131952405);
        builder.setView(view);
        builder.setPositiveButton(2131951818, new DownloadCancelListener(this, 3));
        // This second button has no listener of its own.
        builder.setNegativeButton(2131951817, null);
        dialog = builder.create();
        dialog.setOnDismissListener(new DialogDismissListener(this, 1));
        dialog.setOnShowListener(new SeekDialogShowListener(this));
        TextSeekBar seekbar = (TextSeekBar)view.findViewById(2131362882);
        seekbar.setMax(300);
        seekbar.setProgress(100);
        seekbar.setOnTextSeekBarChangeListener(new AdLoader(this, 12));
    }
}
