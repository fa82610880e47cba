/*
 * Runs one of eight unrelated deferred jobs chosen by the int passed with its payload, returning a
 * result or null. The jobs pair speech models with offline language entries and post the list,
 * delete a model directory, open a translator and save its target language, choose between a
 * premium intro and a full-screen ad, fill the recording source-mode registry, save recording
 * entries to a delimited file, and gather type-parameter descriptors. Several jobs report back by
 * posting to observable holders or to the UI thread rather than through the return value.
 */
package com.google.firebase.sessions;

import android.os.Build;

import tasks.ActivityTask;

import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.TranslatorOptions;
import com.solvavan.superrecorder.activity.HomeActivity;

import app.net.MainThread;

import app.dispatch.TaskRunnable2;

import functions.ResultSupplier;

import generated.EnumValues;
import generated.GenericTypeInfo;
import generated.SerializerFactory;

import io.grpc.xds.x1_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import catalog.LanguageCatalog;

import app.audio2.MediaFileInfo;

import app.recorder.stt.RecordingEntry;

import runnables.ActionRunnable;

import serial.SignalSource;

import app.media.PrefsStore;

import app.recorder.source.QualityOption;
import app.recorder.source.SourceMode;
import app.recorder.source.SourceModeRegistry;

import speech.ConfigBuilder;

import audio.convert.RecorderStats;

import storage.StorageManager;

import app.core2.SttConfig;
import app.core2.SttModelEntry;

import app.billing.TranslateState;
import app.billing.TranslateViewModel;

import app.util2.AppUtils;

public final class e_2 implements ResultSupplier {
    public final int a;
    public final Object b;

    public e_2(Object payload, int kind) {
        this.a = kind;
        this.b = payload;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                return ProcessDataManagerImpl.c((ProcessDataManagerImpl) obj);
            case 1:
                ConfigBuilder configBuilder = (ConfigBuilder) obj;
                ArrayList list = configBuilder.modelEntries;
                // The list is built only while empty; if it already has entries, the build is
                // skipped and the same list is posted again.
                if (list.isEmpty()) {
                    // Both source lists are copied into new ArrayLists, and the loops below
                    // iterate those copies.
                    ArrayList arrayList = new ArrayList(configBuilder.modelLoader.models);
                    list.ensureCapacity(arrayList.size());
                    LanguageCatalog catalog = LanguageCatalog.getInstance();
                    ArrayList arrayList2 = new ArrayList(catalog.languages);
                    Iterator<SttConfig> it = arrayList.iterator();
                    while (it.hasNext()) {
                        SttConfig sttModel = it.next();
                        String name = sttModel.getLanguage();
                        // Two Chinese locale names are rewritten to shorter codes before matching,
                        // for example cmn-Hant-TW becomes zh-TW.
                        if ("cmn-Hans-CN".equals(name)) {
                            name = "zh";
                        } else if ("cmn-Hant-TW".equals(name)) {
                            name = "zh-TW";
                        }
                        Iterator it2 = arrayList2.iterator();
                        boolean liteOk = false;
                        MediaFileInfo liteModel = null;
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            }
                            MediaFileInfo supportedLiteModel = (MediaFileInfo) it2.next();

                            // For name zh-TW, a catalog code zh matches by prefix and is
                            // remembered as a fallback, while a code zh-TW matches exactly, is
                            // used at once and ends the search; if several codes match only by
                            // prefix, the last one seen wins.
                            if (name.startsWith(supportedLiteModel.code)) {
                                if (name.equals(supportedLiteModel.code)) {
                                    SttModelEntry entry = new SttModelEntry();
                                    entry.model = sttModel;
                                    entry.offlineInfo = supportedLiteModel;
                                    list.add(entry);
                                    liteOk = true;
                                    break;
                                }
                                liteModel = supportedLiteModel;
                            }
                        }

                        // Without an exact match the model is still added, with the last prefix
                        // match or null as its offline info, so each model gets exactly one entry
                        // in list order.
                        if (!liteOk) {
                            SttModelEntry entry2 = new SttModelEntry();
                            entry2.model = sttModel;
                            entry2.offlineInfo = liteModel;
                            list.add(entry2);
                        }
                    }
                }
                // The requested flag is cleared before posting, and the post happens whether or
                // not the list was rebuilt.
                configBuilder.requested.set(false);
                configBuilder.languages.postValue(list);
                return null;
            case 2:
                File modelDir = (File) obj;
                StorageManager storage = StorageManager.INSTANCE;
                return AppUtils.deleteRecursively2(modelDir);
            case 3:
                TranslateViewModel viewModel = (TranslateViewModel) obj;
                TranslateState state = viewModel.state;
                // The translator is built from the state's current source and target languages, so
                // it must be rebuilt when either changes.
                state.translator = Translation.getClient(
                        new TranslatorOptions.Builder()
                                .setSourceLanguage(state.fromLanguage)
                                .setTargetLanguage(state.translateLanguage)
                                .build());
                state.active = true;
                viewModel.stateStore.postValue(state);
                // apply() on SharedPreferences writes asynchronously, so the saved language may
                // reach storage after this returns.
                PrefsStore.getInstance().prefs.edit()
                        .putString("k_translate_lang", state.translateLanguage).apply();
                return null;
            case 4:
                HomeActivity homeActivity = (HomeActivity) obj;

                // The saved quality index plus one picks a row of the sample-rate table: a saved
                // index of 0 reads row 1.
                int qualityIndex = PrefsStore.getInstance().getRecorderQualityIndex() + 1;
                // At or below 48000, state 0 is set to 1 and still falls through to the ad. State
                // 1 shows the premium intro instead, once: it advances to 2. Any other state, or a
                // value above 48000, shows the ad.
                if (x1_2.sampleRateTable()[qualityIndex][0] <= 48000) {
                    PrefsStore prefs = PrefsStore.getInstance();
                    int qualityDialogState = prefs.prefs.getInt("k_quality_dialog_state", 0);
                    if (qualityDialogState == 0) {
                        prefs.setIntPref("k_quality_dialog_state", 1);
                    } else if (qualityDialogState == 1) {
                        prefs.setIntPref("k_quality_dialog_state", 2);
                        ActivityTask showPremiumIntro = new ActivityTask(homeActivity, 20);
                        // The intro and the ad are both posted through runOnUiThread, so this job
                        // can run off the main thread while the UI work runs on it.
                        homeActivity.runOnUiThread(new TaskRunnable2(12, homeActivity, showPremiumIntro));
                        // Returning here is what keeps the ad from showing in the same pass as the
                        // intro.
                        return null;
                    }
                }
                androidx.activity.d_2 showFullScreenAd = new androidx.activity.d_2(homeActivity, 15);
                homeActivity.runOnUiThread(new TaskRunnable2(12, homeActivity, showFullScreenAd));
                return null;
            case 5:
                SourceModeRegistry registry = (SourceModeRegistry) obj;
                registry.reset();
                PrefsStore prefs2 = PrefsStore.getInstance();
                // Each quality option reads its saved sample value by the mode's own id and an
                // item index, with a factor of 1.0 except in Interview, which uses 1.5.
                SourceMode defaultMode = new SourceMode("Default", 0, 2131952333, 2131952141, new int[]{2131952334}, false);

                defaultMode.addItem(new QualityOption(1,
                        prefs2.getRecordSampleValue(1.0f, 0, 0), 0, 2131952134));

                SourceMode bottomMode = new SourceMode("Bottom", 1, 2131952331, 2131952141, new int[]{2131952332}, false);
                bottomMode.fallbackMode = 1;

                bottomMode.addItem(new QualityOption(1,
                        prefs2.getRecordSampleValue(1.0f, 1, 0), 1, 2131952134));

                SourceMode topMode = new SourceMode("Top", 2, 2131952344, 2131952141, new int[]{2131952345}, false);
                topMode.fallbackMode = 1;

                topMode.addItem(new QualityOption(1,
                        prefs2.getRecordSampleValue(1.0f, 2, 0), 5, 2131952134));

                SourceMode stereoMode = new SourceMode("Stereo", 4099, 2131952481, 2131951828, new int[]{2131952342, 2131952343}, false);

                stereoMode.addItem(new QualityOption(1,
                        prefs2.getRecordSampleValue(1.0f, 4099, 0), 5, 2131952020));

                stereoMode.addItem(new QualityOption(1,
                        prefs2.getRecordSampleValue(1.0f, 4099, 1), 1, 2131952370));

                SourceMode mixedMode = new SourceMode("Stereo2", 4, 2131952481, 2131951828, new int[]{2131952334}, false);

                mixedMode.addItem(new QualityOption(2,
                        prefs2.getRecordSampleValue(1.0f, 4, 0), 0, 2131952134));

                SourceMode interviewMode = new SourceMode("Interview", 4101, 2131952335, 2131951828, new int[]{2131952336, 2131952337}, false);

                // Interview is the only mode built here that is marked selected.
                interviewMode.selected = true;

                interviewMode.addItem(new QualityOption(1,
                        prefs2.getRecordSampleValue(1.5f, 4101, 0), 5, 2131952344));

                interviewMode.addItem(new QualityOption(1,
                        prefs2.getRecordSampleValue(1.5f, 4101, 1), 1, 2131952331));

                int recorderApiLevel = Build.VERSION.SDK_INT;
                SourceMode bluetoothMode = new SourceMode("Bluetooth", 6, 2131952328, 2131952141, new int[]{2131952329, 2131952330}, true);

                bluetoothMode.addItem(new QualityOption(1,
                        prefs2.getRecordSampleValue(1.0f, 6, 0), 0, 2131952134));

                // Modes are added in this order: Bluetooth, then the five remote-submix modes when
                // the API level allows, then Default, Stereo, Stereo2, Interview, Top and Bottom.
                registry.addMode(bluetoothMode);

                // Below API level 29 the remote-submix modes are never built, so the registry
                // never holds ids 263, 264, 265, 269 or 270.
                if (recorderApiLevel >= 29) {
                    SourceMode remoteMode = new SourceMode("Remote_Submix", 263, 2131952338, 2131951828, new int[]{2131952339, 2131952340, 2131952341}, true);

                    remoteMode.addItem(new QualityOption(2,
                            prefs2.getRecordSampleValue(1.0f, 263, 0), 8, 2131952338));

                    // The combined remote modes use the longer constructor with two extra resource
                    // ids, and each gets two quality options, items 0 and 1.
                    SourceMode remoteMicMode = new SourceMode("Remote_Submix&Mic", 264, 2131951828, new int[]{2131952339, 2131952340, 2131952341}, true, 2131952338, 2131952134);
                    remoteMicMode.addItem(new QualityOption(1,
                            prefs2.getRecordSampleValue(1.0f, 264, 0), 0, 2131952134));

                    remoteMicMode.addItem(new QualityOption(1,
                            prefs2.getRecordSampleValue(1.0f, 264, 1), 8, 2131952338));

                    SourceMode remoteBluetoothMode = new SourceMode("Remote_Submix&Bluetooth", 265, 2131951828, new int[]{2131952329, 2131952339, 2131952340, 2131952341}, true, 2131952338, 2131952328);
                    remoteBluetoothMode.addItem(new QualityOption(1,
                            prefs2.getRecordSampleValue(1.0f, 265, 0), 0, 2131952134));

                    remoteBluetoothMode.addItem(new QualityOption(1,
                            prefs2.getRecordSampleValue(1.0f, 265, 1), 8, 2131952338));

                    SourceMode remoteTopMode = new SourceMode("Remote_Submix&Top", 269, 2131951828, new int[]{2131952339, 2131952340, 2131952341}, true, 2131952338, 2131952344);
                    remoteTopMode.addItem(new QualityOption(1,
                            prefs2.getRecordSampleValue(1.0f, 269, 0), 5, 2131952344));

                    remoteTopMode.addItem(new QualityOption(1,
                            prefs2.getRecordSampleValue(1.0f, 269, 1), 8, 2131952338));

                    SourceMode remoteBottomMode = new SourceMode("Remote_Submix&Bottom", 270, 2131951828, new int[]{2131952339, 2131952340, 2131952341}, true, 2131952338, 2131952331);
                    remoteBottomMode.addItem(new QualityOption(1,
                            prefs2.getRecordSampleValue(1.0f, 270, 0), 1, 2131952331));

                    remoteBottomMode.addItem(new QualityOption(1,
                            prefs2.getRecordSampleValue(1.0f, 270, 1), 8, 2131952338));
                    registry.addMode(remoteMode);
                    registry.addMode(remoteMicMode);
                    registry.addMode(remoteBluetoothMode);
                    registry.addMode(remoteTopMode);
                    registry.addMode(remoteBottomMode);
                }
                registry.addMode(defaultMode);
                registry.addMode(stereoMode);
                registry.addMode(mixedMode);
                registry.addMode(interviewMode);
                registry.addMode(topMode);
                registry.addMode(bottomMode);

                // The three stereo variants go straight into modesById under ids 15, 16 and 17
                // instead of through addMode.
                SourceMode s15 = new SourceMode("Top_Stereo", 15, 2131952344, 2131951828, new int[]{2131952345}, false);
                s15.addItem(new QualityOption(2,
                        prefs2.getRecordSampleValue(1.0f, 15, 0), 5, 2131952134));
                HashMap<Integer, SourceMode> modes = registry.modesById;
                modes.put(15, s15);
                SourceMode s16 = new SourceMode("Bottom_Stereo", 16, 2131952331, 2131951828, new int[]{2131952332}, false);
                s16.addItem(new QualityOption(2,
                        prefs2.getRecordSampleValue(1.0f, 16, 0), 1, 2131952134));
                modes.put(16, s16);
                SourceMode s17 = new SourceMode("Bluetooth_Stereo", 17, 2131952328, 2131951828, new int[]{2131952329, 2131952330}, true);
                s17.addItem(new QualityOption(2,
                        prefs2.getRecordSampleValue(1.0f, 17, 0), 0, 2131952134));
                modes.put(17, s17);
                // ready is set only after every mode is in place; queued actions are then handed
                // to the main thread, and nothing is posted when none are queued.
                registry.ready.set(true);
                if (!registry.pendingActions.isEmpty()) {
                    MainThread.mainHandler().post(new ActionRunnable(registry, 17));
                }
                return null;
            case 6:
                // Persist the entry list as a single delimited string.
                ArrayList entries = (ArrayList) obj;
                String path = RecorderStats.recorderInfoPath;
                StringBuilder sb = new StringBuilder();
                for (RecordingEntry entry : (ArrayList<RecordingEntry>) entries) {
                    // Each entry becomes path&&name&&start&&duration plus ",,", for example
                    // /a.mp3&&Take&&100&&5000,,.
                    sb.append(entry.file.getAbsolutePath())
                      .append("&&").append(entry.name).append("&&").append(entry.start).append("&&").append(entry.duration).append(",,");
                }
                int len = sb.length();
                // The trailing ",," is removed. An empty list writes an empty file, so no old entry
                // is left behind.
                if (len != 0) {
                    // Exactly two characters go: for one entry, "x&&n&&1&&2,," becomes
                    // "x&&n&&1&&2".
                    sb.delete(len - 2, len);
                }
                String data = sb.toString();
                AppUtils.writeStringToFile(new File(RecorderStats.recorderInfoPath), data, false);
                return null;
            default:
                // Collect the descriptors of the type parameter serializers.
                EnumValues self = (EnumValues) obj;

                // paramDescriptors stays null when there is no type info or no parameter
                // serializer array, and that null is passed on as is.
                ArrayList paramDescriptors = null;
                GenericTypeInfo reflection = self.typeInfo;
                if (reflection != null) {
                    SignalSource[] parameterSerializers = reflection.typeParametersSerializers();
                    if (parameterSerializers != null) {
                        // Descriptors are added in the same order as the serializers array.
                        paramDescriptors = new ArrayList(parameterSerializers.length);
                        for (SignalSource parameterSerializer : parameterSerializers) {

                            paramDescriptors.add(parameterSerializer.getDescriptor());
                        }
                    }
                }
                return SerializerFactory.toDescriptorArray(paramDescriptors);
        }
    }
}
