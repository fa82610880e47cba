// Stand-in for ML Kit on-device translation (com.google.mlkit) TranslateRemoteModel.
package com.google.mlkit.nl.translate;

public class TranslateRemoteModel {
    private final String language;

    TranslateRemoteModel(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
