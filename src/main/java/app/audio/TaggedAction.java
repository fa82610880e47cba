/*
 * Implements many single-method callback interfaces in one class, and each method casts the stored
 * target to the type it expects and mostly hands the work to it. taskId chooses between two routes
 * only in apply and onActivityResult, and the other methods ignore it. A caller must therefore
 * pair each interface it uses with a target of the matching type, or the cast throws
 * ClassCastException when the method is called.
 */
package app.audio;

import android.content.Intent;
import android.graphics.Canvas;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.core.view.WindowInsetsCompat;

import com.applovin.impl.j5_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.ObjectConstructor;
import com.microsoft.identity.common.internal.broker.InstallCertActivityLauncher;
import com.solvavan.superrecorder.activity.MixAudioActivity;
import com.solvavan.superrecorder.activity.SetVolumeActivity;
import com.solvavan.superrecorder.helper.data.SourceItem;
import com.solvavan.superrecorder.view.TextSeekBar;
import com.vungle.ads.internal.ui.AdActivity;

import java.util.ArrayList;
import java.util.Locale;

import app.audio4.AudioEditTask;
import app.audio4.ProgressListener;
import app.function.Function;
import app.launch.ViewCallback;
import androidx.media3.common.Player;
import app.push2.ValueCallback;
import app.ui.result.TextSeekFormatter;

public final class TaggedAction implements androidx.activity.result.ActivityResultCallback, ValueCallback, Function, CanvasCompat.CanvasOperation, Continuation, ObjectConstructor, ViewCallback, TextSeekFormatter, ProgressListener, androidx.core.view.OnApplyWindowInsetsListener {
    public final int taskId;
    public final Object target;

    public TaggedAction(Object object, int taskId) {
        this.taskId = taskId;
        this.target = object;
    }

    @Override
    public final Object apply(Object o) {
        // Only taskId 1 is singled out; every other value, including 0, takes the
        // AppLovinNativeAdImpl route.
        switch (this.taskId) {
            case 1:
                return com.applovin.impl.sdk.ad.b_2.u((com.applovin.impl.sdk.ad.b_2) this.target, (j5_2) o);
            default:
                return AppLovinNativeAdImpl.f((AppLovinNativeAdImpl) this.target, (j5_2) o);
        }
    }

    @Override
    public final void run(Canvas canvas) {
        // The layout's own super.dispatchDraw is protected; the layout's private operation for it
        // (javac's lambda for super::dispatchDraw) makes that call, so it is called by reflection.
        // draw would run dispatchDraw, and so the clip operation, again.
        try {
            java.lang.reflect.Method superDispatchDraw = MaskableFrameLayout.class.getDeclaredMethod("lambda$dispatchDraw$1", Canvas.class);
            // setAccessible is needed because the method is private. Invoking it on a target that
            // is not a MaskableFrameLayout throws IllegalArgumentException.
            superDispatchDraw.setAccessible(true);
            superDispatchDraw.invoke(this.target, canvas);
        } catch (ReflectiveOperationException e) {
            // Reflection failures, such as the method not being found, are rethrown unchecked
            // because run cannot declare checked exceptions.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Object then(Task task) {
        return SessionReportingCoordinator.a((SessionReportingCoordinator) this.target, task);
    }

    @Override
    public final Object construct() {
        try {
            // UnsafeAllocator creates the instance without running any constructor, so its fields
            // keep their default values.
            return UnsafeAllocator.INSTANCE.newInstance((Class) this.target);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + this.target, e);
        }
    }

    @Override
    public final void onActivityResult(Object o) {
        ArrayList arrayList;
        Intent intent;
        // The default label is written first but matches every value except 6, and taskId 6 goes
        // to InstallCertActivityLauncher instead.
        switch (this.taskId) {
            default:
                MixAudioActivity mixAudioActivity = (MixAudioActivity) this.target;
                ActivityResult activityResult = (ActivityResult) o;
                int defaultMode = MixAudioActivity.DEFAULT_MODE;
                mixAudioActivity.getClass();
                // -1 is Activity.RESULT_OK; any other result code, such as a cancel, does nothing.
                if (activityResult.getResultCode() == -1) {
                    intent = activityResult.getData();
                    // A missing intent and a missing k_data extra both become an empty list, so
                    // the isEmpty check below handles them the same way.
                    if (intent == null) {
                        arrayList = new ArrayList();
                    } else {
                        arrayList = intent.getParcelableArrayListExtra("k_data");
                    }

                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    if (!arrayList.isEmpty()) {
                        // Only the first returned SourceItem's path is previewed; any others are
                        // ignored.
                        mixAudioActivity.showPreview(((SourceItem) arrayList.get(0)).path);
                    }
                }
                break;
            case 6:
                InstallCertActivityLauncher.y((InstallCertActivityLauncher) this.target, (ActivityResult) o);
                break;
        }
    }

    @Override
    public final void invoke(Object o) {
        Player.Listener listener = (Player.Listener) o;
        PlaybackInfo tlsContextMatchOptionsBuilder = (PlaybackInfo) this.target;

        // The loading flag is reported through both the older onLoadingChanged and the newer
        // onIsLoadingChanged, so listeners that override either one receive it.
        listener.onLoadingChanged(tlsContextMatchOptionsBuilder.loading);
        listener.onIsLoadingChanged(tlsContextMatchOptionsBuilder.loading);
    }

    @Override
    public final String formatValue(TextSeekBar textSeekBar, int progress) {
        final SetVolumeActivity activity = (SetVolumeActivity) target;

        // The seek bar's middle position means 0 dB; each step is half a decibel
        int volume = 50 * (progress - (textSeekBar.getMax() / 2));

        // Formatting has side effects: each label update also applies the gain to the player and
        // stores the level. Example: with max 40 and progress 23, volume is 50*(23-20)=150,
        // volumeLevel is 1.5 and the label is "+1.5 dB"; progress 18 gives -100 and "-1.0 dB".
        // getMax()/2 rounds down, so with an odd max the zero point is the lower of the two centre
        // positions.
        activity.audioPlayer.setTargetGain(volume);
        activity.volumeLevel = (volume / 100f);
        // The sign is written by hand and only the magnitude is formatted, so the label always has
        // an explicit + or -, and zero shows as "+0.0 dB".
        if (activity.volumeLevel < 0) {
            return String.format(Locale.getDefault(), "-%.1f dB", -activity.volumeLevel);
        }
        return String.format(Locale.getDefault(), "+%.1f dB", activity.volumeLevel);
    }

    @Override
    public final void onProgress(final int n) {
        AudioEditTask task;
        String concat;
        task = (AudioEditTask) this.target;
        // getClass() throws NullPointerException here if no task was given.
        task.getClass();
        // Values of 100 or more update nothing, so the dialog keeps the last text shown below 100.
        if (n < 100) {
            concat = androidx.fragment.app.y_2.i(n, "%");
            task.owner.getProgressDialog().setValueText(concat);
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return AdActivity.a((AdActivity) this.target, view, insets);
    }
}
