/*
 * Implements several unrelated callbacks in one class, with mode choosing the role and the type of
 * target: a keyword trie, type-mapping lookups, card view sizing and background, coordinator
 * layout insets, mediation init, a big-endian byte reader over a ByteBuffer, image model loader
 * factories, JSON object reference lookup, audio conversion callbacks and model download
 * completion. Each constructor fixes mode and target, so a method works only when the instance was
 * built with the matching target type; otherwise its cast throws ClassCastException. Card methods
 * read the f_2 held in the card's a field, and i, t, a and h end by calling q to resize the card.
 */
package app.bridge;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.m3_2;
import androidx.appcompat.widget.y1_2;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.welnedor.mediation.sdk.distribution.InitCallback;
import com.welnedor.mediation.sdk.distribution.MadsLog;
import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.activity.MixAudioActivity;
import com.solvavan.superrecorder.activity.SetVolumeActivity;
import com.solvavan.superrecorder.dao.data.RecognizerMode;

import app.audio4.EventLogger;
import app.media.PrefsStore;
import app.model.download.ModelDownloader2;
import app.recorder.stt.StreamCallback;
import app.util2.AppUtils;
import dispatch.Dispatcher;
import image.fetch.AssetResourceLoader;
import image.fetch.Model;
import image.fetch.ModelLoader;
import image.fetch.ModelLoaderFactory;
import image.header.ByteReader;
import image.local.ContextModelLoader;
import image.registry.TypeMapping;
import jsonbind.MemberValueLookup;
import com.fasterxml.jackson.databind.introspect.ObjectIdInfo;
import jsonbind.PropertyCollector;
import rpc.CallEndpoint;
import textindex.TrieNode;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Shared implementation of several callbacks; mode selects the behaviour of the multi-purpose methods.
public class MultiDelegate implements y1_2, androidx.cardview.widget.d_2, androidx.core.view.OnApplyWindowInsetsListener, ModelLoaderFactory, ByteReader, MemberValueLookup, StreamCallback, m3_2, InitCallback {

    /**
     * Selects the role in toString, build and onConvertFinished; constructors set it to 4, 9, 18
     * or the caller's value.
     */
    public int mode;

    /**
     * Collaborator whose type depends on the constructor used: Dispatcher, ByteBuffer, trie root,
     * list, map, deque, RectF or any object passed with a mode.
     */
    public final Object target;

    // Adds label to the trie held in target and stores keyword at its last node.
    public final void insertWord(String keyword, String label) {
        // A null label leaves the trie unchanged; an empty one is skipped below too, so the root
        // is never marked terminal.
        if (label == null) {
            return;
        }

        char[] chars = label.toCharArray();
        if (chars.length < 1) {
            return;
        }

        // Walks one node per character, creating missing children one deeper than the parent;
        // inserting "ab" then "ac" reuses the 'a' node and adds two leaves two levels below the
        // root.
        TrieNode ptr = (TrieNode) target;
        for (char c : chars) {
            TrieNode child = (TrieNode) ptr.children.get(c);
            if (child == null) {
                TrieNode newChild = new TrieNode(c);
                newChild.depth = ptr.depth + 1;
                ptr.children.put(c, newChild);
                ptr = newChild;
            } else {
                ptr = child;
            }
        }
        // Inserting the same label again overwrites the keyword stored at its end node.
        ptr.terminal = true;
        ptr.keyword = keyword;
    }

    /**
     * Returns targetType alone when requestedType already is one; otherwise adds targetType once
     * for each mapping in the target list whose fromClass accepts requestedType and whose toClass
     * is a subtype of targetType, so the list may be empty.
     */
    public final synchronized ArrayList findAssignableTypes(Class requestedType, Class targetType) {
        ArrayList result;

        result = new ArrayList();

        if (targetType.isAssignableFrom(requestedType)) {
            result.add(targetType);
        } else {
            List bindings = (List) this.target;
            for (int i = 0; i < bindings.size(); ++i) {
                final TypeMapping binding = (TypeMapping) bindings.get(i);

                if (binding.fromClass.isAssignableFrom(requestedType) && targetType.isAssignableFrom(binding.toClass))
                    result.add(targetType);
            }
        }

        return result;
    }

    public MultiDelegate(Dispatcher delegate) {
        this.mode = 4;
        this.target = delegate;
    }

    public MultiDelegate(Object delegate, int mode) {
        this.mode = mode;
        this.target = delegate;
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 20:
                return (String) target;
            default:
                return super.toString();
        }
    }

    @Override
    public final void j() {
    }

    @Override
    public final void l(androidx.cardview.widget.c_2 cardView) {

    }

    /**
     * Example: with h = 4, f = 8, a = 1 the max is max(4, 2 + 9) = 11, giving (4 + 1) * 2 + 22 =
     * 32.
     */
    @Override
    public final float r(androidx.cardview.widget.c_2 cardView) {
        androidx.cardview.widget.f_2 delegate = (androidx.cardview.widget.f_2) ((androidx.cardview.widget.a_2) cardView).a;
        float maxShadowAndCornerRadius = Math.max(delegate.h, delegate.h / 2.0F + (delegate.f + delegate.a));
        float verticalOffset;
        verticalOffset = delegate.h;
        return (verticalOffset + delegate.a) * 2.0F + (maxShadowAndCornerRadius * 2.0F);
    }

    /**
     * Same shape as r with h scaled by 1.5: with h = 4, f = 8, a = 1, max(4, 3 + 9) = 12 and (6 +
     * 1) * 2 + 24 = 38.
     */
    @Override
    public final float g(androidx.cardview.widget.c_2 cardView) {
        androidx.cardview.widget.f_2 delegate = (androidx.cardview.widget.f_2) ((androidx.cardview.widget.a_2) cardView).a;
        float maxShadowAndCornerRadius = Math.max(delegate.h, delegate.h * 1.5F / 2.0F + (delegate.f + delegate.a));
        float verticalOffset;
        verticalOffset = delegate.h;
        return (verticalOffset * 1.5F + delegate.a) * 2.0F + (maxShadowAndCornerRadius * 2.0F);
    }

    @Override
    public final void i(androidx.cardview.widget.c_2 cardView) {
        androidx.cardview.widget.f_2 delegate = getDelegate(cardView);
        androidx.cardview.widget.a_2 cardViewx = (androidx.cardview.widget.a_2) cardView;
        // Copies the card's corner-overlap setting into the drawable and redraws before q
        // recomputes sizes.
        delegate.o = cardViewx.b.getPreventCornerOverlap();
        delegate.invalidateSelf();
        q(cardView);
    }

    public static androidx.cardview.widget.f_2 getDelegate(androidx.cardview.widget.c_2 cardView) {
        return (androidx.cardview.widget.f_2) ((androidx.cardview.widget.a_2) cardView).a;
    }

    @Override
    public final float c(androidx.cardview.widget.c_2 cardView) {
        return getDelegate(cardView).f;
    }

    @Override
    public final void q(androidx.cardview.widget.c_2 cardView) {
        Rect shadowPadding = new Rect();
        getDelegate(cardView).getPadding(shadowPadding);
        // Sizes are rounded up, e.g. 31.2 becomes 32, so the minimum never falls below the
        // formula; the drawable's padding rectangle is then passed to b as left, top, right,
        // bottom.
        int minWidth = (int) Math.ceil(r(cardView));
        int minHeight = (int) Math.ceil(g(cardView));
        androidx.cardview.widget.a_2 cardViewxx = (androidx.cardview.widget.a_2) cardView;
        cardViewxx.a(minWidth, minHeight);
        cardViewxx.b(shadowPadding.left, shadowPadding.top, shadowPadding.right, shadowPadding.bottom);
    }

    @Override
    public final void t(androidx.cardview.widget.c_2 cardView, float elevation) {
        androidx.cardview.widget.f_2 delegate = getDelegate(cardView);
        // Keeps the current j and replaces the second value given to c with the new elevation,
        // then resizes.
        delegate.c(delegate.j, elevation);
        q(cardView);
    }

    @Override
    public final float e(androidx.cardview.widget.c_2 cardView) {
        androidx.cardview.widget.f_2 delegate = getDelegate(cardView);
        return delegate.h;
    }

    @Override
    public final float k(androidx.cardview.widget.c_2 cardView) {
        return getDelegate(cardView).j;
    }

    @Override
    public final void d(androidx.cardview.widget.c_2 cardView, float maxElevation) {
        androidx.cardview.widget.f_2 delegate = getDelegate(cardView);
        // Replaces the first value given to c while keeping h; unlike t and a, it does not call q.
        delegate.c(maxElevation, delegate.h);
    }

    @Override
    public final void s(androidx.cardview.widget.c_2 cardView, ColorStateList color) {
        androidx.cardview.widget.f_2 delegate = getDelegate(cardView);
        // A null list becomes a single transparent colour (0), so the paint always gets one; the
        // colour for the drawable's current state is applied at once.
        if (color == null) {
            color = ColorStateList.valueOf(0);
        }
        delegate.k = color;
        int color1 = delegate.k.getColorForState(delegate.getState(), delegate.k.getDefaultColor());
        delegate.b.setColor(color1);
        delegate.invalidateSelf();
    }

    @Override
    public final ColorStateList f(androidx.cardview.widget.c_2 cardView) {
        return getDelegate(cardView).k;
    }

    @Override
    public final void h(androidx.cardview.widget.a_2 cardView, android.content.Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        // The new drawable becomes both the card's background and the a field that getDelegate
        // reads, so this must run before the other card methods.
        androidx.cardview.widget.f_2 delegate = new androidx.cardview.widget.f_2(context.getResources(), backgroundColor, radius, elevation, maxElevation);
        CardView cardViewx = cardView.b;
        delegate.o = cardViewx.getPreventCornerOverlap();
        delegate.invalidateSelf();
        cardView.a = delegate;
        cardViewx.setBackgroundDrawable(delegate);
        q(cardView);
    }

    @Override
    public final void a(androidx.cardview.widget.c_2 cardView, float radius) {
        androidx.cardview.widget.f_2 delegate = getDelegate(cardView);
        // Negative radii throw; others are rounded half up by truncation, e.g. 3.4 gives 3 and 3.6
        // gives 4, and the drawable is invalidated only when the rounded value changed, though q
        // still runs.
        if (radius < 0.0F) {
            delegate.getClass();
            throw new IllegalArgumentException("Invalid radius " + radius + ". Must be >= 0");
        } else {
            float f = (float) ((int) (radius + 0.5F));
            if (delegate.f != f) {
                delegate.f = f;
                delegate.l = true;
                delegate.invalidateSelf();
            }

            q(cardView);
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // setWindowInsets is package-private in CoordinatorLayout, so it is called by reflection:
        // dispatching the insets to the layout would call this listener again.
        try {
            java.lang.reflect.Method setWindowInsets = CoordinatorLayout.class.getDeclaredMethod("setWindowInsets", WindowInsetsCompat.class);
            setWindowInsets.setAccessible(true);
            return (WindowInsetsCompat) setWindowInsets.invoke(this.target, insets);
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked; target must be a CoordinatorLayout for
            // invoke to succeed.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onFailure(String errorMsg) {
        // A failed mediation init takes the same path as success, so the feed_list load is
        // attempted either way.
        onSuccess();
    }

    @Override
    public final void onSuccess() {
        MadsLog.load(App.appContext, "feed_list");
    }

    @Override
    public final short readUInt8() throws EndOfFileException {
        // An empty buffer throws instead of underflowing; masking with 255 makes a byte such as
        // 0xF0 read as 240 rather than -16.
        if (((ByteBuffer) this.target).remaining() < 1) {
            throw new EndOfFileException();
        } else {
            return (short) (((ByteBuffer) this.target).get() & 255);
        }
    }

    @Override
    public final int readUInt16() throws EndOfFileException {
        // Java evaluates the left call first, so the first byte is the high one: 0x12 then 0x34
        // yields 0x1234. With one byte left it is consumed before the second read throws.
        return readUInt8() << 8 | readUInt8();
    }

    @Override
    public final long skip(long totalBytesRead) {
        // Clamps to the bytes left: with 10 remaining and a request of 25 the position advances 10
        // and 10 is returned.
        int toSkip = (int) Math.min((long) ((ByteBuffer) this.target).remaining(), totalBytesRead);
        ((Buffer) this.target).position(((ByteBuffer) this.target).position() + toSkip);
        return (long) toSkip;
    }

    @Override
    public final ModelLoader build(Model factory) {
        // Mode 7 wraps the target Resources in an asset loader backed by the factory's
        // Uri-to-AssetFileDescriptor loader; every other mode builds a ContextModelLoader, so
        // target must then be a Context.
        switch (mode) {
            case 7:
                return new AssetResourceLoader((Resources) target, factory.build(Uri.class, AssetFileDescriptor.class));
            default:
                return new ContextModelLoader((Context) target);
        }
    }

    @Override
    public final Object findObjectReference(AnnotatedMember member) {
        ObjectIdInfo refProps = ((PropertyCollector) this.target).annotationIntrospector.findObjectIdInfo(member);
        // Returns null when the member has no object id info; otherwise the introspector may
        // refine it with reference info.
        if (refProps != null) {
            refProps = ((PropertyCollector) this.target).annotationIntrospector.findObjectReferenceInfo(member, refProps);
        }

        return refProps;
    }

    @Override
    public final void onConvertFinished(String file, boolean finished, boolean cancelled) {
        // Mode 14 serves MixAudioActivity and any other mode SetVolumeActivity; a cancelled
        // conversion does nothing.
        switch (mode) {
            case 14:
                if (!cancelled) {
                    // When a converted file is present and passes the check, outputPath's last
                    // four characters become .m4a, e.g. out.wav becomes out.m4a, resolved through
                    // the cache path, and the task runs on the converted file; otherwise it runs
                    // on the original source. outputPath must hold at least four characters.
                    if (!TextUtils.isEmpty(file) && com.google.android.gms.internal.measurement.a_2.t(file)) {
                        ((MixAudioActivity) this.target).outputPath = AppUtils.getCacheFileByPath(((MixAudioActivity)this.target).outputPath.substring(0, ((MixAudioActivity)this.target).outputPath.length() - 4) + ".m4a").getAbsolutePath();
                        ((MixAudioActivity) this.target).runMixTask(file);
                    } else {
                        ((MixAudioActivity) this.target).runMixTask(((MixAudioActivity) this.target).sourcePath);
                    }
                }
                return;
            default:
                if (!cancelled) {
                    if (!TextUtils.isEmpty(file) && com.google.android.gms.internal.measurement.a_2.t(file)) {
                        ((SetVolumeActivity) this.target).outputPath = AppUtils.getCacheFileByPath(((SetVolumeActivity)this.target).outputPath.substring(0, ((SetVolumeActivity)this.target).outputPath.length() - 4) + ".m4a").getAbsolutePath();
                        ((SetVolumeActivity) this.target).startConvert(file);
                    } else {
                        ((SetVolumeActivity) this.target).startConvert(((SetVolumeActivity) this.target).filePath);
                    }
                }
                return;
        }
    }

    public MultiDelegate(ByteBuffer buffer) {
        this.mode = 9;
        this.target = buffer;
        // Sets big-endian order on the given buffer object itself.
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    public MultiDelegate(int type) {
        this.mode = type;
        // Creates what the mode needs: RectF for 2, list for 10, trie root ' ' for 13, a map of
        // initial capacity 3 for 19, and a deque for any other value.
        switch (type) {
            case 2:
                this.target = new RectF();
                break;
            case 10:
                this.target = new ArrayList();
                break;
            case 13:
                this.target = new TrieNode(' ');
                break;
            case 19:
                this.target = new HashMap(3);
                break;
            default:
                this.target = new ArrayDeque();
        }
    }

    public MultiDelegate(CallEndpoint delegate) {
        // Mode 18 keeps the endpoint as target.
        this((Object) delegate, 18);
    }

    public final void onDownloadSuccess(String key) {
        ModelDownloader2 md = (ModelDownloader2) this.target;
        // The key leaves activeDownloads even when no mode is registered for it; the rest runs
        // only for a known RecognizerMode.
        md.activeDownloads.remove(key);

        RecognizerMode rm = (RecognizerMode) md.modes.get(key);
        if (rm != null) {
            Long st = (Long) md.startTimes.remove(key);
            // Whole seconds, 0 when no start time was recorded: started at 1,000 ms and finishing
            // at 66,500 ms gives 65.
            int time = st != null ? (int) ((System.currentTimeMillis() - st) / 1000L) : 0;
            Log.i("RecognizerDownload", "[" + key + "] Qiniu download SUCCESS title=" + rm.getTitle() + " durationSec=" + time);
            md.packOrder.remove(key);
            rm.setPath(ModelDownloader2.getModelDir(rm).getAbsolutePath());
            // State 5 is set on the mode and stored in prefs under stt_dm_st_ plus the key.
            rm.setState(5);
            PrefsStore.getInstance().setIntPref("stt_dm_st_" + key, 5);
            md.padAttempts.remove(key);
            md.qiniuAttempts.remove(key);
            EventLogger.getInstance().logModelDownloadSuccess(time, rm.getTitle(), "qiniu");
            // The network callback is dropped only when no other download remains; the speakerPack
            // key leaves the stt_data_sync work in place, while any other key cancels it.
            if (!md.hasOtherDownloads(key)) {
                md.unregisterNetworkCallback();
            }
            if (!"speakerPack".equals(key)) {
                md.getSyncHelper().manager.cancel("stt_data_sync", 3);
            }
            md.notifyStateChanged();
        }
    }
}
