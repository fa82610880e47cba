/*
 * Holds the settings of one online speech-to-text request and exposes them through SttConfig;
 * isOnline always returns true.
 */
package app.audio2;

import app.core2.SttConfig;

public final class RecognitionParams implements SttConfig {

    public final String title;
    public final String key;
    public final String info;
    public final String language;
    public final int sourceType;
    public final int automaticPunctuation;
    public final int version;

    public RecognitionParams(String language, String title, String key, String info, int sourceType,
                             int automaticPunctuation, int version) {
        this.language = language;
        this.title = title;
        this.key = key;
        this.info = info;
        this.sourceType = sourceType;
        this.automaticPunctuation = automaticPunctuation;
        this.version = version;
    }

    @Override
    public boolean getEnableAutomaticPunctuation() {
        // Only the value 1 enables punctuation; 0, 2 or any other value disables it.
        return automaticPunctuation == 1;
    }

    @Override
    public String getInfo() {
        return this.info;
    }

    @Override
    public String getLanguage() {
        return this.language;
    }

    @Override
    public String getPath() {
        // Joins five fields with underscores into one key string; for example punctuation 1,
        // version 3, source 2, key "k" and info "i" give "1_3_2_k_i".
        return this.automaticPunctuation + "_" + this.version + "_" + this.sourceType + "_" + this.key + "_" + this.info;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public boolean isOnline() {
        return true;
    }
}
