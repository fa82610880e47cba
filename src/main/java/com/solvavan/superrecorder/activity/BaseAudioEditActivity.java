/*
 * Base for screens that edit one recorded audio. The static launchers pack the audio id, path,
 * marker points and two transcript paths into an Intent, and onCreate reads them back. When an id
 * is present, the activity registers itself on the static NoopHolder.instance hub and submits one
 * load request per engine kind. The hub's answers come back through onLoaded and are kept per
 * kind. An EventTracker for the "interstitial_edit" placement runs before renaming and before
 * leaving. The registration made in onCreate is removed again in onDestroy.
 */
package com.solvavan.superrecorder.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import tasks.ActivityTask;
import app.ads.ActionRunnable;
import app.audio2.AudioRecordItem;
import app.core2.CloudSttPathResolver;
import app.core2.LoadedListener;
import app.core2.NoopHolder;
import storage.ResultCache;
import app.interstitial.EventTracker;
import app.net.CallbackConstants;
import app.task4.TaskSupplier;

import com.solvavan.superrecorder.dao.data.Audio;
import com.solvavan.superrecorder.helper.data.PointItem;
import com.solvavan.superrecorder.helper.stt.bean.ResultData;

import java.util.ArrayList;
import java.util.List;

public class BaseAudioEditActivity extends BaseActivity implements LoadedListener {
    public String audioName;
    public String audioId;
    public ArrayList<PointItem> points;
    public int pointIndex;
    public ArrayList<ResultData> typeOneItems;
    public ArrayList<ResultData> typeTwoItems;
    public EventTracker interstitialHelper;
    public boolean interstitialShown;
    public String textPath;
    public String speakerConfig;

    /**
     * Passes the audio database id as a string and uses the item's pointCount as the initial
     * pointIndex.
     */
    public static void startFromAudio(Class clazz, Activity activity, AudioRecordItem audioRecordItem) {
        Audio audio = audioRecordItem.audio;
        startEditActivity(clazz, activity, "" + audioRecordItem.audio.getId(), audio.getPath(),
                audioRecordItem.pointCount, audioRecordItem.points,
                audio.getOnlineTextPath(), audio.getTextPath());
    }

    public static void startEditActivity(Class clz, Activity context, String audioId, String audioPath,
                                         int pointIndex, ArrayList points,
                                         String onlineTextPath, String offlineTextPath) {
        Intent intent = new Intent(context, clz);
        intent.putExtra("audioId", audioId);
        intent.putExtra("path", audioPath);
        intent.putExtra("point_index", pointIndex);
        intent.putParcelableArrayListExtra("points", points);
        intent.putExtra("onlineTextPath", onlineTextPath);
        intent.putExtra("offlineTextPath", offlineTextPath);
        // Request code 2 is the one HomeActivity.onActivityResult checks: after a RESULT_OK from
        // an edit screen, it returns to the files tab when no recording runs.
        context.startActivityForResult(intent, 2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        audioId = intent.getStringExtra("audioId");
        // Without an id, no request is made and no listener is registered, so typeOneItems and
        // typeTwoItems stay null.
        if (!TextUtils.isEmpty(audioId)) {
            String onlineTextPath = intent.getStringExtra("onlineTextPath");
            String offlineTextPath = intent.getStringExtra("offlineTextPath");
            ResultCache hub = NoopHolder.instance;
            List listeners = (List) hub.listeners;
            // The contains check keeps a single registration per activity, which matches the
            // single remove in onDestroy.
            if (!listeners.contains(this)) {
                listeners.add(this);
            }
            // Kind 2 is submitted first, then kind 1. Each gets the path CloudSttPathResolver
            // picks for that kind from the same online path, offline path and id.
            hub.submit(2, audioId, "",
                    CloudSttPathResolver.resolve(2, onlineTextPath, offlineTextPath, audioId));
            hub.submit(1, audioId, "",
                    CloudSttPathResolver.resolve(1, onlineTextPath, offlineTextPath, audioId));
            CallbackConstants.INSTANCE.post(new TaskSupplier(this, 2));
        }
        points = intent.getParcelableArrayListExtra("points");
        // If the "point_index" extra is missing, pointIndex falls back to the number of points, or
        // to 0 when no list was passed. For example, 5 points and no extra give 5.
        int size = points == null ? 0 : points.size();
        pointIndex = intent.getIntExtra("point_index", size);

        interstitialHelper = new EventTracker("interstitial_edit");
        interstitialHelper.attach(this);
    }

    public final void setAudioName(String name) {
        audioName = name;
        // The name is stored first, so the kind-12 action handed to showThen can see it.
        interstitialHelper.showThen(this, new ActionRunnable(this, 12));
    }

    @Override
    public final void onLoaded(String id, List data, int engineKind, String error) {
        // Results can arrive after the screen starts closing, or for another audio, because the
        // hub is shared. Both cases are dropped.
        if (isFinishing() || isDestroyed())
            return;
        if (!id.equals(audioId))
            return;
        if (engineKind == 1) {
            // Each kind keeps its own copy of the list and replaces any earlier result of that
            // kind. Kinds other than 1 and 2 are ignored.
            typeOneItems = new ArrayList<>(data);
        } else if (engineKind == 2) {
            typeTwoItems = new ArrayList<>(data);
        }
    }

    @Override
    public void onDestroy() {
        // Removes the registration from onCreate; the static hub would otherwise keep a reference
        // to the destroyed activity.
        NoopHolder.instance.listeners.remove(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        Runnable runnable;
        // Once interstitialShown is set, back runs the same kind-12 action as setAudioName; before
        // that, an ActivityTask of kind 19 is handed to showThen instead.
        runnable = interstitialShown ? new ActionRunnable(this, 12) : new ActivityTask(this, 19);

        interstitialHelper.showThen(this, runnable);
    }



}
