/*
 * Lays out one purchase button per product in a horizontal container, then draws a fixed
 * two-column feature table that does not depend on those products. The table's columns come from
 * two sections built here, and each option copies its section's selected flag. So the first column
 * marks every feature with one icon and the second column marks every feature with the other.
 * Buttons are tagged with their section index, wired to the shared callback and registered in
 * viewGroups. The method returns the hottest product's index, or -1 if none is flagged.
 */
package com.welnedor.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.mbridge.msdk.R;
import com.solvavan.superrecorder.App;

import app.billing2.DonateProduct;

import app.billing3.ChoiceOption;
import app.billing3.ColumnHeader;
import app.billing3.ProductSection;

import java.util.ArrayList;
import java.util.List;

public class ProfessionalActivityC extends TableProActivity {

    @Override
    public final int getLayoutResId() {
        return 2131558450;
    }

    @Override
    public final int buildTableRows(List<ProductSection> sections) {
        LinearLayout container = findViewById(R.id.button_container);
        int hottestIndex = -1;
        for (int i = 0; i < sections.size(); i++) {
            ProductSection section = sections.get(i);
            DonateProduct promotion = section.product;

            if (promotion.hottest) {
                hottestIndex = section.index;
            }
            ArrayList<View> views = new ArrayList<>();

            // Each button is inflated against the container without being attached, then added
            // explicitly, and it is the only view in its section's group.
            View cell = LayoutInflater.from(this)
                    .inflate(2131558624, container, false);
            int time = promotion.time;
            TextView tv = cell.findViewById(R.id.number_tv);
            // Time 0 hides the number and uses a fixed unit text; time 1 switches the unit to the
            // hour string; other values keep the layout's unit.
            if (time == 0) {
                tv.setVisibility(View.GONE);
                ((TextView) cell.findViewById(R.id.unit_tv)).setText(2131952021);
            } else {
                tv.setText(time + "");
                if (time == 1) {
                    ((TextView) cell.findViewById(R.id.unit_tv)).setText(2131952264);
                }
            }
            TextView priceTv = cell.findViewById(R.id.price_tv);
            TextView discountTv = cell.findViewById(R.id.discount_tv);
            priceTv.setText(promotion.price);
            if (promotion.scale != 1f) {
                discountTv.setText(String.format(App.appContext.getString(2131952507),
                        Math.round(100f * (1f - promotion.scale))));
            }

            if (section.isSelected) {
                cell.findViewById(R.id.icon).setVisibility(View.VISIBLE);
            }
            cell.setTag(section.index);
            cell.setOnClickListener(callback);
            container.addView(cell);
            views.add(cell);

            viewGroups.put(section.index, views);
        }

        // These two sections carry display data only: count holds the string resource for the
        // column title and position an icon resource. Only the second section sets an icon and is
        // marked selected.
        List<ProductSection> subscriptions = new ArrayList<>(2);
        ProductSection sub = new ProductSection();
        sub.count = 2131951957;
        sub.isSelected = false;
        subscriptions.add(sub);
        sub = new ProductSection();
        sub.count = 2131952276;
        sub.position = 2131231210;
        sub.isSelected = true;
        subscriptions.add(sub);

        for (int j = 0; j < subscriptions.size(); j++) {
            ProductSection section = subscriptions.get(j);
            // Every offer header gets an option whose selected flag equals its column's, so the
            // icon in a feature row depends only on the column, not on the feature.
            for (int i = 0, len = offerItems.size(); i < len; i++) {
                ColumnHeader offer = (ColumnHeader) offerItems.get(i);
                boolean selected = section.isSelected;
                ChoiceOption option = new ChoiceOption();
                option.key = offer;
                option.selected = selected;
                section.addOption(option);
            }
        }

        TableRow row = new TableRow(this);
        // Three shares: the feature-name column plus the two comparison columns.
        row.setWeightSum(3f);
        // The leading header cell passes icon 0, which hides its icon.
        addFeatureRow(row, 2131952288, 0, false);
        for (ProductSection SubscriptionSort : subscriptions) {
            addFeatureRow(row, SubscriptionSort.count, SubscriptionSort.position,
                    SubscriptionSort.isSelected);
        }
        tableLayout.addView(row);

        for (ColumnHeader section : (ArrayList<ColumnHeader>) offerItems) {
            row = new TableRow(this);
            row.setWeightSum(3f);
            int featureRes = section.nameRes;
            TextView nameTv = (TextView) LayoutInflater.from(this)
                    .inflate(2131558620, row, false);
            nameTv.setText(featureRes);
            row.addView(nameTv);
            for (ProductSection SubscriptionSort : subscriptions) {
                ChoiceOption option = (ChoiceOption) SubscriptionSort.optionsByKey.get(section.id);
                boolean supportOffline = option.selected;
                // These icons are tagged but get no click listener, so taps on the comparison
                // table do not change the selection.
                ImageView icon = (ImageView) LayoutInflater.from(this)
                        .inflate(2131558618, row, false);
                icon.setTag(SubscriptionSort.index);
                icon.setImageResource(supportOffline ? 2131231260
                        : 2131231290);
                row.addView(icon);
            }
            tableLayout.addView(row);
        }
        return hottestIndex;
    }

    /**
     * Adds one header cell showing a title. Icon resource 0 hides the icon; otherwise the icon is
     * shown, and it is tinted with a fixed color only when check is false.
     */
    public final void addFeatureRow(TableRow row, int nameRes, int iconRes,
                                    boolean check) {
        View cell = LayoutInflater.from(this)
                .inflate(2131558629, row, false);
        TextView tv = cell.findViewById(R.id.tv);
        tv.setText(nameRes);
        ImageView icon = cell.findViewById(2131362307);
        if (iconRes == 0) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageResource(iconRes);
            if (!check) {
                icon.setImageTintList(getResources().getColorStateList(2131099725));
            }
        }
        row.addView(cell);
    }
}
