/*
 * Installs a ready translator: it stores the translator in TranslateState, marks translation
 * active, posts the state and saves the target language under "k_translate_lang" in PrefsStore
 * preferences.
 */
package app.billing;

import com.google.mlkit.nl.translate.Translator;

import functions.ResultSupplier;
import app.media.PrefsStore;

public final class TranslatorSaveAction implements ResultSupplier {
    public final TranslateViewModel viewModel;
    public final Translator translator;

    public TranslatorSaveAction(TranslateViewModel viewModel, Translator translator) {
        this.viewModel = viewModel;
        this.translator = translator;
    }

    @Override
    public Object invoke() {
        TranslateViewModel vm = viewModel;
        TranslateState state = vm.state;
        state.translator = translator;
        state.active = true;
        vm.stateStore.postValue(state);
        // apply() writes the preference asynchronously without blocking. The saved language is
        // whatever translateLanguage holds when this action runs.
        PrefsStore.getInstance().prefs.edit().putString("k_translate_lang", state.translateLanguage).apply();
        return null;
    }
}
