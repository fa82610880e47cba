/*
 * Handles cancelling the download prompt by clearing both the opened and active flags on the
 * shared TranslateState. It then posts the state through stateStore, so observers see translation
 * closed.
 */
package app.billing;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final TranslateViewModel viewModel;

    public DialogCancelListener(TranslateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        TranslateViewModel vm = viewModel;
        TranslateState state = vm.state;
        state.opened = false;
        state.active = false;
        vm.stateStore.postValue(state);
    }
}
