package app.audio;

import com.solvavan.superrecorder.view.TextSeekBar;

import app.markdown.list.TextSupplier;
import app.ui.result.TextSeekFormatter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Merged helper of the shrunk build, picked by kind, holding its owner. Kind 12: the label of the
 * volume seek bar (progress 100 is the original volume, shown as a percentage). Kind 13: the
 * selection helper of a picker page's adapter, whose owner is the RecordListFragment. Kind 10: the
 * text of the Markdown file whose path is the owner (MarkdownSelectableView.setMarkdownFromFile).
 */
public final class AdLoader implements TextSeekFormatter, TextSupplier {
    public final Object owner;
    public final int kind;

    public AdLoader(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public String formatValue(TextSeekBar textSeekBar, int progress) {
        return progress + "%";
    }

    @Override
    public String get() throws IOException {
        return new String(Files.readAllBytes(new File((String) owner).toPath()), StandardCharsets.UTF_8);
    }
}
