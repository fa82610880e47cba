/*
 * Holds three untyped slots whose meaning depends on the constructor and on the interface method
 * called. The roles are a drawable transcoder, a one-track sample reader, a data-source factory, a
 * scroll-indicator callback, a subchannel-args builder, a task runner and a reflective method
 * invoker. Each role casts the slots to its own types, so calling one role's method on an instance
 * built for another fails with a cast or null error. For reflection, second holds the method name,
 * third the argument types and first an optional required return type. findMethod resolves the
 * method on the target's nearest public class, and the invoke methods unwrap
 * InvocationTargetException.
 */
package app.bridge;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.common.base.Preconditions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.result.OnStateChangeListener;
import bitmap.BitmapResourceHolder;
import datasource.ContextDataReader;
import datasource.DataReader;
import datasource.SourceFactory;
import datasource.TransferObserver;
import datasource.UpstreamSourceFactory;
import drawables.AnimatedDrawable;
import executors.SequentialExecutor;
import mediaformat.FormatBuilder;
import mediaformat.MimeTypeUtil;
import app.push2.BufferUtil;
import app.push2.ParsableByteBuffer;
import app.push2.TimestampAdjuster;
import options.DecodeOptions;
import payload.SectionReader;
import payload.TrackIdAllocator;
import pipeline.OutputTarget;
import pipeline.SampleSink;
import pool.BitmapPool;
import resource.ResourceHandle;
import rpc.CallAttributes;
import rpc.SubchannelArgs;
import tasks.TaskRunner;
import transcode.ResourceTranscoder;
import widget.ScrollCallback;

public final class ReflectiveInvoker implements ScrollCallback, SourceFactory, SectionReader, TaskRunner, ResourceTranscoder, OnStateChangeListener {
    public Object first;
    public Object second;
    public Object third;

    public ReflectiveInvoker() {
    }

    /**
     * Starts the format with only the normalized sample MIME type; consume replaces it whenever
     * the timestamp offset changes.
     */
    public ReflectiveInvoker(String mimeType) {
        super();
        FormatBuilder builder = new FormatBuilder();
        builder.sampleMimeType = MimeTypeUtil.normalize(mimeType);
        this.first = new androidx.media3.common.b_2(builder);
    }

    public ReflectiveInvoker(int lockBits) {
        super();
        // Any value but 7 creates three false AtomicBooleans. A value of 7 sets up the
        // subchannel-args role with empty attributes and a zero-length array, and leaves first for
        // setAddresses.
        if (lockBits != 7) {
            this.first = new AtomicBoolean(false);
            this.second = new AtomicBoolean(false);
            this.third = new AtomicBoolean(false);
        }
        else {
            this.second = CallAttributes.EMPTY;
            this.third = new Object[0][2];
        }
    }

    public ReflectiveInvoker(Context context, UpstreamSourceFactory upstreamFactory) {
        super();
        // Keeps the application context rather than the one passed in; third stays null, so
        // createDataSource adds no observer.
        this.first = context.getApplicationContext();
        this.second = upstreamFactory;
    }

    public ReflectiveInvoker(Object first, Object second, Object third) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fills the same slots as the three-argument constructor, taking the arguments in a different
     * order.
     */
    public ReflectiveInvoker(Object third, Object first, KeyEvent.Callback second) {
        super();
        this.third = third;
        this.first = first;
        this.second = second;
    }

    @Override
    public final ResourceHandle transcode(ResourceHandle drawableResource, DecodeOptions decodeOptions) {
        // Dispatch is by the drawable's runtime type. A bitmap drawable is rewrapped with the pool
        // in first and sent to the transcoder in second. An AnimatedDrawable goes unchanged to the
        // transcoder in third. Any other drawable yields null.
        Drawable drawable = (Drawable) drawableResource.get();
        if (drawable instanceof BitmapDrawable) {
            return ((ResourceTranscoder) this.second).transcode(BitmapResourceHolder.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.first), decodeOptions);
        }

        if (drawable instanceof AnimatedDrawable) {
            return ((ResourceTranscoder) this.third).transcode(drawableResource, decodeOptions);
        }

        return null;
    }

    @Override
    public final void consume(ParsableByteBuffer data) {
        androidx.transition.k0_2.p((TimestampAdjuster) this.second);
        int sdkLevel = BufferUtil.apiLevel;
        TimestampAdjuster adjuster = (TimestampAdjuster) this.second;
        long sampleTimeUs;
        // -9223372036854775807 marks an unset time.
        synchronized (adjuster) {
            long lastTimestampUs = adjuster.lastTimestampUs;
            // Example: lastTimestampUs 1000 and offsetUs 500 give sampleTimeUs 1500. Before any
            // timestamp exists, the adjuster's first timestamp is used instead.
            sampleTimeUs = lastTimestampUs != -9223372036854775807L ? lastTimestampUs + adjuster.offsetUs : adjuster.getFirstTimestampUs();
        }

        TimestampAdjuster offsetSource = (TimestampAdjuster) this.second;
        long offsetUs;
        synchronized (offsetSource) {
            offsetUs = offsetSource.offsetUs;
        }

        // Nothing is written until both the sample time and the offset are known; until then the
        // buffer is left unread.
        if (sampleTimeUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            androidx.media3.common.b_2 format = (androidx.media3.common.b_2) this.first;
            // A new offset rebuilds the format from format.a() with timestampOffsetUs set. The
            // rebuilt format replaces first and reaches the sink before the sample data.
            if (offsetUs != format.s) {
                FormatBuilder builder = format.a();
                builder.timestampOffsetUs = offsetUs;
                androidx.media3.common.b_2 updated = new androidx.media3.common.b_2(builder);
                this.first = updated;
                ((SampleSink) this.third).setFormat(updated);
            }

            // All remaining bytes become one sample, committed with flag 1 at sampleTimeUs.
            int size = data.bytesLeft();
            ((SampleSink) this.third).writeData(size, 0, data);
            ((SampleSink) this.third).commitSample(sampleTimeUs, 1, size, 0, null);
        }
    }

    @Override
    public final void init(TimestampAdjuster adjuster, OutputTarget output, TrackIdAllocator idAllocator) {
        // Must run before consume, which casts second to the adjuster and third to the sink set
        // here.
        this.second = adjuster;
        // A new id is generated and verified before currentTrackId is used to open the track.
        idAllocator.generateNewId();
        idAllocator.verifyInitialized();
        SampleSink sink = output.track(idAllocator.currentTrackId, 5);
        this.third = sink;
        sink.setFormat((androidx.media3.common.b_2) this.first);
    }

    @Override
    public final DataReader createDataSource() {
        // Each call builds a new reader over the context in first and a new upstream source from
        // the factory in second.
        ContextDataReader reader = new ContextDataReader((Context) this.first, ((SourceFactory) this.second).createDataSource());
        TransferObserver observer = (TransferObserver) this.third;
        if (observer != null) {
            reader.addObserver(observer);
        }

        return reader;
    }

    @Override
    public final void onScroll(NestedScrollView view) {
        ExtensionFilterOrBuilder.updateScrollIndicators(view, (View) this.first, (View) this.second);
    }

    public final SubchannelArgs build() {
        // For instances built with 7, setAddresses must run first, because that constructor leaves
        // first null.
        return new SubchannelArgs((List) this.first, (CallAttributes) this.second, (Object[][]) this.third);
    }

    public final void executeOnTaskThread(Runnable runnable) {
        ((SequentialExecutor) this.first).execute(runnable);
    }

    public final Method findMethod(Class cls) {
        String name = (String) this.second;
        Method method = null;
        // Without a method name there is nothing to look up, so null is returned.
        if (name == null) {
            return method;
        }

        Method candidate = ReflectiveInvoker.findPublicMethod(cls, name, (Class[]) this.third);
        if (candidate != null) {
            Class returnType = (Class) this.first;
            // If first holds a required return type, a method whose return type is not assignable
            // to it is rejected. Example: a required Number accepts a method returning Integer but
            // not one returning String.
            if (returnType != null && !returnType.isAssignableFrom(candidate.getReturnType())) {
                return method;
            }

            return candidate;
        }

        return candidate;
    }

    public static Method findPublicMethod(Class cls, String name, Class[] argTypes) {
        Method method = null;
        // Reached with null when the search walks past the root of the class hierarchy, or when
        // the start class is null.
        if (cls == null) {
            return method;
        }

        // Walk up to the nearest public class.
        if ((cls.getModifiers() & 1) == 0) {
            // Bit 1 is Modifier.PUBLIC. A non-public class is skipped in favour of its superclass;
            // for example, a package-private subclass of a public class is searched through that
            // public parent.
            return ReflectiveInvoker.findPublicMethod(cls.getSuperclass(), name, argTypes);
        }

        try {
            Method candidate = cls.getMethod(name, argTypes);
            // A missing method raises NoSuchMethodException, which is caught below and leaves the
            // result null.
            if ((candidate.getModifiers() & 1) != 0) {
                method = candidate;
            }
        }
        catch (NoSuchMethodException e) {
            // No such method: nothing to return.
        }

        return method;
    }

    public final Object invokeForResult(Object target, Object... args) {
        try {
            return this.invokeOrThrow(target, args);
        }
        catch (InvocationTargetException e) {
            Throwable cause = e.getTargetException();
            // Runtime exceptions thrown by the invoked method surface unchanged; checked ones
            // become an AssertionError with the original as its cause.
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }

            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(cause);
            throw error;
        }
    }

    public final void invokeVoid(Object target, Object... args) {
        try {
            // Unlike invokeOrThrow, a method that cannot be found is not an error here; the call
            // is simply skipped.
            Method method = this.findMethod(target.getClass());
            if (method != null) {
                try {
                    method.invoke(target, args);
                }
                catch (IllegalAccessException e) {
                    // Best effort; access failures are ignored.
                }
            }
        }
        catch (InvocationTargetException e) {
            Throwable cause = e.getTargetException();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }

            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(cause);
            throw error;
        }
    }

    public final Object invokeOrThrow(Object target, Object... args) throws InvocationTargetException {
        Method method = this.findMethod(target.getClass());
        // The message names the method from second and the target so the unsupported combination
        // is visible.
        if (method == null) {
            throw new AssertionError("Method " + (String) this.second + " not supported for object " + target);
        }

        try {
            return method.invoke(target, args);
        }
        catch (IllegalAccessException e) {
            AssertionError error = new AssertionError("Unexpectedly could not call: " + method);
            error.initCause(e);
            throw error;
        }
    }

    public final void setAddresses(List addresses) {
        Preconditions.checkArgument(!addresses.isEmpty(), "addrs is empty");
        // The list is copied and wrapped read-only, so later changes to the caller's list do not
        // reach the built args.
        this.first = Collections.unmodifiableList(new ArrayList<>(addresses));
    }

    public final void setAttributes(CallAttributes attributes) {
        // A null attributes argument is rejected here rather than when build runs.
        this.second = Preconditions.checkNotNull(attributes, "attrs");
    }
}
