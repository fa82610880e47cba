/*
 * Builds and posts the app's two ongoing notifications: a progress entry for STT data sync, and
 * the recording notification that puts the given service in the foreground. The constructor
 * registers both channels on API 26+, and the builders refer to them by id. The recording
 * notification's buttons and its delete action are PendingIntents from createActionIntent, each an
 * intent to AudioRecorderService carrying an action_key code. lastWhenTimes keeps the first
 * display time so that rebuilt recording notifications keep the same timestamp.
 */
package app.media;


import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.SparseLongArray;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import app.compat.AndroidCompat;

import com.ironsource.adqualitysdk.sdk.R;
import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.service.AudioRecorderService;

import servicecompat.ForegroundCompat;

/**
 * Manages the recording and STT sync notifications.
 */
public final class NotificationHelper {
    public final NotificationManager manager;

    /**
     * Maps a notification key to the time it was first shown; key 1 belongs to the recording
     * notification and is reused as its setWhen value.
     */
    public final SparseLongArray lastWhenTimes;

    public NotificationHelper() {
        this.manager = (NotificationManager) App.appContext.getSystemService("notification");
        if (Build.VERSION.SDK_INT >= 26) {
            // Both channels use low importance and turn off lights, badges, vibration and sound,
            // so updates to an ongoing notification stay quiet.
            NotificationChannel recordChannel = new NotificationChannel("srr_recorder",
                    App.appContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            recordChannel.setDescription(App.appContext.getString(2131952414));
            recordChannel.enableLights(false);
            recordChannel.setShowBadge(false);
            recordChannel.enableVibration(false);
            recordChannel.setSound(null, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            manager.createNotificationChannel(recordChannel);

            NotificationChannel syncChannel = new NotificationChannel("stt_data_sync",
                    App.appContext.getString(2131951949), NotificationManager.IMPORTANCE_LOW);
            syncChannel.setDescription(App.appContext.getString(2131951949));
            syncChannel.enableLights(false);
            syncChannel.setShowBadge(false);
            syncChannel.enableVibration(false);
            syncChannel.setSound(null, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            manager.createNotificationChannel(syncChannel);
        }
        this.lastWhenTimes = new SparseLongArray();
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public final void showSttSyncNotification(int progress, String message, boolean indeterminate) {
        // From API 26 the entry is always posted; on older releases it is skipped when the user
        // has turned this app's notifications off.
        if (Build.VERSION.SDK_INT >= 26 || isNotificationEnabled(App.appContext)) {
            Context context = App.appContext;
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // Flag values differ by whether a launch intent exists and by API 31+; when the
            // package has no launch intent, an empty Intent is wrapped instead so getActivity
            // still gets a non-null intent.
            int flags = 134217728;
            if (intent != null) {
                intent.setFlags(536870912);
                if (Build.VERSION.SDK_INT >= 31) {
                    flags = 67108864;
                }
            } else {
                intent = new Intent();
                if (Build.VERSION.SDK_INT >= 31) {
                    flags = 33554432;
                }
            }
            // Fixed request code so the entry can be updated in place as STT progresses.
            PendingIntent sttPendingIntent = PendingIntent.getActivity(context, 3, intent, flags);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "stt_data_sync");
            builder.setSmallIcon(2131231304);
            builder.setContentTitle(App.appContext.getString(R.string.app_name));
            builder.setContentText(message);
            // Progress is measured out of 100, so callers pass a percentage; setOnlyAlertOnce
            // below keeps each update from alerting again.
            builder.setProgress(100, progress, indeterminate);
            builder.setOnlyAlertOnce(true);
            builder.setOngoing(true);
            builder.setAutoCancel(false);
            builder.setSilent(false);
            builder.setContentIntent(sttPendingIntent);
            Notification notification = builder.build();
            // Fixed tag and id: each call overwrites the same notification entry.
            manager.notify("stt_data_sync", 3, notification);
        }
    }

    public final void showRecordingNotification(Service service, boolean isForeground, boolean forceShow, boolean useFgCompat, Intent originalIntent) {
        // forceShow posts even when notifications are off on pre-26 devices; when the check fails,
        // nothing is built and startForeground is not called either.
        if (forceShow || Build.VERSION.SDK_INT >= 26 || isNotificationEnabled(service)) {
            Context appContext = App.appContext;
            // Request code 1 wraps the caller's original intent so that tapping the notification
            // reopens it; the API 31 branch picks a different flag value.
            PendingIntent contentIntent = PendingIntent.getActivity(appContext, 1, originalIntent, Build.VERSION.SDK_INT >= 31 ? 33554432 : 134217728);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(service, "srr_recorder");
            builder.setSmallIcon(2131231304);
            builder.setLargeIcon(BitmapFactory.decodeResource(service.getResources(), 2131755009));
            // The first build stores the current time under key 1; later rebuilds reuse it, so the
            // displayed start time doesn't move.
            long time = lastWhenTimes.get(1, -1);
            if (time < 0) {
                time = System.currentTimeMillis();
                lastWhenTimes.put(1, time);
            }
            builder.setWhen(time);
            builder.setOnlyAlertOnce(true);
            builder.setOngoing(true);
            String title;
            String description;
            int iconRes;
            // Setup StatusBar ContentText
            if (isForeground) {
                title = appContext.getString(2131951688);
                description = appContext.getString(2131952261);
                iconRes = 2131231174;
            } else {
                title = appContext.getString(2131952319);
                description = appContext.getString(2131952368);
                iconRes = 2131231251;
            }
            builder.setAutoCancel(false);
            
            builder.setSilent(false);

            builder.setContentIntent(contentIntent);
            builder.setContentTitle(App.appContext.getString(R.string.app_name));
            builder.setContentText(title);
            // Action codes 2, 5 and 3 back the three buttons, and code 6 is sent when the
            // notification is swiped away; each is delivered to AudioRecorderService in the
            // action_key extra.
            PendingIntent startStopPendingIntent = createActionIntent(2);
            builder.addAction(iconRes, description, startStopPendingIntent);

            String exitDesc = appContext.getString(2131952055);
            PendingIntent exitPendingIntent = createActionIntent(5);
            builder.addAction(2131231140, exitDesc, exitPendingIntent);
            
            String endDec = appContext.getString(2131952374);
            PendingIntent endPendingIntent = createActionIntent(3);
            builder.addAction(2131231628, endDec, endPendingIntent);

            PendingIntent dismissPendingIntent = createActionIntent(6);
            builder.setDeleteIntent(dismissPendingIntent);
            // Asks the system to show the notification immediately instead of allowing the
            // foreground-service display delay.
            builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE);

            Notification notification = builder.build();
            // On API 30+ the start goes through one of two compatibility helpers, chosen by
            // useFgCompat; older releases call startForeground directly with id 1.
            if (useFgCompat && Build.VERSION.SDK_INT >= 30) {
                ForegroundCompat.startForeground(service, notification);
            } else if (Build.VERSION.SDK_INT >= 30) {
                AndroidCompat.startForegroundCompat(service, notification);
            } else {
                service.startForeground(1, notification);
            }
        }
    }

    /**
     * Each action uses its code as the request code, because PendingIntents whose intents differ
     * only in extras would otherwise collapse into one, and every button would send the same
     * action_key.
     */
    public static PendingIntent createActionIntent(int actionCode) {
        Intent intent = new Intent(App.appContext, AudioRecorderService.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("action_key", actionCode);
        // API 31+ needs an explicit mutability flag, so FLAG_MUTABLE is used there; older releases
        // use FLAG_UPDATE_CURRENT.
        int flags = Build.VERSION.SDK_INT >= 31
                ? PendingIntent.FLAG_MUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT;
        return PendingIntent.getService(App.appContext, actionCode, intent, flags);
    }

    public static void openNotificationSettings(FragmentActivity activity, int requestCode) {
        // Sends the package both as the API 26 extra and as app_package/app_uid extras for
        // settings screens that read the older keys; the result comes back to the activity under
        // requestCode.
        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra(":settings:show_fragment", "com.android.settings.notification.AppNotificationSettings");
        if (Build.VERSION.SDK_INT >= 26) {
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
        }
        intent.putExtra("app_package", activity.getPackageName());
        intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        activity.startActivityForResult(intent, requestCode);
    }
}
