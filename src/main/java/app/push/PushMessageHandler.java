/*
 * Receives push messages, decides whether to show them as notifications, and keeps them in the
 * push_data table so they can be reloaded. dispatchMessage hands a message to AdtsScanner's
 * pending queue and handler. shouldShow applies an optional daily time window and starts the
 * notification through loadIconThen, which takes the icon from imageCache or a DownloadThread
 * before calling PushNotifier. runDbOperation inserts, deletes or updates rows by type; op 1
 * reloads every row, drops expired messages and dispatches the rest again. Nothing here assigns
 * the fields, so callers must set them first.
 */
package app.push;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.icu.util.Calendar;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.view.o3_2;
import androidx.viewpager.widget.g_2;

import com.welnedor.push.data.PushMessage;

import scanner.AdtsScanner;
import holder.FragmentHolder;
import cache.SizedCache;
import app.credential.MeasurementCompat;
import app.push2.PushNotifier;
import app.spans.PushClickHandler;
import singleton.AppSingleton;
import push.model.PushBean;
import prinotix.PushMessageDb;
import app.message.MessageInfo;
import app.message.PushPayload;
import app.imagecache.DownloadThread;
import app.imagecache.NotificationSettings;
import app.imagecache.PendingHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.json.JSONObject;

import app.viewmodel.d_2;

public final class PushMessageHandler
{
    /**
     * Its c field is used as a SizedCache of icon bitmaps keyed by URL.
     */
    public g_2 imageCache;
    public MeasurementCompat notifier;
    /**
     * Its manager cancels the notifications of expired messages during reload.
     */
    public NotificationSettings dispatcher;
    /**
     * Holds reloaded live messages, keyed by their stored type; expired messages are removed from
     * it.
     */
    public HashMap pendingMessages;
    public PushClickHandler sender;
    public FragmentHolder store;


    public PushMessageHandler()
    {
    }

    public final void dispatchMessage(d_2 provider)
    {
        PushMessage message = (PushMessage) provider.a;
        if(message == null)
            return;

        Log.e("SPush", (new StringBuilder("MessageHandler dealMessage messageInfo=")).append((MessageInfo) provider.c).toString());

        // The shared queue and handler are created lazily; each call adds this handler to the
        // queue once and sends one what=5 message carrying the PushMessage.
        if(AdtsScanner.pendingQueue == null)
            AdtsScanner.pendingQueue = new Vector();

        AdtsScanner.pendingQueue.add(this);
        if(AdtsScanner.handler == null)
            AdtsScanner.handler = new PendingHandler(Looper.getMainLooper());
        Message.obtain(AdtsScanner.handler, 5, message).sendToTarget();
    }

    public final boolean shouldShow(d_2 pending)
    {
        PushPayload payload = (PushPayload) pending.b;
        if(payload == null)
            return false;

        AppSingleton appSingleton = AppSingleton.getInstance();
        // The window applies only when AppSingleton.version is 0 or less and both duration and
        // startPoint are positive; otherwise the message is shown at once.
        if(appSingleton.version <= 0 && payload.duration > 0 && payload.startPoint > 0)
        {
            Log.e("SPush", "MessageHandler check show time");
            int millisInDay = Calendar.getInstance().get(Calendar.MILLISECONDS_IN_DAY);
            int startPoint = payload.startPoint;
            int duration = payload.duration;
            Log.e("SPush", (new StringBuilder("MessageHandler startPoint=")).append(startPoint).append(", duration=").append(duration).append(", milliseconds_in_day=").append(millisInDay).toString());
            // Example: startPoint 32400000 (09:00 local) and duration 3600000 give a window ending
            // at 36000000. At 09:30, millisInDay is 34200000, so the message is shown. At 11:00 it
            // is 39600000, so it is not. Both ends count as inside.
            if(millisInDay < startPoint || millisInDay > startPoint + duration)
            {
                // Outside the window the icon is still loaded, but with no notifier, so nothing is
                // shown and pending.b stays set for a later check.
                loadIconThen(payload, null);
                return false;
            }
        }
        int messageId = ((MessageInfo)pending.c).id;
        loadIconThen(payload, new PushNotifier(this, (PushMessage)pending.a, messageId, payload));
        // Clearing the payload makes any later shouldShow on the same object return false, so the
        // message is shown only once.
        pending.b = null;
        return true;
    }

    public final void loadIconThen(PushPayload payload, PushNotifier pushNotifier)
    {
        Bitmap bitmap;
        g_2 imageCache = null;
        String iconUrl = null;
        // Only style 2 with a non-empty imageUrl uses an icon; any other case shows the
        // notification with a null bitmap.
        if(payload.style == 2)
        {
            iconUrl = payload.imageUrl;
            if(TextUtils.isEmpty(iconUrl))
                iconUrl = null;
        }
        if(iconUrl == null)
        {
            if(pushNotifier != null)
                pushNotifier.showNotification(null);
            return;
        }

        imageCache = this.imageCache;
        if(TextUtils.isEmpty(iconUrl))
        {
            if(pushNotifier != null)
                pushNotifier.showNotification(null);
            return;
        }

        // Taking the bitmap out with remove returns it; the else branch then puts it back.
        bitmap = (Bitmap)((SizedCache) imageCache.c).remove(iconUrl);
        // On a miss the thread gets the cache, the URL and the notifier, which is null when the
        // icon is only being preloaded.
        if(bitmap == null)
        {
            (new DownloadThread(imageCache, iconUrl, pushNotifier)).start();
        }
        else
        { // put the cached icon back so it stays available
            ((SizedCache) imageCache.c).put(iconUrl, bitmap);
            if(pushNotifier != null)
                pushNotifier.showNotification(bitmap);
        }
    }

    public final void runDbOperation(int op, Object obj)
    {
        Log.e("SPush", (new StringBuilder("MessageHandler run what=")).append(op).append(", thread=").append(Thread.currentThread().getName()).append(", obj=").append(obj).toString());
        // Ops 2, 3 and 4 each open the writable database, change rows and close it. Op 1 leaves
        // the switch and runs the reload below. Any other op returns without work.
        switch(op)
        {
        default:
            return;

        case 2:
            PushBean insertBean = (PushBean)obj;
            FragmentHolder.prepare();
            SQLiteDatabase insertDb = PushMessageDb.getInstance().getWritableDatabase();
            ContentValues contentvalues = new ContentValues(2);
            contentvalues.put("type", insertBean.type);
            contentvalues.put("content", insertBean.content);
            // A conflicting row is replaced instead of failing the insert.
            insertDb.insertWithOnConflict("push_data", null, contentvalues, SQLiteDatabase.CONFLICT_REPLACE);
            contentvalues.clear();
            insertDb.close();
            return;

        case 3:
            PushBean deleteBean = (PushBean)obj;
            FragmentHolder.prepare();
            // A null bean or a null type ends the delete after prepare, before any database is
            // opened.
            if(deleteBean == null)
                return;

            String deleteType = deleteBean.type;
            if(deleteType == null)
                return;

            SQLiteDatabase deleteDb = PushMessageDb.getInstance().getWritableDatabase();
            deleteDb.delete("push_data", "type = ?", new String[] {
                deleteType
            });
            deleteDb.close();
            return;

        case 4:
            PushBean updateBean = (PushBean)obj;
            FragmentHolder.prepare();
            SQLiteDatabase updateDb = PushMessageDb.getInstance().getWritableDatabase();
            ContentValues contentvalues1 = new ContentValues(1);
            // Only content changes, on rows matched by type; no row is added when none matches.
            contentvalues1.put("content", updateBean.content);
            updateDb.update("push_data", contentvalues1, "type = ?", new String[] {
                updateBean.type
            });
            contentvalues1.clear();
            updateDb.close();
            return;

        case 1:
            FragmentHolder.prepare();
            break;
        }
        // Reload stored messages: expired ones are removed, the others are dispatched again
        ArrayList results = new ArrayList();
        SQLiteDatabase readDb = PushMessageDb.getInstance().getReadableDatabase();
        Cursor cursor;
        PushBean readBean;
        // Reads every column of every row; a missing column leaves that field null.
        for(cursor = readDb.query("push_data", null, null, new String[0], null, null, null); cursor.moveToNext(); results.add(readBean))
        {
            readBean = new PushBean();
            int typeIndex = cursor.getColumnIndex("type");
            readBean.type = typeIndex == -1 ? null : cursor.getString(typeIndex);
            int contentIndex = cursor.getColumnIndex("content");
            readBean.content = contentIndex == -1 ? null : cursor.getString(contentIndex);
        }

        cursor.close();
        readDb.close();
        if(results.isEmpty())
            return;

        for(Iterator iterator = results.iterator(); iterator.hasNext();)
        {
            PushBean storedBean = (PushBean)iterator.next();
            String content = storedBean.content;
            HashMap map;
            try
            {
                map = new HashMap();
                // Each top-level value is read with getString into a flat map; any parse failure
                // sets map to null, which is still passed to o3_2.m.
                JSONObject jsonObject = new JSONObject(content);
                Iterator keys = jsonObject.keys();
                while(keys.hasNext())
                {
                    String key = (String)keys.next();
                    map.put(key, jsonObject.getString(key));
                }
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
                map = null;
            }

            // A null result skips the row without deleting it.
            d_2 messageInfo = o3_2.m(map);
            if(messageInfo == null)
                continue;

            long expirePoint = ((MessageInfo)messageInfo.c).expirePoint;
            // An expirePoint of 0 or less never expires; a positive one expires once the current
            // epoch milliseconds exceed it.
            boolean expired = expirePoint > 0L && System.currentTimeMillis() > expirePoint;

            if(expired)
            {
                MessageInfo info = (MessageInfo)messageInfo.c;
                String type = info.type;
                // For an expired message, the entry is dropped, its notification id is cancelled,
                // and a what=3 request is posted with a bean that carries only the type, which is
                // all the delete case reads.
                pendingMessages.remove(type);
                dispatcher.manager.cancel(info.id);
                PushBean expiredBean = new PushBean();
                expiredBean.type = type;
                AdtsScanner.post(this, 3, expiredBean);
            } else
            {
                // Each live row is registered under its stored type, then dispatched and checked
                // against the time window like a new message.
                pendingMessages.put(storedBean.type, messageInfo);
                dispatchMessage(messageInfo);
                shouldShow(messageInfo);
            }
        }

    }
}
