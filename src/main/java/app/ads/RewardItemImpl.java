/*
 * RewardItem whose getAmount always returns 1 and whose getType returns a fixed string, whatever
 * ad it belongs to.
 */
package app.ads;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;

public final class RewardItemImpl implements RewardItem {
    @Override
    public final int getAmount() {
        return 1;
    }

    @Override
    public final String getType() {
        return "";
    }
}
