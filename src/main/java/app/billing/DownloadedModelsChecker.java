/*
 * Receives the set of downloaded translation models and tells TranslateConfirmListener whether
 * every requested language has one. It counts down matches against the requested language array
 * and stops as soon as none remain.
 */
package app.billing;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import java.util.Iterator;
import java.util.Set;

public final class DownloadedModelsChecker implements OnSuccessListener {
    public final TranslateViewModel viewModel;
    public final String[] languages;
    public final OnSuccessListener callback;

    public DownloadedModelsChecker(TranslateViewModel viewModel, String[] languages, TranslateConfirmListener callback) {
        this.viewModel = viewModel;
        this.languages = languages;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        Set models = (Set) o;
        String[] targets = languages;
        // remaining starts at the number of requested languages, and each downloaded model
        // subtracts the number of entries equal to its language. Example: targets {"en","fr"} with
        // models en, de, fr give 2, 1, 1, 0, so the loop stops at 0 and true is reported.
        int remaining = targets.length;
        Iterator iter = models.iterator();
        // Count down the requested languages that already have a downloaded model.
        while (iter.hasNext()) {
            String lang = ((TranslateRemoteModel) iter.next()).getLanguage();
            int count = 0;
            for (String t : targets) {
                if (t.equals(lang)) {
                    count++;
                }
            }
            remaining -= count;
            if (remaining == 0) {
                break;
            }
        }
        Boolean allDownloaded = remaining == 0;
        callback.onSuccess(allDownloaded);
    }
}
