/*
 * Cancels file conversion when a dialog is dismissed. It takes the fragment-scoped
 * ConvertViewModel, flags it cancelled, stops any running FfmpegRunner and drops the reference; a
 * delivered result does nothing.
 */
package app.recorder.ui;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.ResultCallback;
import app.transcript.ConvertViewModel;
import audio.editor.FfmpegRunner;

public final class ViewModelCleaner implements ResultCallback {
    
    public final FileSttFragment owner;
    
    public ViewModelCleaner(FileSttFragment fileSttFragment) {
        this.owner = fileSttFragment;
    }
    
    @Override
    public final void onResult(Object result) {
        Void v = (Void) result;
    }
    
    @Override
    public final void onDismissed() {
        FfmpegRunner ffmpegRunner;
        // ViewModelProvider on the owner returns the same instance the fragment uses, and creates
        // one if none exists.
        ConvertViewModel convertViewModel = (ConvertViewModel) new ViewModelProvider(owner).get(ConvertViewModel.class);
        convertViewModel.cancelled = true;
        ffmpegRunner = convertViewModel.converter;
        if (ffmpegRunner != null) {
            ffmpegRunner.cancel();
        }
        convertViewModel.converter = null;
    }
}
