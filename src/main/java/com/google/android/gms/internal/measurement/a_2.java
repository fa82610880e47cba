package com.google.android.gms.internal.measurement;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.LazyStringList;

import java.io.File;

/**
 * Merged static helpers of the shrunk build (not a measurement class): file check, view inflation,
 * a preference write, string joins and a few pieces of generated protobuf and transport code.
 */
public final class a_2 {

    /** The host operating systems, in the order whose position + 1 is the code's osType. */
    private static final String[] OS_NAMES = {
        "AIX", "HPUX", "OS400", "LINUX", "OSX", "FREEBSD", "OPENBSD", "NETBSD", "SUNOS", "WINDOWS", "UNKNOWN"
    };

    /** Whether a file exists at the path. */
    public static boolean t(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** Inflates the layout with the parent's context. */
    public static View d(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /** Stores a boolean preference. */
    public static void n(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** Joins four strings. */
    public static String j(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** The name of an HTTP/2 frame direction (1 inbound, 2 outbound). */
    public static String B(int direction) {
        return direction == 1 ? "INBOUND" : "OUTBOUND";
    }

    /** The name of an osType code. */
    public static String x(int osType) {
        return osType >= 1 && osType <= OS_NAMES.length ? OS_NAMES[osType - 1] : "UNKNOWN";
    }

    /** Merges a oneof Any value with a new one, as generated builders do. */
    public static Any f(Any current, Any value) {
        return Any.newBuilder(current).mergeFrom(value).buildPartial();
    }

    /** Adds the size of the i-th string of a repeated string field to dataSize. */
    public static int c(LazyStringList list, int i, int dataSize) {
        Object raw = list.getRaw(i);
        return dataSize + (raw instanceof String
                ? CodedOutputStream.computeStringSizeNoTag((String) raw)
                : CodedOutputStream.computeBytesSizeNoTag((ByteString) raw));
    }
}
