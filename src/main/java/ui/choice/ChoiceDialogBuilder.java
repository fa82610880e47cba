/*
 * Builds a single-choice AlertDialog from a ChoiceItem, with its adapter, listeners and optional
 * views. The seek bar, the tip or both form the custom view, and semitones turn on pitch previews
 * through a ResourceHolder. In close-on-select mode a click ends the dialog; otherwise positive
 * and negative buttons are added and the negative one restores the starting index. showDialog does
 * nothing while the dialog is already showing.
 */
package ui.choice;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.view.TextSeekBar;

import app.adapters.SwitchingDelegate;
import app.audio.AudioRepository;
import androidx.appcompat.app.AlertDialog;
import app.bridge.ResourceHolder;
import app.dialog.CustomAlertDialogBuilder;
import app.ui2.DismissListener;

import java.util.HashMap;

public final class ChoiceDialogBuilder {
    public final AlertDialog dialog;
    public ResourceHolder pitchPlayer;
    public ItemFilter selectListener;
    /**
     * Index chosen so far, starting from item.selectedIndex and updated by the click listeners.
     */
    public int selected;

    public ChoiceDialogBuilder(Activity activity, ChoiceItem item) {
        // Plain list: no icons, seek bar, previews or tip, and it closes on the first click.
        this(activity, item, null, null, true, null, null, null);
    }

    public final void showDialog() {
        Dialog dialog = this.dialog;
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public ChoiceDialogBuilder(Activity activity, ChoiceItem item, final HashMap icons, TextSeekBar seekBar, boolean closeOnSelect, float[] semitones, AudioRepository seekBarHost, TextView tip) {
        int initialSelected = item.selectedIndex;
        this.selected = initialSelected;
        // With subtitles the other row layout is used, since getView then fills
        // R.id.item_subtitle.
        int layout = item.subtitles == null ? R.layout.choice_dialog_item : R.layout.choice_subtitle_dialog_item;
        CharSequence[] items = item.items;

        // The seek bar starts visible only if the last item is selected, matching what the click
        // listeners do later.
        if (seekBar != null) {
            if (initialSelected == items.length - 1) {
                seekBar.setVisibility(View.VISIBLE);
            } else {
                seekBar.setVisibility(View.GONE);
            }
        }

        if (semitones != null) {
            this.pitchPlayer = new ResourceHolder(activity);
        }

        View displayViews;
        // Both views are stacked in a vertical LinearLayout at full width and wrapped height; with
        // neither, setView gets null.
        if (tip == null) {
            displayViews = seekBar;
        } else if (seekBar == null) {
            displayViews = tip;
        } else {
            LinearLayout container = new LinearLayout(activity);
            container.setOrientation(LinearLayout.VERTICAL);
            container.addView(seekBar, new LinearLayout.LayoutParams(-1, -2));
            container.addView(tip, new LinearLayout.LayoutParams(-1, -2));
            displayViews = container;
        }

        ChoiceAdapter adapter = new ChoiceAdapter(activity, layout, R.id.item_title, items);
        adapter.playing = -1;
        adapter.labels = item.subtitles;
        int initIndex = this.selected;
        adapter.selected = initIndex;
        adapter.semitones = semitones;
        ResourceHolder player = this.pitchPlayer;
        adapter.player = player;
        adapter.seekBarHost = seekBarHost;
        if (icons == null) {
            adapter.icons = new HashMap();
        } else {
            adapter.icons = icons;
        }

        if (player != null) {
            player.resultHolder = new SwitchingDelegate(adapter, 9);
        }

        // Holds this builder, the item and the seek bar for PreviewPlayClickListener, which syncs
        // the selection through it.
        adapter.updateHook = new com.google.firebase.remoteconfig.a_2(this, item, seekBar);
        // Only the seek bar, not the tip, is passed to the click listener to be toggled.
        AlertDialog.Builder builder = new CustomAlertDialogBuilder(activity).setTitle(item.title).setSingleChoiceItems(adapter, this.selected, new ChoiceClickListener(this, item, closeOnSelect, adapter, seekBar)).setView(displayViews);
        if (!closeOnSelect) {
            builder.setPositiveButton(2131951818, new PositiveClickListener(this, item)).setNegativeButton(2131951817, new SelectIndexListener(item, initialSelected));
        }
        this.dialog = builder.create();
        this.dialog.setOnDismissListener(new DismissListener(this, 1));
    }
}
