/*
 * Feeds a ViewPager2 from a list of FragmentHolder entries. The page count is the list size, and
 * each page is the fragment instance already stored in its holder.
 */
package com.solvavan.superrecorder.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import adapterkit.FragmentHolder;

public class ViewPagerAdapter extends FragmentStateAdapter {
    public final List<FragmentHolder> fragmentHolders;

    public ViewPagerAdapter(@NonNull FragmentActivity fragment, ArrayList<FragmentHolder> fragments) {
        super(fragment);
        // The caller's list is kept as given, not copied.
        this.fragmentHolders = fragments;
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        return fragmentHolders.get(position).fragment;
    }

    @Override
    public final int getItemCount() {
        return fragmentHolders.size();
    }
}
