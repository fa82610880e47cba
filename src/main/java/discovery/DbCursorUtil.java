package discovery;

import android.text.TextUtils;

import androidx.room.util.DBUtil;

import com.solvavan.superrecorder.helper.stt.bean.ResultData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.lang.reflect.AccessibleObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import j4.SqlConnection;

/**
 * Recognition result files and database helpers.
 *
 * A result file holds one ResultData per line in its tagged form (ResultData.serialize(), read
 * back with ResultData.parse()); lines that don't parse are skipped.
 */
public final class DbCursorUtil {

    private DbCursorUtil() {
    }

    // ---- result files

    /** Writes the items, one per line (ResultData in its tagged form); throws on failure. */
    public static void writeList(List<?> items, File file, boolean append) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.UTF_8)) {
            for (Object item : items) {
                if (item == null) {
                    continue;
                }
                writer.write(item instanceof ResultData ? ((ResultData) item).serialize() : item.toString());
                writer.write('\n');
            }
        }
    }

    /** As writeList; false when the file could not be written. */
    public static boolean writeToFile(List<?> items, File file, boolean append) {
        if (items == null || file == null) {
            return false;
        }
        try {
            writeList(items, file, append);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean writeResults(List<?> items, File file, boolean append) {
        return writeToFile(items, file, append);
    }

    public static boolean writeResultFile(List<?> items, File file, boolean append) {
        return writeToFile(items, file, append);
    }

    /** The results held in text, one tagged line each. */
    public static ArrayList<ResultData> parseResults(String text) {
        ArrayList<ResultData> results = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return results;
        }
        try (BufferedReader reader = new BufferedReader(new StringReader(text))) {
            readLines(reader, results);
        } catch (IOException e) {
            // a string reader does not fail
        }
        return results;
    }

    /**
     * The results in the file at path, in time order (a recording appends each result on a pool
     * thread, so they may land out of order); empty when it is missing or unreadable.
     */
    public static ArrayList<ResultData> readResults(String path) {
        ArrayList<ResultData> results = new ArrayList<>();
        if (TextUtils.isEmpty(path)) {
            return results;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return results;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            readLines(reader, results);
        } catch (IOException e) {
            // what was read so far is kept
        }
        results.sort(java.util.Comparator.comparingInt(d -> d.startMs));
        return results;
    }

    private static void readLines(BufferedReader reader, List<ResultData> out) throws IOException {
        String line;
        while ((line = reader.readLine()) != null) {
            ResultData data = ResultData.parse(line);
            if (data != null) {
                out.add(data);
            }
        }
    }

    // ---- database

    /** Runs a Room query and returns its cursor (Room's DBUtil.query, no copy, no cancellation). */
    public static android.database.Cursor query(androidx.room.RoomDatabase db,
            androidx.sqlite.db.SupportSQLiteQuery query) {
        return DBUtil.query(db, query, false, null);
    }

    public static android.database.Cursor queryCursor(androidx.room.RoomDatabase db,
            androidx.sqlite.db.SupportSQLiteQuery query) {
        return query(db, query);
    }

    /** Before migrating: drops the FTS sync triggers, as Room's open helper does. */
    public static void beforeMigrate(SqlConnection db) {
        DBUtil.dropFtsSyncTriggers(db.database);
    }

    public static void beforeMigration(SqlConnection db) {
        beforeMigrate(db);
    }

    public static void resetCursors(SqlConnection db) {
        beforeMigrate(db);
    }

    // ---- reflection

    /** Makes target accessible; null when that worked, else the reason it did not. */
    public static Throwable trySetAccessible(AccessibleObject target, boolean checkAccessible) {
        try {
            target.setAccessible(true);
            return null;
        } catch (RuntimeException e) {
            return e;
        }
    }
}
