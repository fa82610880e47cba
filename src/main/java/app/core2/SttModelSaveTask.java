/*
 * Saves the recognizer manager's current model to its preferences. It moves the current entry to
 * the front of the manager's models list, which serves as a recent-language history, and writes
 * the languages to the history preference. It then stores the model fields and its offline
 * details, and invoke returns Boolean.TRUE on every path.
 */
package app.core2;

import android.content.SharedPreferences;

import app.audio2.MediaFileInfo;
import functions.ResultSupplier;

import java.util.List;

public final class SttModelSaveTask implements ResultSupplier {

    public final RecognizerManager manager;
    public final boolean alwaysSave;

    public SttModelSaveTask(RecognizerManager rm) {
        this.manager = rm;
        this.alwaysSave = true;
    }

    @Override
    public final Object invoke() {
        int index = 0;
        RecognizerManager rm;
        List list;

        // Linear search for the first entry whose language equals the current model's, ending with
        // index -1 when none matches; this reads currentModel before the null checks further down.
        while (true) {
            rm = this.manager;
            list = (List) rm.models;
            if (index >= list.size()) {
                index = -1;
                break;
            }

            if (((SttModelEntry) list.get(index)).model.getLanguage().equals(((SttModelEntry) rm.currentModel).model.getLanguage())) {
                break;
            }
            index++;
        }

        Object prefs = rm.prefs;

        // move the current model to the front of the recent-language history
        if (index != 0) {
            // When nothing matches and five entries exist, the last one is dropped first, so a
            // full list stays at five. For example, [en, fr, de, es, it] with current ja becomes
            // [ja, en, fr, de, es].
            if (index == -1) {
                int size = list.size();
                if (size == 5) {
                    list.remove(4);
                }
                list.add(0, (SttModelEntry) rm.currentModel);
            } else {
                // For a match at index 2 in [en, fr, de], that entry is removed and the current
                // entry is put first, giving [de, en, fr].
                list.remove(index);
                list.add(0, (SttModelEntry) rm.currentModel);
            }

            // Each language is followed by a comma, so [de, en] is saved as "de,en," with a
            // trailing comma.
            StringBuilder sb = new StringBuilder();
            for (SttModelEntry entry : (List<SttModelEntry>) list) {
                sb.append(entry.model.getLanguage());
                sb.append(",");
            }
            ((SharedPreferences) prefs).edit().putString("history", sb.toString()).apply();
        }

        // alwaysSave is set true by the constructor, so the model is written on each invoke.
        if (this.alwaysSave || ((SharedPreferences) prefs).getString("online_stt_model", "").isEmpty()) {
            SttModelEntry modelEntry = (SttModelEntry) rm.currentModel;
            if (modelEntry == null) {
                return Boolean.TRUE;
            }
            SttConfig model = modelEntry.model;
            if (model == null) {
                return Boolean.TRUE;
            }

            // The order online, punctuation, language, title, path matches the indexes 0 to 4 that
            // ArraySttModel reads.
            String valueV = model.isOnline() + "," + model.getEnableAutomaticPunctuation() + "," + model.getLanguage() + "," + model.getTitle() + "," + model.getPath();

            SharedPreferences.Editor edit = ((SharedPreferences) prefs).edit();
            edit.putString("online_stt_model", valueV);

            MediaFileInfo offlineModelInfo = modelEntry.offlineInfo;
            // Without offline info, only offline_id -1 is written and offline_path is removed by
            // the null putString, while the other offline_ keys keep any earlier values.
            if (offlineModelInfo == null) {
                edit.putInt("offline_id", -1).putString("offline_path", null);
            } else {
                edit.putInt("offline_id", offlineModelInfo.id)
                        .putInt("offline_vc", modelEntry.offlineInfo.versionCode)
                        .putString("offline_vn", modelEntry.offlineInfo.versionName)
                        .putLong("offline_size", modelEntry.offlineInfo.size)
                        .putString("offline_code", modelEntry.offlineInfo.code)
                        .putString("offline_title", modelEntry.offlineInfo.title).putString("offline_path", modelEntry.offlineInfo.path)
                        .putString("offline_src", modelEntry.offlineInfo.source);
            }

            // apply updates memory at once and writes to disk in the background, so invoke does
            // not wait for the file write.
            edit.apply();
        }
        return Boolean.TRUE;
    }
}
