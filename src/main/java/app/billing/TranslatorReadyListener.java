/*
 * On success of a Translator task, ignores the Void result and hands a TranslatorSaveAction to
 * CallbackConstants.runOnMain. That action stores this translator in the shared state.
 */
package app.billing;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.nl.translate.Translator;

import app.net.CallbackConstants;

public final class TranslatorReadyListener implements OnSuccessListener {
    public final TranslateViewModel viewModel;
    public final Translator translator;

    public TranslatorReadyListener(TranslateViewModel viewModel, Translator translator) {
        this.viewModel = viewModel;
        this.translator = translator;
    }

    @Override
    public void onSuccess(Object o) {
        Void v = (Void) o;
        TranslateViewModel vm = viewModel;
        CallbackConstants.INSTANCE.runOnMain(new TranslatorSaveAction(vm, translator));
    }
}
