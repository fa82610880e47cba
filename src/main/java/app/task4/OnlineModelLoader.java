/*
 * Fetches the list of online recognition models and keeps it in two lists. onResponse hands the
 * body to parseModels, which rebuilds models from the JSON array under its lock and then copies it
 * into cachedModels. It returns null on success, the exception message on bad JSON, or an empty
 * string when parseResponse yields no value. Only on success does onResponse mark a load flag on
 * the waiting ConfigBuilder, drop modelsCallback so that happens once, and schedule a
 * SyncEnableSupplier with the raw body; errors are ignored.
 */
package app.task4;

import app.audio.SwitchListener;
import app.audio2.RecognitionParams;
import speech.ConfigBuilder;
import app.core2.OnlineSttManager;
import app.net.CallbackConstants;
import app.net.JsonListener;
import results.Pair2;
import app.util2.AppUtils;

import com.google.firebase.sessions.e_2;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OnlineModelLoader implements JsonListener {

    public final ArrayList models;
    public final ArrayList cachedModels;
    public final File modelsFile;
    public SwitchListener modelsCallback;

    public OnlineModelLoader() {
        models = new ArrayList();
        cachedModels = new ArrayList();
        modelsFile = new File(AppUtils.getDealCacheDir(), "online_models.json");
    }

    @Override
    public final void onResponse(int httpCode, String body) {
        String result = parseModels(body);
        if (result == null) {
            SwitchListener callback = modelsCallback;
            if (callback != null) {
                ConfigBuilder config = (ConfigBuilder) callback.target;
                // Continue once every required flag has been set
                boolean allFlagsSet = (config.loadFlags |= 1) == 17;
                if (allFlagsSet) {
                    CallbackConstants.INSTANCE.execute(new e_2(config, 1));
                }
                modelsCallback = null;
            }
            // SyncEnableSupplier gets the raw body, not the parsed list, on the shared executor.
            CallbackConstants.INSTANCE.execute(new SyncEnableSupplier(0, this, body));
        }
    }

    @Override
    public final void onError(int httpCode, String body) {
    }

    public final String parseModels(String body) {
        Pair2 result = OnlineSttManager.getInstance().parseResponse(body);
        String m;
        if (result.value != null) {
            try {
                synchronized (models) {
                    // A parse failure partway leaves models holding only the items read so far,
                    // while cachedModels keeps its previous list because it is replaced only after
                    // the loop.
                    models.clear();
                    JSONArray list = new JSONArray((String) result.value);

                    for (int i = 0; i < list.length(); i++) {
                        JSONObject item = list.getJSONObject(i);
                        String code = item.getString("code");
                        String text = item.getString("name");
                        int point = item.getInt("point");
                        int speaker = item.getInt("speaker");
                        // version defaults to 0 and location and model to empty strings when
                        // absent; code, name, point and speaker are required and throw when
                        // missing.
                        int version = item.optInt("version", 0);
                        String location = item.optString("location");
                        String model = item.optString("model");
                        RecognitionParams params = new RecognitionParams(code, text, location, model, version, point, speaker);
                        models.add(params);
                    }
                    cachedModels.clear();
                    cachedModels.addAll(models);
                }
                m = null;
            } catch (JSONException e) {
                e.printStackTrace();
                m = e.getMessage();
            }
        } else {
            m = "";
        }

        return m;
    }
}
