package androidx.media3.ui;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.BaseTemplateAdapter;
import app.audio4.ParsedTag;
import app.audio4.TagStore;
import app.dialog.ShareAppAdapter;
import app.dialog.SharePanelDialog;
import app.dialog.TextInputDialog;
import app.recorder.stt2.OfflineSttFragment;
import app.recorder.ui.FileSttFragment;
import app.recorder.ui.SttModeClickListener;
import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.view.NumberPanelView;
import com.welnedor.android.app.activity.PacketActivity;
import com.welnedor.billing.GuideProActivity;
import kotlin.jvm.internal.i_2;

/**
 * Merged click listener of the shrunk build (not a media3 class): kind picks what a click on
 * target does.
 */
public final class l_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public l_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5:
                // A screen's toolbar navigation: the same as the back key.
                ((Activity) target).onBackPressed();
                return;
            case 6:
                // The pro page's promo (shown to a speech-time order holder): its "apply" leads to
                // the speech-time packets, as the promo of ProfessionalActivityB (ClickHandler 4).
                PacketActivity.openFrom((Activity) target, "pro");
                return;
            case 8: {
                // A row of a BaseTemplateAdapter (its holder under the row's tag) or a row's
                // checkbox (its holder under tag_data): the adapter's listener gets the row.
                BaseTemplateAdapter adapter = (BaseTemplateAdapter) target;
                Object holder = view.getTag(2131362064);
                if (holder == null) {
                    holder = view.getTag(R.id.tag_data);
                }
                int position = holder == null ? RecyclerView.NO_POSITION
                        : ((RecyclerView.ViewHolder) holder).getBindingAdapterPosition();
                if (adapter.listener != null && position != RecyclerView.NO_POSITION) {
                    adapter.listener.onItemClick(view, position, adapter.getCurrentList().get(position));
                }
                return;
            }
            case 7: {
                // The price sheet's close button.
                GuideProActivity activity = (GuideProActivity) target;
                if (activity.getSheetDialog() != null) {
                    activity.getSheetDialog().dismiss();
                }
                return;
            }
            case 9: {
                // The tag panel's "add" entry: a new tag named in the title input dialog is kept,
                // and the panel (told by TagStore) shows and selects it.
                SharePanelDialog panel = (SharePanelDialog) target;
                TextInputDialog input = new TextInputDialog(panel.activity,
                        App.appContext.getString(R.string.input_title), "");
                input.callback = result -> {
                    String name = result == null ? "" : ((String) result).trim();
                    if (name.isEmpty()) {
                        i_2.G0(R.string.message_empty_name);
                        return;
                    }
                    ParsedTag tag = TagStore.getInstance().addTag(name);
                    if (tag != null) {
                        panel.refreshTags();
                        panel.selectTag(tag.key);
                    }
                };
                input.show();
                return;
            }
            case 10:
                // The share grid's last entry ("more"): the adapter's more action.
                ((ShareAppAdapter) target).addAction.run();
                return;
            case 11:
                // The player's transcript tab without a model: its online transcription button,
                // as on the panel with a model (SttModeClickListener action 0).
                new SttModeClickListener((FileSttFragment) target, 0).onClick(view);
                return;
            case 12: {
                // The recorder's live transcription retry: it starts again on the buffered audio.
                OfflineSttFragment fragment = (OfflineSttFragment) target;
                fragment.getSttManager().flushPendingAudio(1);
                fragment.updateRunningState();
                return;
            }
            case 13: {
                // A digit key of the number panel: its listener gets the digit.
                NumberPanelView panel = (NumberPanelView) target;
                if (panel.numberClickListener != null) {
                    int[] keys = {R.id.num_0, R.id.num_1, R.id.num_2, R.id.num_3, R.id.num_4,
                            R.id.num_5, R.id.num_6, R.id.num_7, R.id.num_8, R.id.num_9};
                    for (int digit = 0; digit < keys.length; digit++) {
                        if (keys[digit] == view.getId()) {
                            panel.numberClickListener.onNumber(digit);
                        }
                    }
                }
                return;
            }
            default:
        }
    }
}
