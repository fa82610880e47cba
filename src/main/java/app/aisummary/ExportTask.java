/*
 * Wraps one summary export as a result-returning task: invoke hands the content, format and target
 * file to SummaryWriter.write and answers with a Boolean.
 */
package app.aisummary;

import androidx.lifecycle.e1_2;

import app.yubikey.SummaryWriter;

import com.solvavan.superrecorder.helper.aisummary.SummaryExporter;

import java.io.File;

import functions.ResultSupplier;

/** Writes the summary in the given format and returns whether it succeeded. */
public final class ExportTask implements ResultSupplier {
    public final String content;
    public final SummaryExporter.Format format;
    public final File target;

    public ExportTask(String content, SummaryExporter.Format format, File target) {
        this.content = content;
        this.format = format;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            SummaryWriter.write(content, format, target);
            return true;
        } catch (Exception e) {
            // Any exception from the write becomes false after a message is built from the
            // format's extension and the exception text, so the caller never sees the throw.
            e1_2.i("AiSummary", "export " + format.getExt() + " failed: " + e.getMessage());
            return false;
        }
    }
}
