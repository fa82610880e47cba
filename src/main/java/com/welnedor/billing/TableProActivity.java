/*
 * Base for the table-style pro screens. It filters the offered sections, clears and rebuilds the
 * table through the subclass's buildTableRows whenever the offer index is requested, and exposes
 * the single purchase button. tableLayout is looked up only after the base onCreate returns.
 */
package com.welnedor.billing;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TableLayout;

import com.mbridge.msdk.R;

import app.billing2.SkuDetails;

import app.billing3.BillingManager;
import app.billing3.ProductSection;

import app.support.AppHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class TableProActivity extends BaseProfessionalActivity {
    public TableLayout tableLayout;

    @Override
    public final ArrayList buildOffers(ArrayList sections) {
        // Capacity 3 matches the three product columns the subclasses lay out, though more matches
        // would still be added.
        ArrayList<ProductSection> products = new ArrayList<>(3);
        List donates = BillingManager.packetProducts;
        int planVersion = AppHelper.getPlanCatalog(this).maxRetries;
        // A catalog value of 3 selects the V20 list; any other value selects V21.
        List subscriptions = planVersion == 3
                ? BillingManager.subscriptionsV20 : BillingManager.subscriptionsV21;
        for (ProductSection section : (ArrayList<ProductSection>) sections) {
            boolean includesSubscription;
            // Page version 1 keeps every product whose time is not 3; other versions keep only
            // subscribable products.
            if (pageVersion == 1) {
                includesSubscription = section.product.time != 3;
            } else {
                includesSubscription = section.product.subscribable;
            }

            if (includesSubscription) {
                // products listed for the current catalog version are left out
                boolean supported = true;
                String sku = section.product.productId;
                for (SkuDetails subscription : (List<SkuDetails>) subscriptions) {
                    if (subscription.id.equals(sku)) {
                        supported = false;
                        break;
                    }
                }
                if (supported) {
                    products.add(section);
                }
            }
        }
        return products;
    }

    @Override
    public final Button[] findActionButtons() {
        return new Button[]{findViewById(R.id.purchase_tv)};
    }

    @Override
    public final void onPrepareUi() {

    }

    @Override
    public final int findOfferIndex(List sections) {
        if (tableLayout != null) {
            tableLayout.removeAllViews();
        }
        return buildTableRows(sections);
    }

    @Override
    public final void onLoadFinished() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tableLayout = findViewById(R.id.confirm_table);
    }

    public abstract int buildTableRows(List<ProductSection> sections);
}
