package device.rom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The device's ROM, as RomDetector found it: its version and the package of its own app store
 * (Google Play for this base class; subclasses name their vendor's store, or null for none).
 */
public class RomInfo {
    public String romVersionName;

    public static boolean hasSystemProperty(String key) {
        return RomDetector.props.containsKey("[" + key + "]");
    }

    /** The value of a getprop property, null when it is not set. */
    public static String getSystemProperty(String key) {
        final String value = RomDetector.props.getProperty("[" + key + "]");
        if (value == null) {
            return null;
        }
        // getprop prints "[key]: [value]", which Properties reads as key "[key]" and value "[value]".
        return value.startsWith("[") && value.endsWith("]") ? value.substring(1, value.length() - 1) : value;
    }

    public void setRomVersion(String version) {
        this.romVersionName = version;
    }

    public String getStoreName() {
        return "com.android.vending";
    }

    /**
     * Opens appId's listing in storePackage, or in this ROM's store when that is null. False when
     * there is no store or it cannot open the listing.
     */
    public boolean openStoreListing(Context context, String appId, String storePackage, String referrer) {
        final String store = storePackage != null ? storePackage : getStoreName();
        if (store == null) {
            return false;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId + "&referrer=" + referrer));
        intent.setPackage(store);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
