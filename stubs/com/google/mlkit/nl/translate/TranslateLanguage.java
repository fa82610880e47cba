// Stand-in for ML Kit on-device translation (com.google.mlkit) TranslateLanguage: the language tags ML Kit supports.
package com.google.mlkit.nl.translate;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class TranslateLanguage {
    private static final Set<String> ALL = new HashSet<>(Arrays.asList(
            "af", "ar", "be", "bg", "bn", "ca", "cs", "cy", "da", "de", "el", "en", "eo", "es", "et", "fa", "fi",
            "fr", "ga", "gl", "gu", "he", "hi", "hr", "ht", "hu", "id", "is", "it", "ja", "ka", "kn", "ko", "lt",
            "lv", "mk", "mr", "ms", "mt", "nl", "no", "pl", "pt", "ro", "ru", "sk", "sl", "sq", "sv", "sw", "ta",
            "te", "th", "tl", "tr", "uk", "ur", "vi", "zh"));

    private TranslateLanguage() {
    }

    /** The supported language for a BCP-47 tag ("pt-BR" gives "pt"), or null. */
    public static String fromLanguageTag(String tag) {
        if (tag == null) return null;
        String lang = tag.split("[-_]")[0].toLowerCase(Locale.ROOT);
        return ALL.contains(lang) ? lang : null;
    }
}
