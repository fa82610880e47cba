// Stand-in for ML Kit on-device translation (com.google.mlkit) Translator: no translation model can be downloaded here, so translate fails.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.Closeable;

public class Translator implements Closeable {
    final TranslatorOptions options;

    Translator(TranslatorOptions options) {
        this.options = options;
    }

    public Task<String> translate(String text) {
        return Tasks.forException(new IllegalStateException(
                "Translation model " + options.source + "->" + options.target + " is not downloaded"));
    }

    @Override
    public void close() {
    }
}
