/*
 * On dismiss, refreshes the guide activity's offers from selectIcon's current state: premium items
 * when it is selected, free items otherwise.
 */
package app.billing3;

import android.content.DialogInterface;

import com.welnedor.billing.GuideProActivity;

/**
 * 对话框关闭后按当前选择刷新展示的商品。
 */
public final class GuideDismissListener implements DialogInterface.OnDismissListener {
    public final GuideProActivity activity;

    public GuideDismissListener(GuideProActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        GuideProActivity context = activity;
        context.setOffers(context.selectIcon.isSelected() ? context.getPremiumItems() : context.getFreeItems());
    }
}
