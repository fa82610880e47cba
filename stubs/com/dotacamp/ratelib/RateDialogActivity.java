package com.dotacamp.ratelib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RatingBar;

/**
 * Stands in for com.dotacamp.ratelib.RateDialogActivity, a small outside rate-us dialog that no
 * registry serves: five stars; four or more open the app's store page, then the screen closes.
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
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + getPackageName())));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
    }
}
