/*
 * Message handler that copies an image from a content URI into a time-named JPEG under the app
 * root's pictures folder, then reports the path. Message 1 carries the Uri in obj and does the
 * copy. On success it posts message 2 with the path through MainThread, and message 2 passes that
 * path to the listener. The listener is therefore called only through that second message, never
 * directly from the copy step.
 */
package app.image2;

import android.app.Activity;
import android.content.ContentResolver;
import android.net.Uri;

import settings.AppEnvironment;
import app.net.MainThread;
import app.net.MessageCallback;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class ImageSaver implements MessageCallback {
    public final Activity activity;
    public ImageSaveCallback listener;


    public ImageSaver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMessage(int msg, int arg0, int arg1, Object obj) {
        if (msg == 1) {
            File saveFile = new File(AppEnvironment.getInstance().getRootDir(),
                    "pictures/" + System.currentTimeMillis() + ".jpg");
            File saveDir = saveFile.getParentFile();
            if (saveDir == null) return;
            // mkdirs is tried twice before giving up; if the folder is still missing after both
            // tries, nothing is saved and no callback follows.
            if (!saveDir.exists()) {
                if (!saveDir.mkdirs()) {
                    if (!saveDir.mkdirs()) {
                        return;
                    }
                }
            }

            Uri uri = (Uri) obj;
            ContentResolver resolver = activity.getContentResolver();
            InputStream inputStream = null;
            FileOutputStream fos = null;
            BufferedOutputStream bos = null;
            try {
                inputStream = resolver.openInputStream(uri);
                // A null stream skips the save, and no callback follows.
                if (inputStream != null) {
                    fos = new FileOutputStream(saveFile);
                    bos = new BufferedOutputStream(fos);
                    byte[] buffer = new byte[1024 * 512];
                    int len;
                    while ((len = inputStream.read(buffer)) != -1) {
                        bos.write(buffer, 0, len);
                    }
                    bos.flush();
                    fos.close();
                    bos.close();
                    inputStream.close();

                    // Message 2 is posted back to this handler, which then notifies the listener.
                    MainThread.post(this, 2, saveFile.getAbsolutePath());
                }
            } catch (Exception e) {
                // Any failure during the copy means message 2 is never posted, so the listener
                // hears nothing.
                e.printStackTrace();
            }
        } else if (msg == 2) {
            // The listener is optional; with none set, the saved path is simply dropped.
            if (listener != null) {
                listener.onImageSaved((String) obj);
            }
        }
    }

}
