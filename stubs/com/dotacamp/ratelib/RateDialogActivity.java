package com.dotacamp.ratelib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RatingBar;

import app.rating.RatingHelper;

/**
 * Stands in for com.dotacamp.ratelib.RateDialogActivity, a small outside rate-us dialog that no
 * registry serves: five stars, read with the shared helper the app sets up before it starts the
 * dialog (app.rating.RatingHelper: channel, callback). Four or more stars are a choice to rate in
 * the store: on a Play build the helper's callback runs (the app's in-app review), elsewhere the
 * store page opens, and the time is kept ("rate_timestamp") for the app's check on return. Fewer
 * stars, or cancel, close the dialog. The screen closes with the dialog.
 */
public class RateDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RatingBar stars = new RatingBar(this);
        stars.setNumStars(5);
        stars.setStepSize(1f);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(stars)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (stars.getRating() >= 4f) {
                        rateInStore();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
    }

    private void rateInStore() {
        getSharedPreferences("rate_shared_prefs", MODE_PRIVATE).edit()
                .putLong("rate_timestamp", System.currentTimeMillis()).apply();
        RatingHelper helper = RatingHelper.getInstance();
        if (helper.googlePlay && helper.callback != null) {
            helper.callback.run();
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
