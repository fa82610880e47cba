/*
 * Owns the translation state and the language choice sheet; listeners change the single
 * TranslateState in place and post it through stateStore. checkModelsThenShow asks
 * RemoteModelManager for the downloaded models and routes the answer to TranslateConfirmListener,
 * with a failure passed on as false. openSheet fills the language list first when it is empty, and
 * showSheet then builds or reuses the sheet and selects the current target language. onCleared
 * closes any translator held in the state.
 */
package app.billing;

import android.app.Application;

import androidx.activity.e_2;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.google.mlkit.nl.translate.Translator;

import java.util.ArrayList;

import app.dialog.ChoiceAdapter;
import app.dialog.ChoiceSheet;
import app.net.CallbackConstants;
import app.transcript.AppViewModel;

public final class TranslateViewModel extends AppViewModel  {
    public ChoiceSheet sheet;
    /**
     * Created once in the constructor and never replaced, so every listener holding this view
     * model edits the same object that stateStore posts.
     */
    public final TranslateState state;
    public final MutableLiveData stateStore;
    public final RemoteModelManager modelManager = RemoteModelManager.getInstance();
    /**
     * Language choices for the sheet; openSheet treats an empty list as not yet loaded.
     */
    public final ArrayList languages = new ArrayList<>();

    public TranslateViewModel(@NonNull Application application) {
        super(application);

        TranslateState state = new TranslateState();
        state.fromLanguage = "";
        state.translateLanguage = "";
        state.opened = false;
        state.active = false;
        this.state = state;
        this.stateStore = new MutableLiveData();
    }


    public static void checkModelsThenShow(TranslateViewModel viewModel, AppCompatActivity activity) {
        // The pair is read from state at call time, so callers must set translateLanguage first,
        // as LanguageSelectListener does.
        String[] langs = new String[2];
        TranslateState state = viewModel.state;
        langs[0] = state.fromLanguage;
        langs[1] = state.translateLanguage;
        TranslateConfirmListener confirm = new TranslateConfirmListener(viewModel, activity);
        viewModel.modelManager.getDownloadedModels(TranslateRemoteModel.class)
                .addOnSuccessListener(new DownloadedModelsChecker(viewModel, langs, confirm))
                .addOnFailureListener(new DownloadFailureListener(confirm));
    }

    public static void openSheet(TranslateViewModel viewModel, AppCompatActivity activity) {
        // An empty list is handed to runAsync together with SheetShowCallback, which shows the
        // sheet; a filled list lets the sheet show right away.
        if (viewModel.languages.isEmpty()) {
            CallbackConstants.INSTANCE.runAsync(
                    new e_2(viewModel, 2),
                    new SheetShowCallback(viewModel, activity));
        } else {
            viewModel.showSheet(activity);
        }
    }


    @Override
    public final void onCleared() {
        TranslateState state = this.state;
        Translator translator = state.translator;
        if (translator != null) {
            translator.close();
            // active is cleared only after close, and the translator reference itself stays in
            // state.
            state.active = false;
        }
    }

    public final void showSheet(AppCompatActivity activity) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            // The sheet and its listener are reused while the activity stays the same, and
            // rebuilt for a new activity.
            if (this.sheet == null || ((LanguageSelectListener) this.sheet.getHost()).activity != activity) {
                this.sheet = new ChoiceSheet(activity, languages);
                this.sheet.setHost(new LanguageSelectListener(this, activity));
            }
            String language = this.state.translateLanguage;
            this.sheet.setSelection(language);
            (((ChoiceAdapter) this.sheet.getItems())).selectedValue = language;
            ((BottomSheetDialog) this.sheet.getDialogOrLock()).show();
        }
    }
}
