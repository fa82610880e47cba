/*
 * Shows the user's bill list, but only when a VIP record and a signed-in account both exist.
 * Without them, start() sends the user to the professional screen or the sign-in screen instead.
 * onCreate connects a BillListModel to a RecyclerView and reloads the model each time
 * BillingManager calls its listeners. The model's onDataChanged callback hides the loading view
 * and switches between the list and an empty view that has a refresh button. The from_buy_pager
 * extra decides whether leaving through the menu reopens the packet page.
 */
package com.solvavan.superrecorder.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnedor.billing.ProfessionalActivity;
import com.solvavan.superrecorder.R;

import app.recorder.core.adapter.BillAdapter;
import app.recorder.core.helper.LocaleFormatter;
import app.recorder.core.helper.billing.BillListModel;
import app.recorder.core.helper.billing.BillingManager;
import app.recorder.core.util.AppResources;
import app.recorder.core.util.HtmlTextSetter;

public class BillActivity extends BaseActivity {

    public boolean fromBuyPager;
    public BillAdapter adapter;
    public View loadingView;
    public View emptyView;

    /**
     * The checks run in order, so a user who lacks both a VIP record and an account sees the
     * professional screen first.
     */
    public static void start(Activity activity, boolean fromBuyPager) {
        if (BillingManager.getInstance().vip == null) {
            ProfessionalActivity.start(activity);
            return;
        }
        if (BillingManager.getInstance().account == null) {
            SignActivity.start(activity, 0);
            return;
        }

        Intent intent = new Intent(activity, BillActivity.class);
        // BillActivity reads this extra back in onStart as fromBuyPager.
        intent.putExtra("from_buy_pager", fromBuyPager);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        loadingView = findViewById(R.id.loadingView);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.bill_manager);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        BillListModel model = new BillListModel();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new BillAdapter(model));
        // Runs after every load result, including the first and any later refresh.
        model.onDataChanged = () -> {
            loadingView.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() == 0) {
                // A ViewStub can be inflated only once and then leaves the layout, so the inflated
                // view is kept in emptyView and reused for later empty results.
                if (emptyView == null) {
                    emptyView = ((ViewStub) findViewById(R.id.stubEmptyView)).inflate();
                }
                emptyView.setVisibility(View.VISIBLE);
                // Refresh shows the loader again, and the next onDataChanged call hides it.
                emptyView.findViewById(R.id.btnRefresh).setOnClickListener(v -> {
                    loadingView.setVisibility(View.VISIBLE);
                    model.refresh();
                });
            } else if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        };
        // The list is not loaded directly here; model.refresh runs each time BillingManager
        // notifies its listeners.
        BillingManager.getInstance().addListener(model::refresh);

        TextView des = findViewById(R.id.tvDescription);
        new HtmlTextSetter()
                .setHtml(des, String.format(AppResources.getString(R.string.pack_des_2),
                        LocaleFormatter.formatLocale(AppResources.getLocale().getLanguage(),
                        15)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bill, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item closes this screen. If the screen was not opened from the packet page,
        // that page is started first so the user lands there.
        if (!fromBuyPager) {
            PacketActivity.start(this);
        }
        finish();
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A missing extra counts as false, so a plain start reopens the packet page on menu exit.
        fromBuyPager = getIntent().getBooleanExtra("from_buy_pager", false);
    }
}
