/*
 * Receives the language picked in the choice sheet and updates the shared TranslateState. An empty
 * pick closes translation, a new language starts the model check, and picking the current language
 * again changes nothing.
 */
package app.billing;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.ResultCallback;

public final class LanguageSelectListener implements ResultCallback {
    public final TranslateViewModel viewModel;
    public final AppCompatActivity activity;

    public LanguageSelectListener(TranslateViewModel viewModel, AppCompatActivity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public void onResult(Object o) {
        String lang = (String) o;
        if (TextUtils.isEmpty(lang)) {
            TranslateViewModel vm = viewModel;
            TranslateState state = vm.state;
            state.opened = false;
            vm.stateStore.postValue(state);
        } else if (!lang.equals(viewModel.state.translateLanguage)) {
            TranslateViewModel vm = viewModel;
            TranslateState state = vm.state;
            // active is cleared and the new language stored before checkModelsThenShow reads
            // state.translateLanguage to build the language pair. The check runs asynchronously,
            // so the post below goes out before its result arrives.
            state.active = false;
            state.translateLanguage = lang;
            TranslateViewModel.checkModelsThenShow(vm, activity);
            vm.stateStore.postValue(state);
        }
    }

    @Override
    public void onDismissed() {
        TranslateViewModel vm = viewModel;
        // opened is reset only while no target language is set, so dismissing the sheet after an
        // earlier choice keeps translation open.
        if (TextUtils.isEmpty(vm.state.translateLanguage)) {
            TranslateState state = vm.state;
            state.opened = false;
            vm.stateStore.postValue(state);
        }
    }
}
