/*
 * Holds the icon, title and subtitle views of one tool grid item, so an adapter can bind them
 * without looking them up again.
 */
package com.solvavan.superrecorder.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvavan.superrecorder.R;

public final class ViewHolder extends RecyclerView.ViewHolder {

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;


    /**
     * A missing id leaves its field null, while a view of another type throws ClassCastException
     * at the cast.
     */
    public ViewHolder(View itemView) {
        super(itemView);

        View findViewById = itemView.findViewById(R.id.ic);
        iconView = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.tv_title);
        titleView = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.tv_badge);
        TextView badgeView = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.tv_subtitle);
        subtitleView = (TextView) findViewById4;
    }
}
