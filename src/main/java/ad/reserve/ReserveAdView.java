/*
 * Ad slot for a reserve ad that labels its action and handles taps. getActionLabel picks the
 * button text from the ad type, and bindClickListeners routes taps on the given views to onClick.
 * onClick either launches or installs a type 1 target, or hands a type 2 target to h_2.C.
 * removeFromParent detaches and forgets the attached view.
 */
package ad.reserve;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.datastore.preferences.protobuf.h_2;
import androidx.work.z_2;

import com.melmetix.ad.reserve.AdBody;

public final class ReserveAdView extends AdSlot implements View.OnClickListener {
    /**
     * Attached view, or null; removeFromParent resets it to null.
     */
    public View view;

    /**
     * Calling this again after the view is cleared does nothing. A view whose parent is not a
     * ViewGroup is only forgotten, not detached.
     */
    public final void removeFromParent() {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            view = null;
        }
    }

    /**
     * For type 1, the label flips between the "open" and "install" string resources on h_2.w for
     * the target. Every other type shows actionText, which is null for the loader's type 1 entries
     * and so must not be used for them.
     */
    public String getActionLabel(Context context) {
        if (adBody.type == 1) {
            if (h_2.w(context, adBody.target)) {
                return context.getString(context.getResources().getIdentifier("open", "string", context.getPackageName()));
            }
            return context.getString(context.getResources().getIdentifier("install", "string", context.getPackageName()));
        }
        return adBody.actionText;
    }

    /**
     * Null views are skipped, so callers may pass optional views. Every bound view shares this
     * listener and triggers the same action.
     */
    public final void bindClickListeners(View... markers) {
        for (View v : markers) {
            if (null != v) {
                v.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        int type = adBody.type;
        String param = adBody.target;
        // Type 1 promotes an app package, type 2 opens a link
        if (type == 1) {
            try {
                PackageManager pm = context.getPackageManager();
                if (h_2.w(context, param)) {
                    Intent launchIntent = pm.getLaunchIntentForPackage(param);
                    if (null != launchIntent) {
                        // Starting an activity from a non-Activity context needs
                        // FLAG_ACTIVITY_NEW_TASK, and a view's context is not guaranteed to be an
                        // Activity.
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(launchIntent);
                    }
                } else {
                    String utmUrl = z_2.buildReferrer("reserve-ad");
                    param = "market://details?id=" + param + "&referrer=" + utmUrl;
                    String installerPackage;
                    String channel = null;
                    try {
                        // A NameNotFoundException leaves channel null, which falls to the
                        // non-"googleplay" branch below.
                        channel = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("channel");
                    } catch (PackageManager.NameNotFoundException ignore) {
                    }
                    if ("googleplay".equals(channel)) {
                        installerPackage = "com.android.vending";
                    } else {
                        installerPackage = "";
                    }
                    // When the first h_2.C call with the installer package throws, the same link
                    // is retried with a null third argument.
                    if (h_2.w(context, installerPackage)) {
                        try {
                            h_2.C(context, param, installerPackage);
                        } catch (Exception e) {
                            e.printStackTrace();
                            h_2.C(context, param, null);
                        }
                    } else {
                        h_2.C(context, param, null);
                    }
                }
            } catch (Exception e) {
                // Any failure in the type 1 path is only logged, and the tap then has no visible
                // effect.
                e.printStackTrace();
            }
        } else if (type == 2) {
            // Type 2 passes the raw target unchanged. Types other than 1 and 2 ignore the tap.
            h_2.C(context, param, null);
        }
    }
}
