/*
 * Lets the user choose a time packet and buy it. Once BillingManager notifies, onCreate registers
 * this activity with the PurchaseHelper singleton and asks it to load products. onProductsLoaded
 * then builds one row per packet, enables the buy button and preselects a badged packet. A tap on
 * the button passes the same VIP and account checks as BillActivity.start before
 * PurchaseHelper.purchase runs. A successful purchase is handed to BillingManager, whose
 * onPaySucceeded or onPayCanceled callback closes the PacketDialog and updates the remaining-time
 * text.
 */
package com.solvavan.superrecorder.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.welnedor.billing.ProfessionalActivity;
import com.solvavan.superrecorder.R;

import app.pay.billing.PacketInfo;
import app.pay.billing.PurchaseHelper;
import app.pay.billing.PurchaseListener;
import app.pay.billing.PurchaseResult;
import app.recorder.core.dialog.PacketDialog;
import app.recorder.core.helper.LocaleFormatter;
import app.recorder.core.helper.billing.BillingManager;
import app.recorder.core.util.AppResources;
import app.recorder.core.util.HtmlTextSetter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PacketActivity extends BaseActivity implements PurchaseListener, BillingManager.Listener {

    /**
     * Sorted by count in ascending order; each index matches a row's tag and its position in
     * itemViews.
     */
    public List<PacketInfo> packets;
    /**
     * -1 means no row is selected. While it is -1, onProductsLoaded still builds rows.
     */
    public int selectedIndex = -1;
    public LinearLayout container;
    /**
     * Holds rows in the same order as packets, so itemViews.get(i) shows packets.get(i); it is
     * null until products load.
     */
    public ArrayList<View> itemViews;
    public TextView remainTimeView;
    public Button submitButton;
    public PacketDialog dialog;
    /**
     * True from onCreate until onDestroy; purchase callbacks open the dialog only while it is
     * true.
     */
    public boolean isVisible;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PacketActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packet);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.buy_time);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        container = findViewById(R.id.container);
        remainTimeView = findViewById(R.id.tvRemainTime);
        submitButton = findViewById(R.id.btGo);
        TextView description = findViewById(R.id.tvDescription);

        updateRemainTimeText();
        // Stays disabled until onProductsLoaded receives a non-empty packet list.
        submitButton.setEnabled(false);

        submitButton.setOnClickListener(this::onPurchaseClick);

        isVisible = true;
        // PurchaseHelper is connected and asked to load only after BillingManager calls back.
        BillingManager.getInstance().addListener(() -> {
            PurchaseHelper helper = PurchaseHelper.getInstance(PacketActivity.this);
            helper.addListener(PacketActivity.this);
            helper.load();
        });

        StringBuilder builder = new StringBuilder();
        builder.append("1. ")
                .append(AppResources.getString(R.string.packet_des_1))
                .append("<br/>")
                .append("2. ")
                .append(AppResources.getString(R.string.packet_des_2))
                .append("<br/>")
                .append("3. ")
                .append(AppResources.getString(R.string.packet_des_3))
                .append("<br/>")
                .append("4. ")
                .append(AppResources.getString(R.string.packet_des_4))
                .append("<br/>")
                .append("5. ")
                .append(AppResources.getString(R.string.packet_des_5))
                .append("<br/>")
                .append("6. ")
                .append(AppResources.getString(R.string.packet_des_6))
                .append("<br/>")
                .append("7. ")
                .append(AppResources.getString(R.string.packet_des_7))
                .append("<br/>")
                .append("8. ")
                .append(AppResources.getString(R.string.packet_des_8))
                .append("<br/>")
                .append("9. ")
                .append(String.format(
                        AppResources.getString(R.string.pack_des_2),
                        LocaleFormatter.formatLocale(
                                AppResources.getLocale().getLanguage(),
                                15)));

        new HtmlTextSetter().setHtml(description, builder.toString());
    }

    @Override
    public void onDestroy() {
        isVisible = false;
        // The helper is obtained through getInstance and is separate from this activity, so the
        // listener is removed here to stop callbacks into a destroyed screen.
        PurchaseHelper.getInstance(this).removeListener(PacketActivity.this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_packet, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item opens the bill list with fromBuyPager true, so leaving that list through
        // its menu just finishes it and does not start a second packet page.
        BillActivity.start(this, true);
        return true;
    }

    @Override
    public void onPurchasesUpdated(List<PurchaseResult> succeedList, List<PurchaseResult> failedList) {

    }

    @Override
    public void onPurchasesQueried(List<PurchaseResult> succeedList, List<PurchaseResult> sameList) {
        // Runs only when sameList has entries and the activity is still alive. The dialog is
        // posted through runOnUiThread because it touches views.
        if (!sameList.isEmpty() && isVisible) {
            runOnUiThread(this::showPacketDialog);
        }
    }

    @Override
    public void onProductsLoaded(List<PacketInfo> vipList, List<PacketInfo> packetList) {
        // An empty list leaves the button disabled and adds no rows.
        if (packetList.isEmpty()) {
            return;
        }

        if (selectedIndex == -1) {
            // Sorts the received list in place by count before keeping it as packets.
            Collections.sort(packetList, PacketActivity::compareByIndex);
            packets = packetList;
            submitButton.setEnabled(true);
            LayoutInflater inflater = LayoutInflater.from(this);
            itemViews = new ArrayList<>(packets.size());
            for (int i = 0; i < packets.size(); i++) {
                PacketInfo item = packets.get(i);
                View itemView = inflater.inflate(R.layout.item_packet, container, false);
                TextView title = itemView.findViewById(R.id.tvTitle);
                TextView price = itemView.findViewById(R.id.tvPrice);
                TextView summary = itemView.findViewById(R.id.tvSummary);

                title.setText(item.name);
                price.setText(item.count + " " + AppResources.getString(R.string.minute));
                summary.setText(item.detail);

                // The tag stores the packet index, which itemClickListener reads back.
                itemView.setTag(i);
                itemView.setOnClickListener(itemClickListener);
                // Each row is inserted at child index 1, below the container's first child, which
                // pushes earlier rows down. With counts 30, 60 and 120 the order becomes: first
                // child, 120, 60, 30.
                container.addView(itemView, 1);
                itemViews.add(itemView);
                // A packet with a badge shows its tag view and becomes selected. If several
                // packets have badges, the last one in sorted order stays selected.
                if (!TextUtils.isEmpty(item.badge)) {
                    itemView.findViewById(R.id.tvTag).setVisibility(View.VISIBLE);
                    selectItem(i);
                }
            }
        }
    }

    /**
     * The tag holds the row's index into packets; a view without a tag is ignored.
     */
    public View.OnClickListener itemClickListener = v -> {
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }
        selectItem((int) tag);
    };

    public void onPurchaseClick(View view) {
        // These checks keep packets.get in range. A tap before products load, or with nothing
        // selected, does nothing.
        if (selectedIndex != -1 && packets != null && selectedIndex < packets.size()) {
            if (BillingManager.getInstance().vip == null) {
                ProfessionalActivity.start(this);
                return;
            }
            if (BillingManager.getInstance().account == null) {
                SignActivity.start(this, 0);
                return;
            }

            PurchaseHelper.getInstance(this)
                    .purchase(PacketActivity.this, packets.get(selectedIndex), null);
        }
    }

    /**
     * Does nothing for the current index or for an index past the end. Otherwise the old row is
     * deselected before the new one is selected, so at most one row is selected.
     */
    public final void selectItem(int index) {
        if (selectedIndex == index) {
            return;
        }
        if (index >= itemViews.size()) {
            return;
        }
        if (selectedIndex != -1) {
            itemViews.get(selectedIndex).setSelected(false);
        }
        selectedIndex = index;
        itemViews.get(selectedIndex).setSelected(true);
    }

    @Override
    public void onPaySucceeded() {
        if (dialog != null) {
            dismissDialogSafely(dialog.getDialog());
        }
        updateRemainTimeText();
    }

    @Override
    public void onPayCanceled() {
        if (dialog != null) {
            dismissDialogSafely(dialog.getDialog());
        }
        AppResources.showToast(R.string.pay_cancel_toast);
    }

    @Override
    public void onCanceled() {

    }

    @Override
    public void onPurchaseSucceeded(final PurchaseResult info) {
        // Posted to the main thread. The dialog opens only while the activity is visible, but the
        // purchase is always reported to BillingManager, with this activity receiving
        // onPaySucceeded or onPayCanceled.
        runOnUiThread(() -> {
            if (isVisible) {
                showPacketDialog();
            }
            BillingManager.getInstance().purchase(info.getProductId(), info.getToken(), info.getOrderId(), PacketActivity.this);
        });
    }

    @Override
    public void error(String msg) {

    }

    public final void updateRemainTimeText() {
        // A remaining time at or below 600000 (10 * 60 * 1000) is shown in red. For example,
        // 600000 is red and 600001 is dark.
        if (BillingManager.getInstance().getRemainTime() <= 10 * 60 * 1000) {
            remainTimeView.setTextColor(getResources().getColor(R.color.colorRed));
        } else {
            remainTimeView.setTextColor(getResources().getColor(R.color.colorDark));
        }
        remainTimeView.setText(String.format(AppResources.getString(R.string.pack_des_1),
                BillingManager.getInstance().getRemainTimeText()));
    }

    public final void showPacketDialog() {
        // Keeps at most one dialog on screen. Once a dialog is dismissed, the next call replaces
        // it with a new one whose selectedIndex is -1.
        if (dialog != null && dialog.getDialog().isShowing()) {
            return;
        }
        dialog = new PacketDialog(this);
        dialog.selectedIndex = -1;
        showDialogSafely(dialog.getDialog());
    }

    /**
     * Orders packets by count, ascending; equal counts compare as 0.
     */
    public static int compareByIndex(PacketInfo a, PacketInfo b) {
        return Integer.compare(a.count, b.count);
    }
}
