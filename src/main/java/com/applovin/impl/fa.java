package com.applovin.impl;

import android.view.View;

import app.task4.BillListLoader;

import com.welnedor.android.app.activity.BillActivity;

/**
 * Not an AppLovin class: a listener of this app's shrunk build that kept the name. The bill list
 * loader calls c() after each page or error; the bill screen then redraws the list and shows the
 * empty view while there is no bill.
 */
public final class fa {
    public final Object target;
    public final Object param;

    public fa(Object target, Object param) {
        this.target = target;
        this.param = param;
    }

    public final void c() {
        BillActivity activity = (BillActivity) target;
        BillListLoader loader = (BillListLoader) param;
        activity.runOnUiThread(() -> {
            activity.adapter.notifyDataSetChanged();
            activity.emptyView.setVisibility(loader.bills.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}
