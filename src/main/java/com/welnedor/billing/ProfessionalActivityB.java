/*
 * Builds the same three-column comparison table as variant A, but with alternating row backgrounds
 * and the selected product's column recoloured in every row. When the launch intent's version
 * index is 2 and an online order id exists, it also inflates a promo panel from a view stub and
 * wires its close button. Cells are tagged with their section index, wired to the shared callback
 * and grouped in viewGroups by that index. The method returns the hottest product's index, or -1
 * if none is flagged.
 */
package com.welnedor.billing;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.mbridge.msdk.R;
import com.solvavan.superrecorder.App;

import app.billing2.DonateProduct;

import app.billing3.ChoiceOption;
import app.billing3.ColumnHeader;
import app.billing3.ProductSection;

import app.core2.OnlineSttManager;

import app.ui.ClickHandler;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class ProfessionalActivityB extends TableProActivity {
    /**
     * Used only as the fallback base in onCreate, where a missing "version_index" extra becomes
     * DEFAULT_INDEX + 1, that is 1.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * True only when "version_index" equals 2; it gates the promo panel in checkPromoCode.
     */
    public boolean isVersionTwo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the flag already holds its final value for any overridden
        // method the base class calls during its own setup.
        Intent intent = getIntent();
        int version = intent.getIntExtra("version_index", DEFAULT_INDEX + 1);
        isVersionTwo = version == 2;
        super.onCreate(savedInstanceState);
    }

    @Override
    public final int getLayoutResId() {
        return 2131558449;
    }

    @Override
    public final void checkPromoCode() {
        // The promoView null check keeps the stub from being inflated twice, since a ViewStub can
        // be inflated only once.
        if (isVersionTwo && OnlineSttManager.getInstance().orderId != null && promoView == null) {
            ViewStub vsPromo = findViewById(R.id.vs_promo);
            promoView = vsPromo.inflate();
            promoView.findViewById(R.id.close).setOnClickListener(
                    new ClickHandler(this, 4));
        }
    }

    @Override
    public final int buildTableRows(List<ProductSection> sections) {
        // Same label setup as variant A: the first two headers take text from the array below, and
        // headers from index 2 on get null labels that are shown as icons.
        ColumnHeader offerHour = (ColumnHeader) offerItems.get(0);
        ColumnHeader offerTranscript = (ColumnHeader) offerItems.get(1);
        String unit = App.appContext.getString(2131952138);
        String hour = App.appContext.getString(2131952264);
        String tag = App.appContext.getString(2131952569);
        String[] transcriptions = new String[3];
        // Needs at least three sections, and a fourth would overflow the three-slot label array.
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

            if (promotion.hottest) {
                hottestIndex = section.index;
            }
            ArrayList<View> views = new ArrayList<>();
            viewGroups.put(section.index, views);
        }

        // The product header row uses the second color. Feature rows then alternate starting from
        // the first, so feature rows 0, 1 and 2 get colors 0, 1 and 0.
        final int[] rowColors = new int[]{2131099740, 2131099731};
        int rowBgColor = rowColors[1];
        TextView tv;
        TableRow row = new TableRow(this);
        row.setWeightSum(4f);
        row.setBackgroundResource(rowBgColor);
        TextView nameTv = (TextView) LayoutInflater.from(this)
                .inflate(2131558620, row, false);
        nameTv.setText("");
        row.addView(nameTv);
        for (ProductSection TableSort : sections) {
            View cell = LayoutInflater.from(this)
                    .inflate(2131558628, row, false);
            int time = TableSort.product.time;
            tv = cell.findViewById(R.id.number_tv);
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
            DonateProduct promotion = TableSort.product;
            priceTv.setText(promotion.price);
            // For example, scale 0.75 gives Math.round(100 * 0.25) = 25 in the discount format
            // string.
            if (promotion.scale != 1f) {
                discountTv.setText(String.format(App.appContext.getString(2131952507),
                        Math.round(100f * (1f - promotion.scale))));
            }

            // The selected column gets its own cell background, and every text in it, including
            // the unit, takes one color state list; unselected cells keep the layout's colors.
            if (TableSort.isSelected) {
                cell.findViewById(R.id.icon).setVisibility(View.VISIBLE);
                cell.setBackgroundResource(2131231224);
                ColorStateList cl = ContextCompat.getColorStateList(this, 2131100624);
                tv.setTextColor(cl);
                priceTv.setTextColor(cl);
                discountTv.setTextColor(cl);
                ((TextView) cell.findViewById(R.id.unit_tv)).setTextColor(cl);
            }
            cell.setTag(TableSort.index);
            cell.setOnClickListener(callback);
            row.addView(cell);

            ArrayList<View> viewGroup = (ArrayList<View>) viewGroups.get(TableSort.index);
            if (viewGroup == null) {
                continue;
            }
            viewGroup.add(cell);
        }
        tableLayout.addView(row);

        int index = 0;
        for (ColumnHeader section : (ArrayList<ColumnHeader>) offerItems) {
            int rowIndex = index++;
            rowBgColor = rowColors[rowIndex % 2];
            row = new TableRow(this);
            row.setWeightSum(4f);
            row.setBackgroundResource(rowBgColor);
            int featureRes = section.nameRes;
            nameTv = (TextView) LayoutInflater.from(this)
                    .inflate(2131558620, row, false);
            nameTv.setText(featureRes);
            row.addView(nameTv);
            // In feature rows the selected product is tinted too: icon cells through their image
            // tint and text cells through their text color, so the whole column stands out.
            for (ProductSection promotion : sections) {
                View cell;
                // Relies on every header id having an option in every section, as added in the
                // first loop.
                ChoiceOption option = (ChoiceOption) promotion.optionsByKey.get(section.id);
                String label = option.label;
                if (label == null) {
                    ImageView icon = (ImageView) LayoutInflater.from(this)
                            .inflate(2131558617, row, false);
                    icon.setTag(promotion.index);
                    icon.setImageResource(2131231258);
                    if (promotion.isSelected) {
                        icon.setImageTintList(ContextCompat.getColorStateList(this, 2131100624));
                    }
                    icon.setOnClickListener(callback);
                    row.addView(icon);
                    cell = icon;
                } else {
                    TextView teTv = (TextView) LayoutInflater.from(this)
                            .inflate(2131558619, row, false);
                    cell = teTv;
                    teTv.setTag(promotion.index);
                    teTv.setText(label);
                    if (promotion.isSelected) {
                        teTv.setTextColor(ContextCompat.getColorStateList(this, 2131100624));
                    }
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
