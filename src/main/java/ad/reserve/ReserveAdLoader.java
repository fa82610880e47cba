/*
 * Builds the reserve ad list, picks one ad in turn and delivers it to a listener. invoke assembles
 * four AdBody entries and filters them with h_2.w. It then advances the rotation counter in the
 * shared AdRotationState and wraps the chosen ad in a ReserveAdView. The view is posted through
 * the state's main-looper handler to the AdLoadListener.
 */
package ad.reserve;

import android.content.Context;

import androidx.datastore.preferences.protobuf.h_2;

import app.bridge.DispatchRunnable2;

import com.melmetix.ad.reserve.AdBody;
import com.melmetix.ad.reserve.BaseAd;
import com.melmetix.ad.reserve.R;

import functions.ResultSupplier;

import java.util.ArrayList;
import java.util.List;

public final class ReserveAdLoader implements ResultSupplier {
    public final AdRotationState state;
    public final ContextHolder contextHolder;
    public final AdLoadListener listener;

    public ReserveAdLoader(AdRotationState state, ContextHolder contextHolder, AdLoadListener listener) {
        this.state = state;
        this.contextHolder = contextHolder;
        this.listener = listener;
    }

    /**
     * Reads contextHolder.context on every call, so the holder must be filled before invoke runs.
     */
    @Override
    public final Object invoke() {
        AdRotationState state = this.state;
        Context context = contextHolder.context;
        // The third argument is the type ReserveAdView branches on. Type 2 here pairs an in-app
        // link with the "upgrade" label, and type 1 entries pass null action text because their
        // label is computed from the target.
        List<AdBody> ads = new ArrayList<>(4);
        // Looked up by resource name at runtime. If a name is absent, getIdentifier yields 0 and
        // getString throws Resources.NotFoundException.
        ads.add(new AdBody(
                context.getString(context.getResources().getIdentifier("upgrade_pro", "string", context.getPackageName())),
                context.getString(context.getResources().getIdentifier("upgrade_pro_desc", "string", context.getPackageName())),
                2,
                "inapp://super.vr/professional",
                context.getString(context.getResources().getIdentifier("upgrade", "string", context.getPackageName())),
                new BaseAd.Image(R.drawable.reserve_ad_pro_icon),
                new BaseAd.Image[]{new BaseAd.Image(R.drawable.reserve_ad_pro)},
                true
        ));
        ads.add(new AdBody(
                context.getString(R.string.ae_name),
                context.getString(R.string.ae_desc),
                1,
                "com.example.supersound",
                null,
                new BaseAd.Image(R.drawable.reserve_ad_ae_icon),
                new BaseAd.Image[]{new BaseAd.Image(R.drawable.reserve_ad_ae)},
                false
        ));
        ads.add(new AdBody(
                context.getString(R.string.sr_name),
                context.getString(R.string.sr_desc),
                1,
                "com.example.screenshot",
                null,
                new BaseAd.Image(R.drawable.reserve_ad_sr_icon),
                new BaseAd.Image[]{new BaseAd.Image(R.drawable.reserve_ad_sr)},
                false
        ));
        ads.add(new AdBody(
                context.getString(R.string.ve_name),
                context.getString(R.string.ve_desc),
                1,
                "superstudio.example.com.superstudio",
                null,
                new BaseAd.Image(R.drawable.reserve_ad_ve_icon),
                new BaseAd.Image[]{new BaseAd.Image(R.drawable.reserve_ad_ve)},
                false
        ));

        // The first entry has alwaysShow set and always passes the filter, so filtered holds at
        // least one ad and the modulo below never divides by zero.
        List<AdBody> filtered = new ArrayList<>(4);
        for (AdBody ad : ads) {
            // Ads for apps that are already installed are skipped unless always shown
            if (ad.alwaysShow || !h_2.w(context, ad.target)) {
                filtered.add(ad);
            }
        }
        // The counter lives in the shared state, so consecutive loads rotate across all
        // placements. For example, with rotationIndex 5 and three surviving ads, index 5 % 3 = 2
        // is shown and the counter becomes 6.
        AdBody adBody = filtered.get(state.rotationIndex++ % filtered.size());
        // A new view is built per load. It carries only the chosen body; no View is attached yet.
        ReserveAdView adView = new ReserveAdView();
        adView.adBody = adBody;
        // The handler runs on the main looper, so the listener receives the slot on the main
        // thread whatever thread invoke runs on.
        state.handler.post(new DispatchRunnable2(
                14,
                listener,
                adView));
        // The result is delivered only through the posted callback.
        return null;
    }
}
