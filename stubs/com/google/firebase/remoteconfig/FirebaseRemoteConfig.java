// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig) FirebaseRemoteConfig. No server is
// reached: fetchAndActivate activates nothing, so every value is the app's default (or what a test's own testSetValue serves), read from the defaults
// XML resource handed to setDefaultsAsync (<defaultsMap><entry><key/><value/></entry></defaultsMap>).
// The static a/d/f/i/j are methods of the shrunk build that the code names; they do nothing here.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the app defaults parsed from the XML resource and a test's served values in two maps on
 * one process-wide instance; getString prefers a served value, then a default, then the empty
 * string.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private final Map<String, String> served = new ConcurrentHashMap<>();

    FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** Test hook: the value the server gives key from now on (null: back to the app's default). */
    public static void testSetValue(String key, String value) {
        if (value == null) getInstance().served.remove(key);
        else getInstance().served.put(key, value);
    }

    /**
     * Unlike the SDK, nothing is fetched or activated here; the task completes with false at once.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        try (XmlResourceParser xml = context.getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int ev = xml.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = xml.next()) {
                if (ev == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                } else if (ev == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = xml.getText();
                    else if ("value".equals(tag)) value = xml.getText();
                } else if (ev == XmlPullParser.END_TAG) {
                    if ("entry".equals(xml.getName()) && key != null) {
                        defaults.put(key.trim(), value == null ? "" : value.trim());
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Only defaults are listed; values set through testSetValue are left out, though getString
     * returns them.
     */
    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (Map.Entry<String, String> e : defaults.entrySet()) all.put(e.getKey(), new FirebaseRemoteConfigValue(e.getValue()));
        return all;
    }

    public String getString(String key) {
        String v = served.containsKey(key) ? served.get(key) : defaults.get(key);
        return v == null ? "" : v;
    }

    public long getLong(String key) {
        return new FirebaseRemoteConfigValue(getString(key)).asLong();
    }

    public boolean getBoolean(String key) {
        return new FirebaseRemoteConfigValue(getString(key)).asBoolean();
    }

    public static Object a(Object p0) {
        return null;
    }

    public static Object d(FirebaseRemoteConfig p0) {
        return null;
    }

    public static Task f(FirebaseRemoteConfig p0, Void p1) {
        return null;
    }

    public static Object i(Task p0, Task p1) {
        return null;
    }

    public static Object j(FirebaseRemoteConfig p0, Task p1) {
        return null;
    }
}
