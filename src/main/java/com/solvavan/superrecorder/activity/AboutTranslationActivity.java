/*
 * Shows a static translation screen under settings. It inflates its layout, installs the toolbar
 * as action bar with the translation title, and passes toolbar navigation clicks to a listener
 * built from this activity with the number 4.
 */
package com.solvavan.superrecorder.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.media3.ui.f0_2;

import com.ironsource.adqualitysdk.sdk.R;

public class AboutTranslationActivity extends BaseActivity {

    @Override
    public final String getScreenName() {
        return "aboutTranslation";
    }

    @Override
    public final String getScreenCategory() {
        return "settings";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_translation);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.translation);
        toolbar.setNavigationOnClickListener(new f0_2(this, 4));
    }
}
