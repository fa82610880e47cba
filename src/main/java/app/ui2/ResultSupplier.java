package app.ui2;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import app.recorder.stt.RecordingEntry;
import audio.convert.RecorderStats;

/**
 * Background task of this app's build: kind picks the work, and target must have the type that
 * case casts to.
 */
public final class ResultSupplier implements functions.ResultSupplier {
    public final Object target;
    public final int kind;

    public ResultSupplier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * 1: reads the parts of a recording that was cut off (RecorderStats.recorderInfoPath holds
     * "path&&name&&start&&duration" entries joined by ",,") into the stats' list. True when there
     * is one to recover.
     */
    @Override
    public final Object invoke() {
        RecorderStats stats = (RecorderStats) target;
        File info = new File(RecorderStats.recorderInfoPath);
        ArrayList<RecordingEntry> entries = new ArrayList<>();
        if (info.exists()) {
            String data;
            try {
                data = new String(Files.readAllBytes(info.toPath()), StandardCharsets.UTF_8);
            } catch (IOException e) {
                e.printStackTrace();
                data = "";
            }
            if (!data.isEmpty()) {
                for (String part : data.split(",,")) {
                    String[] fields = part.split("&&");
                    if (fields.length < 4) {
                        continue;
                    }
                    File file = new File(fields[0]);
                    // Parts whose file is gone cannot be recovered.
                    if (!file.exists()) {
                        continue;
                    }
                    try {
                        RecordingEntry entry = new RecordingEntry(file.lastModified());
                        entry.setFile(file);
                        entry.name = fields[1];
                        entry.start = Long.parseLong(fields[2]);
                        entry.duration = Long.parseLong(fields[3]);
                        entries.add(entry);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        stats.listeners = entries;
        return !entries.isEmpty();
    }
}
