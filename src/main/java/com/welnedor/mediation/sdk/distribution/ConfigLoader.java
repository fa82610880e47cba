/*
 * Runnable that loads the mediation configuration, builds the PlacementLoaders and starts adapter
 * initialization. It reads the text from a cache file when useLocalConfig is set, and otherwise or
 * on failure from assets. It then parses the text into placements keyed by position code and swaps
 * them into the PlacementManager. Each adapter is wired to its loader and each loader to the
 * manager's scheduler. Finally one adapter per platform id is initialized, with an
 * AdapterInitCounter reporting back to the manager's InitCallback.
 */
package com.welnedor.mediation.sdk.distribution;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigLoader implements Runnable {
    public WeakReference<Context> contextRef;
    public PlacementManager manager;
    public boolean useLocalConfig;
    public String configSource;
    public String variant;

    @Override
    public final void run() {
        Context context = contextRef.get();

        String str = null;
        // The prefetch thread starts before the local file is read and runs alongside the read.
        if (useLocalConfig) {
            final ConfigPrefetchThread prefetch = new ConfigPrefetchThread(this);
            prefetch.start();
            str = loadConfigFromLocal(context);
        }

        // An empty or unreadable local file, or useLocalConfig being false, falls back to the
        // bundled asset.
        if (TextUtils.isEmpty(str)) {
            str = loadAssetConfig(context);
        }
        HashMap<String, PlacementLoader> newPlacements = parseConfig(str);
        if (manager != null) {
            MadsLog.debug("initialize configuration complete.");
            final AtomicBoolean complete = manager.initializing;
            // Only empty text yields null. The initializing flag is cleared, but initialized stays
            // false and no InitCallback fires.
            if (newPlacements == null) {
                complete.set(false);
                return;
            }
            final HashMap<String, PlacementLoader> placements = manager.placements;
            // Existing placements are replaced wholesale, so loaders absent from the new
            // configuration disappear.
            placements.clear();
            placements.putAll(newPlacements);
            complete.set(false);
            manager.initialized.set(true);
            MadsLog.debug("initialize placements.");
            final ArrayList<BaseAdapter> adapters = new ArrayList<>();
            for (PlacementLoader loader : newPlacements.values()) {
                loader.callback = manager.scheduler;
                for (BaseAdapter adapter : loader.adapters) {
                    adapter.setDownloadDirectly(manager.downloadDirectly);
                    adapter.setCallback(loader);
                    // each platform is initialized only once
                    boolean exists = false;
                    // Compares adapterId, which is the platform number. So an admob banner and an
                    // admob interstitial, for example, share one initialize call, made on
                    // whichever was seen first.
                    for (BaseAdapter a : adapters)
                        if (adapter.adapterId == a.adapterId) {
                            exists = true;
                            break;
                        }
                    if (!exists) adapters.add(adapter);
                }
            }
            // Also reached when the JSON fails to parse at the first entry, because parseConfig
            // then returns an empty map.
            if (adapters.isEmpty()) {
                final String message = "no adapters in configuration.";
                MadsLog.error(message);
                final InitCallback callback = manager.initCallback;
                if (callback != null) callback.onFailure(message);
                return;
            }
            final int total = adapters.size();
            MadsLog.debug("initialize %d adapters.", total);
            final AdapterInitCounter listener = new AdapterInitCounter(manager, total);
            for (BaseAdapter adapter : adapters) {
                MadsLog.debug("    initialize adapter %s %s.", adapter.name, adapter.type);
                adapter.initialize(context, listener);
            }
        }
    }

    private String loadConfigFromLocal(Context context) {
        MadsLog.debug("load configuration from local.");
        // Reads mediation.dat from the app's external cache directory; a missing or unreadable
        // file returns null without throwing.
        final File file = new File(context.getExternalCacheDir(), "mediation.dat");
        if (!file.exists()) {
            MadsLog.warn("configuration file is not exists.");
            return null;
        }
        if (!file.canRead()) {
            MadsLog.warn("configuration file can not read.");
            return null;
        }
        try {
            final FileInputStream stream = new FileInputStream(file);
            return readStream(stream);
        } catch (IOException e) {
            MadsLog.warnWithException("load configuration form local failure.", e);
            return null;
        }
    }

    public final String loadAssetConfig(Context context) {
        MadsLog.debug("load configuration from assets.");

        final AssetManager manager = context.getAssets();
        try {
            // With a variant such as "cn", opens mediation_cn.json. If that fails, the variant is
            // cleared on this loader and mediation.json is tried, so later calls skip the variant
            // too.
            return readStream(TextUtils.isEmpty(variant) ? manager.open("mediation.json")
                    : manager.open("mediation_" + variant + ".json"));
        } catch (IOException e) {
            if (TextUtils.isEmpty(variant)) {
                MadsLog.warnWithException("load configuration form assets failure.", e);
                return null;
            }
            variant = null;
            return loadAssetConfig(context);
        }
    }

    /**
     * Reads to the end of the stream in 256 KB chunks, decoding each chunk as UTF-8, and closes
     * the stream when done.
     */
    public static String readStream(InputStream stream) throws IOException {
        final StringBuilder builder = new StringBuilder();
        final byte[] buffer = new byte[1024 * 256];
        int n;
        while ((n = stream.read(buffer)) != -1)
            builder.append(new String(buffer, 0, n, StandardCharsets.UTF_8));
        stream.close();
        return builder.toString();
    }

    private static HashMap<String, PlacementLoader> parseConfig(String configs) {
        if (configs == null || configs.isEmpty()) return null;
        final HashMap<String, PlacementLoader> placements = new HashMap<>();
        try {
            // Expects a top-level JSON array of placement objects. A later entry with the same
            // position_code replaces an earlier one, and a JSONException stops parsing and returns
            // the placements read so far.
            final JSONArray array = new JSONArray(configs);
            final int length = array.length();
            for (int i = 0; i < length; i++) {
                final JSONObject placement = array.optJSONObject(i);
                final String pid = placement.optString("position_code");
                placement.optInt("id");
                final String name = placement.optString("name");
                final PlacementLoader loader = new PlacementLoader(name, pid);
                final ArrayList<BaseAdapter> adapters = parseAdapters(pid, placement.optJSONArray("ads"));
                final ArrayList<BaseAdapter> loaderAdapters = loader.adapters;
                loaderAdapters.clear();
                // A placement without an ads array keeps an empty adapter list.
                if (adapters != null && !adapters.isEmpty()) {
                    loaderAdapters.addAll(adapters);
                }
                placements.put(pid, loader);
            }
        } catch (JSONException e) {
            MadsLog.warnWithException("parse configuration error", e);
        }
        return placements;
    }

    /**
     * Builds one placement's adapters in configuration order, then appends a reserve adapter
     * (platform 122) of the last setup's type. Setups without params are skipped but still set
     * that type. For example, an admob banner with unit_id a and a facebook banner with unit_id b
     * yield AdmobBanner, FacebookBanner and ReserveBanner, the last also with unit_id b.
     */
    public static ArrayList<BaseAdapter> parseAdapters(String position, JSONArray setups) {
        if (setups == null) return null;
        final ArrayList<BaseAdapter> adapters = new ArrayList<>();
        // params of the last setup that had any, handed to the reserve adapter
        Map<String, Object> reserveConfig = null;
        final int adapterCount = setups.length();
        String adType = null;
        for (int i = 0; i < adapterCount; i++) {
            JSONObject setup = setups.optJSONObject(i);
            int platform = setup.optInt("platform");
            String type = setup.optString("type");
            adType = type;

            JSONObject params = setup.optJSONObject("params");
            if (params == null) continue;
            Map<String, Object> config = new HashMap<>();
            for (Iterator<String> it = params.keys(); it.hasNext(); ) {
                String key = it.next();
                Object val = params.opt(key);
                config.put(key, val);
            }
            reserveConfig = config;

            // The factory caches by position, platform and type. Two setups with the same platform
            // and type in one placement therefore return one instance, which is added twice and
            // keeps the later params.
            BaseAdapter adapter = AdapterFactory.createAdapter(platform, position, type);
            if (adapter == null) {
                MadsLog.error("no adapter found for <%d, %s>", platform, type);
                continue;
            }
            adapter.setExtras(config);
            MadsLog.info("position:"+position+", adapter:"+adapter + ", " + adapter.getUnitId() );
            adapters.add(adapter);
        }


        if (adType != null){
            BaseAdapter adapter =  AdapterFactory.createAdapter(122, position, adType);
            if (adapter != null) {
                // If no setup had params, reserveConfig is null and the reserve adapter's extras
                // stay empty.
                adapter.setExtras(reserveConfig);
                adapters.add(adapter);
            }
        }
        return adapters;
    }

}
