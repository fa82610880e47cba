/*
 * Builds a subscription comparison table with one column per product. The first row shows each
 * product's duration, price, discount and a mark on the selected one. Then comes one row per
 * feature header, holding a text label or an icon for each product. Each cell is tagged with its
 * section index, wired to the shared click callback and added to viewGroups under that index, so a
 * whole column can be reached together. The index of the product flagged hottest is returned, or
 * -1 if there is none.
 */
package com.welnedor.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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

public class ProfessionalActivityA extends TableProActivity {

    @Override
    public final int getLayoutResId() {
        return 2131558448;
    }

    @Override
    public final int buildTableRows(List<ProductSection> sections) {
        // The first two feature headers get text labels; every header from index 2 on gets a null
        // label, which the feature rows below render as an icon cell.
        ColumnHeader offerHour = (ColumnHeader) offerItems.get(0);
        ColumnHeader offerTranscript = (ColumnHeader) offerItems.get(1);
        String unit = App.appContext.getString(2131952138);
        String hour = App.appContext.getString(2131952264);
        String tag = App.appContext.getString(2131952569);
        String[] transcriptions = new String[3];
        // Needs at least three sections, and a fourth would overflow the three-slot label array.
        // When the third product has time 0, the second and third columns both show the tag text;
        // otherwise the second shows the 2000-per-hour label.
        if (sections.get(2).product.time == 0) {
            transcriptions[0] = "1000 " + unit + "/" + hour;
            transcriptions[1] = tag;
            transcriptions[2] = tag;
        } else {
            transcriptions[0] = "1000 " + unit + "/" + hour;
            transcriptions[1] = "2000 " + unit + "/" + hour;
            transcriptions[2] = tag;
        }

        int hottestIndex = -1;
        for (int i = 0; i < sections.size(); i++) {
            ProductSection section = sections.get(i);
            DonateProduct promotion = section.product;
            section.addOption(new ChoiceOption(offerHour, transcriptions[i]));
            section.addOption(new ChoiceOption(offerTranscript, transcriptions[i]));
            for (int j = 2, len = offerItems.size(); j < len; j++) {
                section.addOption(new ChoiceOption((ColumnHeader) offerItems.get(j), null));
            }

            // If several products are flagged hottest, the last one's index is returned.
            if (promotion.hottest) {
                hottestIndex = section.index;
            }
            ArrayList<View> views = new ArrayList<>();
            viewGroups.put(section.index, views);
        }

        TableRow row = new TableRow(this);
        // A weight sum of 4 gives one share to the name column and one to each of the three
        // product columns.
        row.setWeightSum(4f);
        TextView nameTv = (TextView) LayoutInflater.from(this)
                .inflate(2131558620, row, false);
        nameTv.setText("");
        row.addView(nameTv);
        TextView tv;
        for (ProductSection section : sections) {
            View cell = LayoutInflater.from(this)
                    .inflate(2131558627, row, false);
            int time = section.product.time;
            tv = cell.findViewById(R.id.number_tv);
            // Time 0 hides the number and sets a fixed unit text. Time 1 uses the same string
            // resource as the hour unit above. Any other time keeps the layout's default unit.
            if (time == 0) {
                tv.setVisibility(View.GONE);
                ((TextView) cell.findViewById(R.id.unit_tv)).setText(2131952021);
            } else {
                tv.setText(time + "");
                if (time == 1) {
                    ((TextView) cell.findViewById(R.id.unit_tv)).setText(2131952264);
                }
            }
            TextView priceTv = (TextView) cell.findViewById(R.id.price_tv);
            TextView discountTv = (TextView) cell.findViewById(R.id.discount_tv);
            DonateProduct promotion = section.product;
            priceTv.setText(promotion.price);
            // For example, scale 0.7 gives Math.round(100 * 0.3) = 30, which goes into the
            // discount format string; a scale of exactly 1 leaves the discount view untouched.
            if (promotion.scale != 1f) {
                discountTv.setText(String.format(App.appContext.getString(2131952507),
                        Math.round(100f * (1f - promotion.scale))));
            }

            if (section.isSelected) {
                cell.findViewById(R.id.icon).setVisibility(View.VISIBLE);
            }
            cell.setTag(section.index);
            cell.setOnClickListener(callback);
            row.addView(cell);

            ArrayList<View> viewGroup = (ArrayList<View>) viewGroups.get(section.index);
            if (viewGroup == null) {
                continue;
            }
            viewGroup.add(cell);
        }
        tableLayout.addView(row);

        for (ColumnHeader section : (ArrayList<ColumnHeader>) offerItems) {
            row = new TableRow(this);
            row.setWeightSum(4f);

            int featureRes = section.nameRes;
            nameTv = (TextView) LayoutInflater.from(this)
                    .inflate(2131558620, row, false);
            nameTv.setText(featureRes);
            row.addView(nameTv);

            for (ProductSection promotion : sections) {
                View cell;
                // Looks up the option added in the first loop by header id, so every header in
                // offerItems must have an option in every section, or label lookup fails.
                ChoiceOption option = (ChoiceOption) promotion.optionsByKey.get(section.id);
                String label = option.label;
                if (label == null) {
                    ImageView icon = (ImageView) LayoutInflater.from(this)
                            .inflate(2131558617, row, false);
                    icon.setTag(promotion.index);
                    icon.setImageResource(2131231258);
                    icon.setOnClickListener(callback);
                    row.addView(icon);
                    cell = icon;
                } else {
                    TextView teTv = (TextView) LayoutInflater.from(this)
                            .inflate(2131558619, row, false);
                    cell = teTv;
                    teTv.setTag(promotion.index);
                    teTv.setText(label);
                    teTv.setOnClickListener(callback);
                    row.addView(teTv);
                }
                ArrayList<View> viewGroup = (ArrayList<View>) viewGroups.get(promotion.index);
                if (viewGroup == null) {
                    continue;
                }
                viewGroup.add(cell);
            }
            tableLayout.addView(row);
        }
        return hottestIndex;
    }
}
