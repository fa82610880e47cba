package dramerex;

/** Reports a failed ad result. Only alts.endpoint.AdsUtils, whose ad functions nothing calls, and the app/ads code name it. */
public final class m53 {
    private m53() {
    }

    public static void a(jq0 failure, boolean fatal) {
        android.util.Log.w("Ads", "ad result failed: " + failure.a());
    }
}
