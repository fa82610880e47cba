/*
 * Serves as a two-slot holder whose untyped source and target fields take different roles,
 * depending on the constructor and the methods used. As a media-source and DRM listener, source is
 * a SourceHolder and target a PlaybackHolder. Each callback rewrites the window index and period
 * id through mapEventIds and, when that yields a pair, posts a task carrying it to the
 * PlaybackHolder's event handler. Other uses hold a Jackson TypeFactory with TypeBindings for
 * resolveType, a list of caption Formats with a TrackOutput array for createCaptionTracks,
 * feedback categories with a fallback name for getCategoryName, or a log level with a tag for
 * logInfo. Each method casts the fields to the types it expects, so calling it on a holder set up
 * for another role fails with a cast or null error.
 */
package app.audio;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import app.ads.DispatchRunnable2;
import app.ads.LoadErrorTask;
import app.ads.TaskDispatcher;
import androidx.media3.extractor.ts.TsPayloadReader.TrackIdGenerator;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;
import app.feedback.FeedbackCategory;
import com.fasterxml.jackson.databind.introspect.TypeResolutionContext;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.HandlerWrapper;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeBindings;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.welnedor.feedbacklib.R;
import com.tiktok.TikTokBusinessSdk;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class ShareDialogHolder implements MediaSourceEventListener, DrmSessionEventListener, TypeResolutionContext {
    public Object source;
    public Object target;

    /**
     * Stores both values as given; the listener, type-resolution and caption-track methods depend
     * on the caller pairing the right types here.
     */
    public ShareDialogHolder(Object source, Object target) {
        this.source = source;
        this.target = target;
    }

    /**
     * Builds one category per entry of the feedback_category string array and numbers ids from 1,
     * so the entry at index 0 gets id 1 and a three-entry array gives ids 1 to 3.
     */
    public ShareDialogHolder(Context context) {
        String[] stringArray = context.getResources().getStringArray(R.array.feedback_category);
        ArrayList<FeedbackCategory> arrayList = new ArrayList<>(stringArray.length);
        for (int i = 0; i < stringArray.length; i++) {
            FeedbackCategory category = new FeedbackCategory();
            category.id = i + 1;
            category.name = stringArray[i];
            arrayList.add(category);
        }
        this.source = arrayList;
        // getIdentifier returns 0 when the package has no app_name string resource, and the
        // fallback name then becomes the empty string instead of failing the lookup.
        int identifier = context.getResources().getIdentifier("app_name", "string", context.getPackageName());
        if (identifier == 0) {
            this.target = "";
        } else {
            this.target = context.getString(identifier);
        }
    }

    /**
     * Prefixes the tag once here, so every logInfo call writes under the prefixed tag; the level
     * decides which calls log at all.
     */
    public ShareDialogHolder(String tag, TikTokBusinessSdk.LogLevel level) {
        this.target = "TTSDK-".concat(tag);
        this.source = level;
    }

    /**
     * Leaves both fields null, so they have to be assigned before any method that dereferences
     * them is called.
     */
    public ShareDialogHolder() {
    }

    @Override
    public final void onDrmKeysLoaded(int windowIndex, MediaPeriodId periodId) {
        // A null result means the period is not one this source tracks, and the event is dropped
        // instead of forwarded.
        Pair pair = mapEventIds(windowIndex, periodId);
        if (pair != null) {
            HandlerWrapper handler = ((PlaybackHolder) this.target).eventHandler;
            DispatchRunnable2 task = new DispatchRunnable2(3, this, pair);
            // Posting defers delivery to the handler's looper, so the analytics side is notified
            // there and not on the thread that raised the event.
            handler.post(task);
        }
    }

    @Override
    public final void onLoadStarted(int windowIndex, MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData) {
        Pair pair = mapEventIds(windowIndex, periodId);
        if (pair != null) {
            HandlerWrapper handler = ((PlaybackHolder) this.target).eventHandler;
            // The load info and load data are captured with the mapped pair so that the posted
            // task has them when it runs.
            LoadStartedTask task = new LoadStartedTask(this, pair, loadInfo, loadData, 0);
            handler.post(task);
        }
    }

    @Override // TypeResolutionContext
    public final JavaType resolveType(Type type) {
        // Resolves the type against the stored bindings through Jackson's
        // TypeFactory.resolveMemberType, so type variables are read in the context those bindings
        // describe.
        return ((TypeFactory) this.source).resolveMemberType(type, (TypeBindings) this.target);
    }

    @Override
    public final void onDrmSessionManagerError(int windowIndex, MediaPeriodId periodId, Exception error) {
        Pair pair = mapEventIds(windowIndex, periodId);
        if (pair != null) {
            HandlerWrapper handler = ((PlaybackHolder) this.target).eventHandler;
            // The exception object is passed along as is, so the task reports the original error
            // after the hop to the handler.
            SessionErrorTask task = new SessionErrorTask(this, 0, pair, error);
            handler.post(task);
        }
    }

    @Override
    public final void onDrmSessionAcquired(int windowIndex, MediaPeriodId periodId, int state) {
        Pair pair = mapEventIds(windowIndex, periodId);
        if (pair != null) {
            HandlerWrapper handler = ((PlaybackHolder) this.target).eventHandler;
            // The session state integer is carried unchanged into the posted task.
            SessionAcquiredTask task = new SessionAcquiredTask(this, pair, state);
            handler.post(task);
        }
    }

    @Override
    public final void onLoadCompleted(int windowIndex, MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData) {
        Pair pair = mapEventIds(windowIndex, periodId);
        if (pair != null) {
            HandlerWrapper handler = ((PlaybackHolder) this.target).eventHandler;
            LoadCompletedTask task = new LoadCompletedTask(this, pair, loadInfo, loadData, 0);
            handler.post(task);
        }
    }

    @Override
    public final void onDrmKeysRestored(int windowIndex, MediaPeriodId periodId) {
        Pair pair = mapEventIds(windowIndex, periodId);
        if (pair != null) {
            HandlerWrapper handler = ((PlaybackHolder) this.target).eventHandler;
            TaskDispatcher task = new TaskDispatcher(1, this, pair);
            handler.post(task);
        }
    }

    @Override
    public final void onDrmKeysRemoved(int windowIndex, MediaPeriodId periodId) {
        Pair pair = mapEventIds(windowIndex, periodId);
        if (pair != null) {
            HandlerWrapper handler = ((PlaybackHolder) this.target).eventHandler;
            // Kind 0 of TaskRunnable unpacks this pair and calls onDrmKeysRemoved on the
            // PlaybackHolder's analytics collector.
            TaskRunnable taskRunnable = new TaskRunnable(0, this, pair);
            handler.post(taskRunnable);
        }
    }

    /**
     * Creates one closed-caption track output per slot of the target array and pairs slot i with
     * the Format at index i of the source list. The list therefore needs at least as many entries
     * as the array has slots, or List.get throws. Each pass advances the id generator before
     * asking it for the track id, then writes the created track back into its slot.
     */
    public final void createCaptionTracks(ExtractorOutput output, TrackIdGenerator idGenerator) {
        String str;
        int i = 0;
        while (true) {
            TrackOutput[] outputs = (TrackOutput[]) this.target;
            if (i >= outputs.length) {
                return;
            }
            idGenerator.generateNewId();
            TrackOutput track = output.track(idGenerator.getTrackId(), 3);
            Format format = (Format) ((List) this.source).get(i);
            String mimeType = format.sampleMimeType;
            boolean valid = true;
            // Only the CEA-608 and CEA-708 MIME strings count as valid; any other value, including
            // null, clears the flag that is passed with the message to k0_2.j.
            if (!"application/cea-608".equals(mimeType) && !"application/cea-708".equals(mimeType)) {
                valid = false;
            }
            androidx.transition.k0_2.j(valid, "Invalid closed caption MIME type provided: ".concat(String.valueOf(mimeType)));
            // An explicit format id wins; only a null id falls back to the generator's format id
            // for the id just generated.
            String formatId = format.id;
            if (formatId != null) {
                str = formatId;
            } else {
                str = idGenerator.getFormatId();
            }
            // The new format copies only the normalized MIME type, selection flags, language,
            // accessibility channel and initialization data from the input, plus the chosen id;
            // every other Format field keeps the builder's default.
            Format.Builder builder = new Format.Builder();
            builder.setId(str);
            builder.setSampleMimeType(MimeTypes.normalizeMimeType(mimeType));
            builder.setSelectionFlags(format.selectionFlags);
            builder.setLanguage(format.language);
            builder.setAccessibilityChannel(format.accessibilityChannel);
            builder.setInitializationData(format.initializationData);
            track.format(builder.build());
            outputs[i] = track;
            i++;
        }
    }

    /**
     * Translates an event from a child source's view into the parent's view. The window index is
     * shifted by windowIndexOffset, and a matching period id gets a uid that pairs the holder's
     * uid with the child's period uid. A period id matches when some entry in holder.periodIds has
     * the same windowSequenceNumber, and the first such entry ends the scan. For example,
     * windowIndex 2 with offset 3 and a matched id gives the pair (5, id with uid (holder.uid,
     * periodUid)).
     */
    public final Pair mapEventIds(int windowIndex, MediaPeriodId periodId) {
        MediaPeriodId mappedId;
        SourceHolder holder = (SourceHolder) this.source;
        if (periodId != null) {
            int i2 = 0;
            while (true) {
                if (i2 >= holder.periodIds.size()) {
                    mappedId = null;
                    break;
                } else if (((MediaPeriodId) holder.periodIds.get(i2)).windowSequenceNumber != periodId.windowSequenceNumber) {
                    i2++;
                } else {
                    Object uid = holder.uid;
                    int sharedIndex = PlaybackInfoHolder.sharedIndex;
                    mappedId = periodId.copyWithPeriodUid(Pair.create(uid, periodId.periodUid));
                    break;
                }
            }
            // Returning null here drops the event, because every caller forwards only non-null
            // pairs.
            if (mappedId == null) {
                return null;
            }
        } else {
            // A null period id is not looked up, so the event still passes with a shifted index
            // and a null id.
            mappedId = null;
        }
        return Pair.create(Integer.valueOf(windowIndex + ((SourceHolder) this.source).windowIndexOffset), mappedId);
    }

    /**
     * Scans the categories in order and returns the first name whose id equals i. With three
     * categories, i of 1 gives the first name, while 0 or 4 give the fallback app name or the
     * empty string.
     */
    public final String getCategoryName(int i) {
        for (FeedbackCategory category : (ArrayList<FeedbackCategory>) this.source) {
            if (i == category.id) {
                return category.name;
            }
        }
        return (String) this.target;
    }

    public final void logInfo(String str, Object... objArr) {
        TikTokBusinessSdk.LogLevel tikTokBusinessSdk$LogLevel = (TikTokBusinessSdk.LogLevel) this.source;
        TikTokBusinessSdk.LogLevel tikTokBusinessSdk$LogLevel2 = TikTokBusinessSdk.LogLevel.INFO;
        // Logs only when the stored level's ordinal is at INFO or later in the enum, so levels
        // declared before INFO silence this method.
        if (tikTokBusinessSdk$LogLevel.ordinal() >= tikTokBusinessSdk$LogLevel2.ordinal()) {
            // A null message is logged as the text null. String.format runs only when arguments
            // are given, so a message with a bare percent sign and no arguments is logged as
            // written.
            if (str == null) {
                str = "null";
            } else if (objArr.length != 0) {
                str = String.format(str, objArr);
            }
            // Long messages are logged in chunks of 1000 characters.
            if (str.length() > 1000) {
                Log.i((String) this.target, str.substring(0, 1000));
                // The remainder is passed without arguments, so text that is already formatted is
                // not formatted again. A 2500-character message logs as 1000, 1000 and 500
                // characters through two recursive calls.
                logInfo(str.substring(1000));
                return;
            }
            Log.i((String) this.target, str);
        }
    }

    @Override
    public final void onLoadCanceled(int windowIndex, MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData) {
        Pair pair = mapEventIds(windowIndex, periodId);
        if (pair != null) {
            HandlerWrapper handler = ((PlaybackHolder) this.target).eventHandler;
            LoadCanceledTask task = new LoadCanceledTask(this, pair, loadInfo, loadData, 0);
            handler.post(task);
        }
    }

    @Override
    public final void onLoadError(int windowIndex, MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData, IOException error, boolean flag) {
        Pair pair = mapEventIds(windowIndex, periodId);
        if (pair != null) {
            HandlerWrapper handler = ((PlaybackHolder) this.target).eventHandler;
            // The boolean received with the error is forwarded to the task along with the error
            // and the load details.
            LoadErrorTask task = new LoadErrorTask(this, pair, loadInfo, loadData, error, flag);
            handler.post(task);
        }
    }

    @Override
    public final void onDownstreamFormatChanged(int windowIndex, MediaPeriodId periodId, MediaLoadData loadData) {
        Pair pair = mapEventIds(windowIndex, periodId);
        if (pair != null) {
            HandlerWrapper handler = ((PlaybackHolder) this.target).eventHandler;
            FormatChangedTask task = new FormatChangedTask(this, 0, pair, loadData);
            handler.post(task);
        }
    }

    @Override
    public final void onDrmSessionReleased(int windowIndex, MediaPeriodId periodId) {
        Pair pair = mapEventIds(windowIndex, periodId);
        if (pair != null) {
            HandlerWrapper handler = ((PlaybackHolder) this.target).eventHandler;
            SessionReleasedTask task = new SessionReleasedTask(1, this, pair);
            handler.post(task);
        }
    }
}
