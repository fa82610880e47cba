/*
 * Runs one of four background jobs, chosen by kind, against the object given as target. Kind 0
 * derives a short language code from the current recognizer. Kind 1 scans media into a
 * MediaScanner and publishes the sorted items. Kind 2 loads key/value pairs from an XML resource
 * into a token's map. Any other kind requests audio focus for a video view. The target must match
 * the type that its kind casts to.
 */
package app.recorder.stt2;

import android.content.Context;
import android.database.Cursor;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.helper.data.SourceItem;
import com.solvavan.superrecorder.view.videoview.CommonVideoView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.audio2.TextResult;
import app.core2.RecognizerManager;
import app.core2.SttConfig;
import media.scan.MediaScanner;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import dictionary.AccessToken2;

import functions.ResultSupplier;

import sort.ItemComparator;

public final class BackgroundTask implements ResultSupplier {
    public final int kind;
    public final Object target;

    /**
     * The constructor takes target first and kind second.
     */
    public BackgroundTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                RecordingListFragment owner = (RecordingListFragment) target;
                owner.getClass();
                // Uses the recognizer fetched with argument 1. A null config leads to an empty
                // result.
                SttConfig config = RecognizerManager.getInstance().getRecognizer(1, null);
                String language = config == null ? "" : config.getLanguage();
                if (TextUtils.isEmpty(language)) return "";
                int dash = language.indexOf("-");
                // Keeps the part before the first dash. For example, "en-US" becomes "en", and
                // "fr" has no dash and is returned whole.
                if (dash == -1) return language;
                return language.substring(0, dash);
            }
            case 1: {
                MediaScanner scanner = (MediaScanner) target;
                String folderName = scanner.getFolderName();
                ArrayList items = scanner.mediaItems;
                TextResult result = new TextResult();
                result.text = folderName;
                result.segments = items;
                result.success = scanner.isHidden();
                // The folder summary is added only when folders is still empty, so repeated scans
                // do not duplicate it.
                if (scanner.folders.isEmpty()) {
                    scanner.folders.add(result);
                }
                Context appCtx = App.appContext.getApplicationContext();
                Uri contentUri = scanner.getContentUri();
                // Rows come back sorted by date_modified ascending. The loop below starts at the
                // last row and steps backwards, so newer files are handled first.
                Cursor cursor = appCtx.getContentResolver().query(contentUri, null, null, null, "date_modified");
                if (cursor == null) {
                    if (cursor != null) {
                        cursor.close();
                    }
                } else {
                    try {
                        cursor.moveToLast();
                        while (!cursor.isBeforeFirst()) {
                            String path = null;
                            try {
                                path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                            } catch (Exception e) {
                                // a row without a readable path is skipped
                            }
                            if (path != null) {
                                File file = new File(path);
                                // Missing files and files of 50 bytes or less are skipped, as are
                                // names whose lowercased extension is not supported.
                                if (file.exists() && file.length() > 50L) {
                                    String name = file.getName().toLowerCase();
                                    boolean isSupported = scanner.isSupportedExtension(name);
                                    if (isSupported) {
                                        SourceItem item = scanner.scanFile(file);
                                        if (item != null) {
                                            // Duration is set only when the query returns a
                                            // duration column. The _id column must exist, or the
                                            // enclosing try closes the cursor and rethrows.
                                            int durIndex = cursor.getColumnIndex("duration");
                                            if (durIndex != -1) {
                                                item.duration = cursor.getInt(durIndex);
                                            }
                                            item.mediaId = String.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                                        }
                                    }
                                }
                            }
                            cursor.moveToPrevious();
                        }
                    } catch (Throwable th) {
                        try {
                            cursor.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    cursor.close();
                }
                List exts = scanner.getSupportedExtensions();
                if (exts != null) {
                    for (File dir : (List<File>) exts) {
                        // Each returned File is rescanned as a directory path with argument 3.
                        scanner.scanDirectory(3, dir.getAbsolutePath());
                    }
                }
                // Sorts while holding the list's own monitor so other code synchronizing on
                // mediaItems does not see it mid-sort.
                synchronized (scanner.mediaItems) {
                    Collections.sort(scanner.mediaItems, new ItemComparator(1));
                }
                // The flags are flipped only after sorting, so anything that sees scanned as true
                // finds the items already ordered.
                scanner.scanning.set(false);
                scanner.scanned.set(true);
                // Posts a new ArrayList copy rather than the live list, so later changes to
                // mediaItems do not alter what was published.
                scanner.results.postValue(new ArrayList<>(scanner.mediaItems));
                return null;
            }
            case 2: {
                AccessToken2 token = (AccessToken2) target;
                token.getClass();
                try {
                    XmlPullParser parser = App.appContext.getResources().getXml(token.xmlResId);
                    // Event 1 is END_DOCUMENT and 2 is START_TAG, so the loop visits every start
                    // tag until the document ends.
                    for (int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
                        if (eventType == 2 && "entry".equals(parser.getName())) {
                            // This relies on a fixed event order after each entry tag: the key is
                            // the text of its first child, and the value is the text of its
                            // second. Any extra event between tags would read the wrong node.
                            parser.next();
                            parser.next();
                            String key = parser.getText();
                            parser.next();
                            parser.next();
                            parser.next();
                            String value = parser.getText();
                            ((HashMap) token.entries).put(key, value);
                        }
                    }
                    return null;
                } catch (XmlPullParserException e2) {
                    e2.printStackTrace();
                    return null;
                } catch (IOException e3) {
                    e3.printStackTrace();
                    return null;
                }
            }
            default: {
                CommonVideoView view = (CommonVideoView) target;
                AudioManager am = view.audioManager;
                // Without an AudioManager no handler is created and focus is not requested.
                if (am != null) {
                    view.focusHandler = new video.player.AudioFocusHandler(view);
                    // API 26 and later need an AudioFocusRequest, which is kept on the view
                    // together with the handler.
                    if (Build.VERSION.SDK_INT >= 26) {
                        AudioFocusRequest.Builder req = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
                        req.setOnAudioFocusChangeListener(view.focusHandler);
                        view.focusRequest = req.build();
                        view.audioManager.requestAudioFocus(view.focusRequest);
                    } else {
                        // 3 is AudioManager.STREAM_MUSIC and 1 is AUDIOFOCUS_GAIN, which matches
                        // the gain type used in the newer branch.
                        view.audioManager.requestAudioFocus(view.focusHandler, 3, 1);
                    }
                }
                return null;
            }
        }
    }
}
