package androidx.datastore.preferences.protobuf;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import com.solvavan.superrecorder.helper.stt.bean.ResultData;

import java.util.List;

/**
 * Merged static helpers of the shrunk build: the device id, a document column read, a quiet
 * close, the recognised length of a transcript and the UTF-8 decoding steps.
 */
public final class e3_2 {

    /** The device's id (Settings.Secure.ANDROID_ID), "" when it has none. */
    public static String r(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** One column of a document as a string; null when it can't be read. */
    public static String z(Context context, Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
            return null;
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return null;
        } finally {
            l(cursor);
        }
    }

    /** Closes quietly; null is allowed. */
    public static void l(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    /** The recognised length in ms: the summed lengths of the transcript's segments. */
    public static int t(List segments) {
        int total = 0;
        if (segments != null) {
            for (Object segment : segments) {
                if (segment instanceof ResultData) {
                    ResultData data = (ResultData) segment;
                    total += data.endMs - data.startMs;
                }
            }
        }
        return total;
    }

    /** Whether the byte is a one-byte (ASCII) UTF-8 sequence. */
    public static boolean f(byte b) {
        return b >= 0;
    }

    public static void g(byte byte1, byte byte2, char[] out, int pos) throws InvalidProtocolBufferException {
        if (byte1 < (byte) 0xC2 || notTrailing(byte2)) {
            throw InvalidProtocolBufferException.invalidUtf8();
        }
        out[pos] = (char) (((byte1 & 0x1F) << 6) | trailingValue(byte2));
    }

    public static void h(byte byte1, byte byte2, byte byte3, char[] out, int pos) throws InvalidProtocolBufferException {
        if (notTrailing(byte2)
                || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
                || notTrailing(byte3)) {
            throw InvalidProtocolBufferException.invalidUtf8();
        }
        out[pos] = (char) (((byte1 & 0x0F) << 12) | (trailingValue(byte2) << 6) | trailingValue(byte3));
    }

    public static void e(byte byte1, byte byte2, byte byte3, byte byte4, char[] out, int pos) throws InvalidProtocolBufferException {
        if (notTrailing(byte2)
                || (((byte1 << 28) + (byte2 + 0x70)) >> 30) != 0
                || notTrailing(byte3)
                || notTrailing(byte4)) {
            throw InvalidProtocolBufferException.invalidUtf8();
        }
        int codePoint = ((byte1 & 0x07) << 18) | (trailingValue(byte2) << 12) | (trailingValue(byte3) << 6) | trailingValue(byte4);
        out[pos] = Character.highSurrogate(codePoint);
        out[pos + 1] = Character.lowSurrogate(codePoint);
    }

    private static boolean notTrailing(byte b) {
        return b > (byte) 0xBF;
    }

    private static int trailingValue(byte b) {
        return b & 0x3F;
    }

    /**
     * Column widths of a table laid out in width px: each column's natural width is its widest cell
     * (header cells measured bold) plus padding on both sides, at least minColumnWidth. When the
     * natural widths do not fit, columns narrower than an equal share keep their width and the rest
     * share what is left in proportion to their natural widths, never below minColumnWidth. Null when
     * there is no column or no width.
     */
    public static int[] E(app.markdown.table.TableData table, int width, int padding, int minColumnWidth,
                          app.markdown.table.TextMeasurer measurer) {
        final int cols = table.getColumnCount();
        if (cols <= 0 || width <= 0) {
            return null;
        }
        final int[] widths = new int[cols];
        for (int r = 0; r < table.getRowCount(); r++) {
            final boolean header = table.isHeaderRow(r);
            final int cells = Math.min(cols, table.getCellCount(r));
            for (int c = 0; c < cells; c++) {
                final CharSequence text = table.getCellText(r, c);
                if (text != null) {
                    widths[c] = Math.max(widths[c], (int) Math.ceil(measurer.measureText2(text, header)));
                }
            }
        }
        int total = 0;
        for (int c = 0; c < cols; c++) {
            widths[c] = Math.max(minColumnWidth, widths[c] + padding * 2);
            total += widths[c];
        }
        if (total <= width) {
            return widths;
        }
        final int share = width / cols;
        int fixed = 0, flexible = 0;
        for (int w : widths) {
            if (w <= share) fixed += w; else flexible += w;
        }
        final int left = Math.max(0, width - fixed);
        for (int c = 0; c < cols; c++) {
            if (widths[c] > share && flexible > 0) {
                widths[c] = Math.max(minColumnWidth, (int) ((long) widths[c] * left / flexible));
            }
        }
        return widths;
    }

    /** The media file info dialog of a recording (name, folder, size, date); null if the file is gone. */
    public static android.app.Dialog x(android.app.Activity activity, String path) {
        java.io.File file = new java.io.File(path);
        if (!file.exists()) {
            return null;
        }
        String message = file.getName() + "\n" + file.getParent() + "\n"
                + android.text.format.Formatter.formatFileSize(activity, file.length()) + "\n"
                + java.text.DateFormat.getDateTimeInstance().format(new java.util.Date(file.lastModified()));
        return new android.app.AlertDialog.Builder(activity)
                .setTitle(com.solvavan.superrecorder.R.string.media_file_info)
                .setMessage(message)
                .setPositiveButton(com.solvavan.superrecorder.R.string.ok, null)
                .create();
    }

    /** The rewards value of an ad response (ads.response.AdResponseUtils.parseAdResponse). */
    public static dramerex.jk2 b(com.google.gson.JsonElement rewards) {
        return new dramerex.jk2(rewards);
    }
}
