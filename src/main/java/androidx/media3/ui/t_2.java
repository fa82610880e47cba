package androidx.media3.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.dialog.BottomSheetPicker;

/**
 * Merged click listener of the shrunk build (not a media3 class): kind picks what a click on
 * target does.
 */
public final class t_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public t_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4:
                // A dialog's close button.
                ((Dialog) target).dismiss();
                return;
            case 5:
                // A screen's toolbar navigation: the same as the back key.
                ((Activity) target).onBackPressed();
                return;
            case 6:
                // The picker sheet's close button.
                ((BottomSheetPicker) target).dialog.dismiss();
                return;
            case 8: {
                // A transcript row: its line joins or leaves the chosen lines (the row's done icon).
                // The chosen lines stay in start order, as groupResults reads them.
                app.transcript.TranscriptViewModel2 vm = (app.transcript.TranscriptViewModel2) target;
                Object line = view.getTag();
                if (!vm.results.remove(line)) {
                    vm.results.add((com.solvavan.superrecorder.helper.stt.bean.ResultData) line);
                    vm.results.sort(java.util.Comparator.comparingInt(r -> r.startMs));
                }
                vm.resultsObservable.setValue(vm.results);
                vm.segmentsObservable.setValue(vm.segments);
                return;
            }
            default:
        }
    }
}
