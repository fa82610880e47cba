/*
 * Opens a subscription screen in two hops. The static start method logs the entry click and
 * launches this activity with page and placement extras. onCreate then forwards at once to one of
 * four variant activities and finishes itself.
 */
package com.welnedor.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.b_2;

import app.analytics.BqGateway;

import com.solvavan.superrecorder.activity.BaseActivity;

public class ProfessionalActivity extends BaseActivity {

    public static void start(Context context, String page, String placement) {
        BqGateway.logUiClick("subscription", page,
                "click_subscription_entry", placement, null, null);
        Intent intent = new Intent(context, ProfessionalActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("placement", placement);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs a new task, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String page = getIntent().getStringExtra("page");
        String placement = getIntent().getStringExtra("placement");
        int index = b_2.b().d("pro_page_version");
        Intent intent;
        // Only 0, 4 and 3 map to their own variants; every other value, including 1 and 2, opens
        // variant D.
        if (index == 0) {
            intent = new Intent(this, ProfessionalActivityA.class);
        } else if (index == 4) {
            intent = new Intent(this, ProfessionalActivityB.class);
        } else if (index == 3) {
            intent = new Intent(this, ProfessionalActivityC.class);
        } else { // other
            intent = new Intent(this, ProfessionalActivityD.class);
        }
        // A missing extra becomes the text "null" here: page "home" with no placement gives
        // "home_null".
        String from = page + "_" + placement;
        intent.putExtra("from", from);
        intent.putExtra("version_index", index);
        startActivity(intent);
        finish();
    }
}
