/*
 * Shows FunctionItem entries in a RecyclerView by inflating item_function rows into
 * PayOptionHolder and filling each with its item's icon, colour and title.
 */
package com.welnedor.billing;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import payment.PayOptionHolder;

import model.FunctionItem;

import java.util.ArrayList;

public class FunctionAdapter extends RecyclerView.Adapter {
    /**
     * The list is kept by reference, not copied, so the caller's later changes reach the adapter
     * but show on screen only after it is notified.
     */
    public final ArrayList items;

    public FunctionAdapter(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PayOptionHolder payOptionHolder = (PayOptionHolder) viewHolder;
        // Positions outside the list leave the holder showing whatever it held before.
        if (i >= 0 && i < getItemCount()) {
            FunctionItem functionItem = (FunctionItem) this.items.get(i);
            payOptionHolder.icon.setImageResource(functionItem.iconRes);
            // One colour value tints both the icon and the row background, each wrapped as a
            // single-colour ColorStateList.
            int i2 = functionItem.color;
            payOptionHolder.icon.setImageTintList(ColorStateList.valueOf(i2));
            ViewCompat.setBackgroundTintList(payOptionHolder.background, ColorStateList.valueOf(i2));
            payOptionHolder.title.setText(functionItem.titleRes);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PayOptionHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_function, viewGroup, false));
    }
}
