/*
 * Turns a (platform, position, type) triple into a BaseAdapter by mapping the platform number to a
 * lowercase name, building a class name from the capitalized name and a type suffix, and
 * instantiating that class by reflection. Created adapters stay in a static cache, so later
 * requests for the same triple reuse one instance and share whatever was set on it, such as
 * extras.
 */
package com.welnedor.mediation.sdk.distribution;

import android.util.SparseArray;

import java.lang.reflect.Constructor;

/**
 * the Adapter factory, can create adapter by <platform, position, type>.
 */
public abstract class AdapterFactory {
    // 对应平台名字
    public final static SparseArray<String> platformNames = new SparseArray<>();
    public final static SparseArray<BaseAdapter> adapterCache= new SparseArray<>();

    static {
        platformNames.put(104, "admob");
        platformNames.put(105, "facebook");
        platformNames.put(101, "tencent");
        platformNames.put(102, "tiktok");
        platformNames.put(103, "iflytek");
        platformNames.put(100, "happybee");
        platformNames.put(106, "vungle");
        platformNames.put(107, "applovin");
        platformNames.put(108, "kS");
        platformNames.put(122, "reserve");

    }

    /**
     * Returns null for an unknown platform or when no adapter class of the derived name exists.
     * E.g. platform 104 with type banner loads com.welnedor.mediation.sdk.adapter.AdmobBanner.
     */
    public static BaseAdapter createAdapter(int platform, String position, String type) {
        // The cache key is the hash of the concatenated triple; for example, position "home",
        // platform 104 and type "banner" give "home104banner".
        String id = position +platform + type;
        int hashCode = id.hashCode();

        BaseAdapter adapter =  adapterCache.get(hashCode);

        // This check comes after the cache lookup, but only known platforms ever reach the cache,
        // so an unknown platform still returns null here.
        final String name = platformNames.get(platform);
        if (name == null) {
            MadsLog.error("can not found name for %d", platform);
            return null;
        }
        if (adapter == null){
            String adName;
            switch (type) {
                case "banner":
                    adName = capitalize(name).concat("Banner");
                    break;
                case "splash":
                    adName = capitalize(name).concat("Splash");
                    break;
                case "interstitial":
                    adName = capitalize(name).concat("Interstitial");
                    break;
                case "fullscreen_video":
                    adName = capitalize(name).concat("FullScreenVideo");
                    break;
                case "reward_video":
                    adName = capitalize(name).concat("RewardVideo");
                    break;
                case "feed":
                    adName = capitalize(name).concat("Native");
                    break;
                case "feed_express":
                    adName = capitalize(name).concat("NativeExpress");
                    break;
                // An unlisted type leaves the class name empty, so Class.forName fails below and
                // the method returns null after logging.
                default:
                    adName = "";
                    break;
            }
            try {
                final Class<?> clazz = Class.forName("com.welnedor.mediation.sdk.adapter.".concat(adName)).asSubclass(BaseAdapter.class);
                // Each adapter class must declare a (int, String, String, String) constructor. It
                // receives platform, name, position and type, which BaseAdapter stores as
                // adapterId, name, pid and type.
                final Constructor<?> constructor = clazz.getDeclaredConstructor(int.class, String.class, String.class, String.class);
                constructor.setAccessible(true);
                adapter = (BaseAdapter) constructor.newInstance(platform, name, position, type);
            } catch (Exception e) {
                MadsLog.warnWithException("can not found adapter for <%d, %s, %s>", e, platform, name, type);
            }
            // Failed lookups are not cached, so each later call with the same triple tries
            // reflection again.
            if (adapter != null) adapterCache.put(hashCode, adapter);

        }
        return adapter;
    }


    /**
     * Subtracts 32 from the first char, which uppercases an ASCII lowercase letter ("admob"
     * becomes "Admob", "kS" becomes "KS"). The input must be non-empty and start with such a
     * letter, because an empty string throws and other characters are shifted too.
     */
    public static String capitalize(String str) {
        final char[] cs = str.toCharArray();
        cs[0] -= 32;
        return String.valueOf(cs);
    }
}
