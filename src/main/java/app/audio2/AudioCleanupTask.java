/*
 * Runs one of two background jobs chosen by kind and returns null either way. Kind 0 expects an
 * AudioRecordItem and hands each non-empty companion path of its Audio (info, text, online text,
 * summary) to f_2.q. Any other kind expects an AdManager and disables its ads for two specific app
 * channels while ConsentManager reports the first-open window as still open.
 */
package app.audio2;

import android.text.TextUtils;

import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.dao.data.Audio;

import app.ads2.AdManager;
import app.ads2.ConsentManager;

import functions.ResultSupplier;

public final class AudioCleanupTask implements ResultSupplier {
    public final int kind;
    public final Object arg;

    public AudioCleanupTask(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // arg must be an AudioRecordItem here, as AudioRecordItem.deleteAudio passes it;
                // any other type fails the cast.
                Audio audio = ((AudioRecordItem) arg).audio;

                String path;
                path = audio.getInfo();
                if (!TextUtils.isEmpty(path)) {
                    com.google.api.gax.httpjson.longrunning.stub.f_2.q(path);
                }

                path = audio.getTextPath();
                if (!TextUtils.isEmpty(path)) {
                    com.google.api.gax.httpjson.longrunning.stub.f_2.q(path);
                }

                path = audio.getOnlineTextPath();
                if (!TextUtils.isEmpty(path)) {
                    com.google.api.gax.httpjson.longrunning.stub.f_2.q(path);
                }

                path = audio.getSummaryPath();
                if (!TextUtils.isEmpty(path)) {
                    com.google.api.gax.httpjson.longrunning.stub.f_2.q(path);
                }

                return null;
            default:
                AdManager adManager = (AdManager) arg;
                AdManager instance = AdManager.INSTANCE;

                {
                    String channel = App.getChannel();
                    if ("huawei".equals(channel) || "oppo".equals(channel)) {
                        ConsentManager instance2 = ConsentManager.INSTANCE;
                        // 21600000 ms equals 6 hours, the window length given to the check.
                        if (ConsentManager.isInFirstOpenWindow(21600000L)) {
                            adManager.setAdDisabled(true);
                        }
                    }
                    return null;
                }
        }
    }
}
