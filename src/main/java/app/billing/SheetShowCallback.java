/*
 * Callback that TranslateViewModel.openSheet passes to runAsync. It ignores its argument, shows
 * the language sheet for the stored activity and returns null.
 */
package app.billing;

import androidx.appcompat.app.AppCompatActivity;

import functions.OneArgFunction;

public final class SheetShowCallback implements OneArgFunction {
    public final TranslateViewModel viewModel;
    public final AppCompatActivity activity;

    public SheetShowCallback(TranslateViewModel viewModel, AppCompatActivity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        viewModel.showSheet(activity);
        return null;
    }
}
