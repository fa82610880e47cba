/*
 * Mutable holder for translation settings shared through TranslateViewModel: the open Translator,
 * the source and target languages, and the opened and active flags. Listeners change it in place
 * and repost the same object.
 */
package app.billing;

import com.google.mlkit.nl.translate.Translator;

import app.fragment.utils.FragmentUtils;

public final class TranslateState {
    public Translator translator;
    public String fromLanguage;
    public String translateLanguage;
    public boolean opened;
    public boolean active;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("TranslateState{").append("translator=").append(this.translator)
                .append(", fromLanguage='").append(this.fromLanguage)
                .append('\'').append(", translateLanguage='").append(this.translateLanguage)
                .append('\'').append(", opened=").append(this.opened).append(", active=");
        // The builder, the active flag and '}' go to FragmentUtils.appendFlagCharToString, and the
        // string it returns is the result.
        String s = FragmentUtils.appendFlagCharToString(sb, active, '}');

        return s;
    }
}
