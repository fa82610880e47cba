// Stand-in for ML Kit on-device translation (com.google.mlkit) TranslatorOptions.
package com.google.mlkit.nl.translate;

/**
 * Keeps the Builder's source and target tags; build checks neither for null.
 */
public final class TranslatorOptions {
    final String source;
    final String target;

    TranslatorOptions(String source, String target) {
        this.source = source;
        this.target = target;
    }

    public static final class Builder {
        private String source;
        private String target;

        public Builder setSourceLanguage(String language) {
            source = language;
            return this;
        }

        public Builder setTargetLanguage(String language) {
            target = language;
            return this;
        }

        public TranslatorOptions build() {
            return new TranslatorOptions(source, target);
        }
    }
}
