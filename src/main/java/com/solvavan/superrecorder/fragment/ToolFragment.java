/*
 * Builds and runs a tools home page: a two-column grid of tool entries plus a buy button, and the
 * results that come back from screens those tools open. The entry list depends on state read while
 * the view is created: a VIP check adds a leading entry, and a remote-config flag adds gift-badged
 * entries for apps that are not installed. onActivityResult takes the first picked file's path for
 * request 16 and then hands every result to toolListener. onRequestPermissionsResult handles only
 * request 6 and sends the user to the app settings page when asking again cannot help.
 */
package com.solvavan.superrecorder.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.a_2;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnedor.mediation.sdk.distribution.MediationLog;
import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.helper.data.SourceItem;

import common.ActivityHelper;

import threads.ThreadHelper;

import java.util.ArrayList;

import config.RemoteConfig;
import config.UserPlan;

import utils.TimeFormatter;

import dialogs.ActivityResultHandler;

import tools.ToolAdapter;
import tools.ToolClickListener;
import tools.ToolItem;
import tools.ToolSpanSizeLookup;

import callbacks.ToolItemSelector;

public class ToolFragment extends HomePageFragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Receives every activity result once an activity and toolItem exist, whatever the request or
     * result code.
     */
    public ActivityResultHandler toolListener;

    /**
     * Passed to the adapter for grid item clicks; the buy button gets its own listener built with
     * 0 instead of 1.
     */
    public final ToolClickListener clickListener
            = new ToolClickListener(this, 1);

    /**
     * Must be non-null, or onActivityResult returns before the picked file or toolListener is
     * handled.
     */
    public ToolItem toolItem;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        FragmentActivity act = getActivity();
        // Without a host activity or a selected tool, nothing below runs, not even toolListener.
        if (act == null || toolItem == null) {
            return;
        }

        if(resultCode == Activity.RESULT_OK && data != null) {
            // Request 16 expects a parcelable SourceItem list under "k_data", and only the first
            // item's path is used; posting to the main handler runs the follow-up after this
            // callback returns.
            if(requestCode == 16) {
                ArrayList<SourceItem> sourceItems = data.getParcelableArrayListExtra("k_data");
                // A missing extra counts as an empty list, so nothing is posted.
                if(sourceItems == null) {
                    sourceItems = new ArrayList<>();
                }
                if(!sourceItems.isEmpty()) {
                    SourceItem item = sourceItems.get(0);
                    String path = item.path;
                    ThreadHelper.mainHandler().post(new a_2(23, this, path));
                }
            }
        }

        // Also reached for cancelled results and for request codes other than 16.
        if(toolListener != null) {
            toolListener.handle(act, requestCode);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        FragmentActivity act = getActivity();
        if (act == null) {
            return;
        }

        // Only request 6 is handled; other codes go no further than super.
        if (requestCode == 6) {
            // Checks the full required permission set again instead of reading grantResults.
            boolean hasPermission = ActivityHelper.hasPermissions(act, ActivityHelper.requiredPermissions());
            if (!hasPermission) { //判断是否有权限
                // This stays true only while every permission not yet granted still shows a
                // rationale. In that case nothing is done here.
                boolean showRequest = true;
                // Granted permissions are skipped; if the rationale check throws, that permission
                // counts as having no rationale.
                for (String per : permissions) {
                    if (ActivityCompat.checkSelfPermission(act, per) == PackageManager.PERMISSION_GRANTED) {
                        continue;
                    }
                    boolean show;
                    try {
                        show = ActivityCompat.shouldShowRequestPermissionRationale(act, per);
                    } catch (Exception e) {
                        e.printStackTrace();
                        show = false;
                    }
                    if (!show) {
                        showRequest = false;
                        break;
                    }

                }
                // Example: two permissions, one granted and one denied with no rationale, so
                // showRequest becomes false and the settings page opens with request code 6.
                if (!showRequest) {
                    ActivityHelper.openAppSettings(act, requestCode);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tool1, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The inherited rootView field ends up holding the buy button, not the layout root.
        rootView = view.findViewById(R.id.buy_btn);
        rootView.setOnClickListener(new ToolClickListener(this, 0));

        // 8 is only the starting capacity; with VIP on and all three gift entries added, the list
        // holds 10 items.
        ArrayList<ToolItem> items = new ArrayList<>(8);
        // The VIP-only denoise entry is added first, so it leads the grid; the next two entries
        // are also marked highlighted with the same tag.
        if (UserPlan.INSTANCE.isVip()) {
            ToolItem item1 = new ToolItem(5, R.drawable.ic_denoise, R.string.denoise, 4 * 1);
            item1.highlighted = true;
            item1.tag = "umlaut";
            items.add(item1);
        }
        ToolItem item1 = new ToolItem(11, R.drawable.ic_recorder, R.string.recorder, -3);
        item1.highlighted = true;
        item1.tag = "umlaut";
        items.add(item1);
        ToolItem item = new ToolItem(10, R.drawable.ic_noise_test, R.string.pref_title_noise_reduction, 3 * 1 + 8);
        item.highlighted = true;
        item.tag = "umlaut";
        items.add(item);
        items.add(new ToolItem(1, R.drawable.ic_record, R.string.video_recorder, 3 * 1));
        items.add(new ToolItem(2, R.drawable.ic_video_edit, R.string.video_editor, 5 * 1));
        items.add(new ToolItem(6, R.drawable.ic_vip, R.string.purchase_pro, 2 * 3));
        items.add(new ToolItem(3, R.drawable.ic_more, R.string.others, 8 * 1));

        // Each gift-badged entry is added only while the flag is on and its package is not found
        // by TimeFormatter.isInstalled.
        if(RemoteConfig.INSTANCE.isEnabled()) {
            if(!TimeFormatter.isInstalled("com.solvavan.supersound")) {
                ToolItem item7 = new ToolItem(7, R.drawable.ic_sound, R.string.sound_cut, -2);
                item7.badgeResId = R.drawable.ic_gift;
                items.add(item7);
            }
            if(!TimeFormatter.isInstalled("com.solvavan.screenshot")) {
                ToolItem item8 = new ToolItem(8, R.drawable.ic_scroll_screenshot, R.string.scroll_screenshot, -2);
                item8.badgeResId = R.drawable.ic_gift;
                items.add(item8);
            }
            if(!TimeFormatter.isInstalled("superstudio.solvavan.com.superstudio")) {
                ToolItem item9 = new ToolItem(9, R.drawable.ic_studio, R.string.awesome_video, -2);
                item9.badgeResId = R.drawable.ic_gift;
                items.add(item9);
            }
        }


        RecyclerView recycler = view.findViewById(R.id.recycler);

        // Two spans per row; ToolSpanSizeLookup decides how many of them each item takes.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new ToolSpanSizeLookup(layoutManager));
        recycler.setLayoutManager(layoutManager);
        ToolAdapter adapter = new ToolAdapter(items, new ToolItemSelector(ToolFragment.this, 4), clickListener);
        recycler.setAdapter(adapter);

        // The feed unit is shown only when its flag is on and it has not already been shown under
        // the same key.
        if(RemoteConfig.INSTANCE.isEnabled("feed_selector") && !MediationLog.isShown("feed_selector")) {
            MediationLog.show(getActivity(), "feed_selector");
        }
    }
}
