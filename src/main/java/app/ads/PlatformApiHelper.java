/*
 * Gathers single platform calls that need newer Android API levels behind static methods. Each
 * method makes one framework call on its argument and keeps no state of its own.
 */
package app.ads;

import android.app.job.JobInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.NetworkRequest;
import android.security.keystore.KeyGenParameterSpec;
import android.view.DisplayCutout;
import android.webkit.WebView;

import com.google.android.material.bottomappbar.BottomAppBar;

/** Isolates API-level-specific platform calls. */
public abstract class PlatformApiHelper {

    public static int getMinVolume(AudioManager audioManager) {
        // Returns the lowest volume index allowed for the music stream.
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    public static Typeface createWeightedTypeface(Typeface typeface, int weight) {
        // Weight follows the 1 to 1000 scale (400 is regular, 700 is bold). Italic is always off.
        return Typeface.create(typeface, weight, false);
    }

    public static KeyGenParameterSpec.Builder enableStrongBox(KeyGenParameterSpec.Builder builder) {
        // Key generation fails when the device has no StrongBox hardware, so callers need a
        // fallback path.
        return builder.setIsStrongBoxBacked(true);
    }

    public static void setWebViewDataSuffix() {
        // Must run before any WebView is created in this process, or the framework throws
        // IllegalStateException.
        WebView.setDataDirectorySuffix("auth");
    }

    public static void applyNetworkRequirement(JobInfo.Builder builder, NetworkRequest token) {
        builder.setRequiredNetwork(token);
    }

    public static void getSafeBottomInset(DisplayCutout token) {
        token.getSafeInsetBottom();
    }

    public static void setTransparentShadow(BottomAppBar bottomAppBar) {
        // Colour 0 is fully transparent ARGB, so the ambient outline shadow is not drawn.
        bottomAppBar.setOutlineAmbientShadowColor(0);
    }
}
