/*
 * Shows a fixed list of four other apps in a RecyclerView through FileItemAdapter. Each entry
 * carries an icon, a title, a description and a package id.
 */
package com.solvavan.superrecorder.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ButtonClickListener;

import com.ironsource.adqualitysdk.sdk.R;
import com.solvavan.superrecorder.App;

import java.util.ArrayList;

import adapters.FileItem;
import adapters.FileItemAdapter;

public class MoreAppActivity extends BaseActivity {

    public static final int INVALID_ID = 0;

    @Override
    public final String getScreenCategory() {
        return "settings";
    }

    @Override
    public final String getScreenName() {
        return "moreApp";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ButtonClickListener(this, 4));
        setTitle(R.string.more_apps);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        ArrayList<FileItem> fileItems = new ArrayList<>();
        // Each FileItem gets a drawable, a title already resolved to a string, a description
        // passed as a resource id and not resolved here, and a package id string. The order of the
        // adds is the order shown on screen.
        fileItems.add(new FileItem(R.drawable.app_screenshot,
                App.appContext.getString(R.string.app_screenshot),
                R.string.desc_app_screenshot, "com.solvavan.screenshot"));

        fileItems.add(new FileItem(R.drawable.app_mp3,
                App.appContext.getString(R.string.audio_toolkit),
                R.string.desc_app_mp3_cutter, "com.solvavan.supersound"));

        fileItems.add(new FileItem(R.drawable.ic_app_audiostudio,
                App.appContext.getString(R.string.audio_studio),
                R.string.desc_app_audiostudio, "superstudio.solvavan.com.superstudio"));

        fileItems.add(new FileItem(R.drawable.app_watermark,
                App.appContext.getString(R.string.image_watermark),
                R.string.desc_watermark, "com.happybees.watermark"));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new FileItemAdapter(this,
                fileItems));
    }
}
