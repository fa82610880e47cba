package app.dispatch;

import app.core2.OnlineSttManager;
import app.recorder.stt.RecognizerConfig;
import app.speech.SpeechRecognizer;

import com.solvavan.superrecorder.dao.data.SpeechOnlineHistory;

/**
 * Runs one of the tasks below on the thread it is handed to; kind picks it.
 * 12: initialises a speech recognizer (target) with the models of a RecognizerConfig (arg).
 * 13: keeps an online usage record (arg) in the OnlineSttManager's (target) history table until
 * it is uploaded.
 */
public final class RenameSuccess implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public RenameSuccess(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12: {
                RecognizerConfig config = (RecognizerConfig) arg;
                ((SpeechRecognizer) target).initialize(config.modelConfig(), config.featureConfig(), config.decodingConfig());
                return;
            }
            default: {
                ((OnlineSttManager) target).historyDao.insert((SpeechOnlineHistory) arg);
            }
        }
    }
}
