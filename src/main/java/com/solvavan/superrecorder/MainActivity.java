/*
 * Launch screen that starts the app. onCreate stores the application context, marks the recording
 * manager as starting, sets the layout, initializes paths, runs a startup action and requests a
 * consent info update. initMainScreen builds the HomeActivity intent, then either forwards a
 * quick-recorder launch at once or runs homeRunnable for any other intent. finishAndNavigate opens
 * the guide or home screen at most once and finishes the activity. Startup steps run inside Trace
 * sections, and work posted to the main-thread Handler is cancelled in onDestroy.
 */
package com.solvavan.superrecorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.m4;
import androidx.appcompat.widget.n4_2;
import androidx.core.view.i2_2;
import androidx.media3.ui.g_2;

import app.ads.ActionRunnable;
import app.ads.CallbackRunner;

import app.audio4.AppPaths;
import app.audio4.EventLogger;

import consent.ConsentState;

import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.crypto.tink.signature.e_2;
import com.welnedor.mediation.sdk.distribution.SdkHolder;
import com.solvavan.superrecorder.activity.GuideActivity;
import com.solvavan.superrecorder.activity.HomeActivity;

import app.bridge.ActionDelegate;
import bridge.PayloadOrBuilder;

import app.recorder.source.AudioRecordingManager;

import app.ads2.AdManager;

import mediation.AdInitializer;

public class MainActivity extends AppCompatActivity {
    public static final int STABLE;
    /**
     * Becomes true after finishAndNavigate has run, so any later call does nothing.
     */
    public boolean finish;
    public final ActionDelegate appInitializer = new ActionDelegate(9);
    /**
     * Created in initMainScreen; finishAndNavigate dereferences it on the home path, so
     * initMainScreen must run first.
     */
    public Intent homeIntent;
    public boolean defaultFlag;
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean mainInitDone;
    /**
     * Read from the third_open extra for launches that are not quick-recorder launches; when it is
     * true, finishAndNavigate finishes without starting another screen.
     */
    public boolean thirdOpen;
    public final g_2 homeRunnable = new g_2(this, 12);

    static {
        STABLE = 0;
    }

    /**
     * Starts this activity with third_open set only when SdkHolder's manager is not yet
     * initialized and the splash placement can show an ad; returns whether it started the
     * activity.
     */
    public static boolean launchFromThirdParty(Activity activity) {
        if (!SdkHolder.manager.initialized.get()) {
            AdManager adManager = AdManager.INSTANCE;
            if (adManager.canShowAd("splash")) {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("third_open", true);
                activity.startActivity(intent);
                return true;
            }
        }
        return false;
    }

    public final void initAds() {
        // Ad initialization must run on the main thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Off the main thread, the call is re-queued on mainHandler and this invocation
            // returns without doing anything else.
            this.mainHandler.post(new n4_2(this, 16));
            return;
        }
        // endSection sits in finally so the trace section stays balanced even if initialization
        // throws.
        Trace.beginSection("startup.ad_init");
        try {
            // Initialization is skipped when i2_2.G() returns true.
            if (!i2_2.G()) {
                AdInitializer.INSTANCE.initialize(getApplicationContext(), new PayloadOrBuilder(this, 10));
            }
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Trace.beginSection("startup.main_onCreate");
        try {
            Context applicationContext = getApplicationContext();
            // Only the first caller sets App.appContext; an existing value is kept.
            if (App.appContext == null) {
                App.appContext = applicationContext;
            }
            AudioRecordingManager.getInstance().starting = true;
            super.onCreate(bundle);
            setContentView(2131558438);
            AppPaths.INSTANCE.init();
            new ActionRunnable(this, 11).run();
            ConsentRequestParameters build = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).setAdMobAppId("ca-app-pub-0000000000000000~0000000000").build();
            // The consent information object is fetched once and cached in ConsentState, so later
            // launches reuse it.
            if (ConsentState.consentInformation == null) {
                ConsentState.consentInformation = UserMessagingPlatform.getConsentInformation(getApplicationContext());
            }
            ConsentState.consentInformation.requestConsentInfoUpdate(this, build, new e_2(7), new com.google.crypto.tink.prf.internal.a_2(12));
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public final void onDestroy() {
        // Removes every pending callback and message, so posted runnables cannot touch this
        // activity after it is destroyed.
        this.mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public final void initMainScreen() {
        Trace.beginSection("startup.main_init");
        Intent intent = getIntent();
        try {
            this.appInitializer.initAnalytics(getApplicationContext());
            Intent intent2 = new Intent(this, HomeActivity.class);
            this.homeIntent = intent2;
            // A quick-recorder launch sets both recorder extras plus a source that defaults to
            // shortcut. Example: with no k_quick_recorder_source extra, the source becomes
            // shortcut and is logged; any other source is passed on without logging.
            if ("android.intent.action.RECORDER".equals(intent.getAction())) {
                this.homeIntent.putExtra("k_a_recorder", true);
                this.homeIntent.putExtra("k_quack_recorder", true);
                String stringExtra = intent.getStringExtra("k_quick_recorder_source");
                if (stringExtra == null) {
                    stringExtra = "shortcut";
                }
                this.homeIntent.putExtra("k_quick_recorder_source", stringExtra);
                if ("shortcut".equals(stringExtra)) {
                    EventLogger.getInstance().getClass();
                    EventLogger.logQuickRecorderEntry("shortcut");
                }
                // This branch navigates right away instead of running homeRunnable.
                finishAndNavigate();
            } else {
                this.thirdOpen = getIntent().getBooleanExtra("third_open", false);
                this.homeRunnable.run();
            }
            // mainInitDone is set before the two follow-up runnables are queued, one on
            // mainHandler and one on the decor view.
            this.mainInitDone = true;
            this.mainHandler.post(new m4(this, 15));
            getWindow().getDecorView().post(new CallbackRunner(this, 15));
        } finally {
            Trace.endSection();
        }
    }

    public final void finishAndNavigate() {
        // Guards against navigating or finishing twice.
        if (this.finish) {
            return;
        }
        // For a third-party open, no new screen is started and the activity only finishes.
        if (!this.thirdOpen) {
            // A guideState of 1 sends the user to GuideActivity instead of the home screen.
            if (AppPaths.INSTANCE.guideState == 1) {
                startActivity(new Intent(this, GuideActivity.class));
            } else {
                this.homeIntent.addFlags(67108864);
                startActivity(this.homeIntent);
            }
        }
        finish();
        // Recorded after finish() so that repeated calls return early.
        this.finish = true;
    }

    @Override
    public final void onBackPressed() {
    }
}
