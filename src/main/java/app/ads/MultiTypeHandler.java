/*
 * Single class with an int type that implements several unrelated interfaces. It acts as a Jackson
 * property stub with no name, an unknown type and no annotations, as an indexed lookup on su, as a
 * threeten temporal query, as a pooled-object factory, and as an ad SDK initialiser. Only
 * queryFrom and createStreamWrapper read type; the remaining interface methods return fixed
 * values. initialize ignores type and wires the shared PlacementManager, starting a config loader
 * only when the manager's initializing flag is not yet set.
 */
package app.ads;

import dramerex.su;

import android.content.Context;

import app.buffer.PooledEntry;
import app.lifecycle.LifecycleHolder;
import app.pool.PooledObjectFactory;
import app.property.PropertyName2;
import app.property.SchemaContext;
import app.recycler.RecyclerHandle;
import listener.ValueListener;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.TemporalQuery;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.PropertyMetadata;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.cfg.MapperConfig;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.welnedor.mediation.sdk.adapter.AdmobDebugConfig;
import com.welnedor.mediation.sdk.distribution.ConfigLoader;
import com.welnedor.mediation.sdk.distribution.InitCallback;
import com.welnedor.mediation.sdk.distribution.PlacementManager;
import com.welnedor.mediation.sdk.distribution.SdkHolder;
import com.solvavan.superrecorder.App;

import io.grpc.netty.shaded.io.netty.util.internal.RecyclableArrayList;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import org.threeten.bp.OffsetTime;
import org.threeten.bp.ZoneId;

public final class MultiTypeHandler implements IndexedProvider, androidx.datastore.preferences.protobuf.j1_2, PropertyName2, TemporalQuery, PooledObjectFactory {
    /**
     * Set by the constructor: 10 for the no-argument one, 11 for the marker one, and the given
     * value otherwise.
     */
    public int type;

    /**
     * Adds nothing to the schema.
     */
    @Override
    public final void depositSchemaProperty(ValueListener runtime, SchemaContext schemaContext) {
    }
    @Override
    public final String getName() {
        return "";
    }
    @Override
    public final JavaType getType() {
        return TypeFactory.unknownType();
    }
    @Override
    public final PropertyName getWrapperName() {
        return null;
    }
    @Override
    public final AnnotatedMember getMember() {
        return null;
    }
    /**
     * Type 14 converts the accessor with OffsetTime.from, which throws DateTimeException when the
     * needed fields are missing. Every other type returns the accessor's region zone, falls back
     * to its offset, and returns null when neither is present.
     */
    @Override
    public final Object queryFrom(TemporalAccessor ecdsFilterConfigBuilder) {
        switch (type) {
            case 14:
                return OffsetTime.from(ecdsFilterConfigBuilder);
            default:
                ZoneId zoneId = (ZoneId) ecdsFilterConfigBuilder.query(TemporalQueries.zoneId());
                if (zoneId != null) {
                    return zoneId;
                }
                // ZoneOffset extends ZoneId, so this cast holds for an offset result.
                return (ZoneId) ecdsFilterConfigBuilder.query(TemporalQueries.offset());
        }
    }
    @Override
    public final Annotation getAnnotation(Class cls) {
        return null;
    }
    @Override
    public final Annotation getContextAnnotation(Class cls) {
        return null;
    }
    @Override
    public final PropertyName getFullName() {
        return PropertyName.NO_NAME;
    }
    @Override
    public final PropertyMetadata getMetadata() {
        return PropertyMetadata.STD_REQUIRED_OR_OPTIONAL;
    }
    @Override
    public final JsonFormat.Value findPropertyFormat(MapperConfig mapperConfig, Class cls) {
        return JsonFormat.Value.empty();
    }
    @Override
    public final Object get(int number) {
        // When su.a returns null for the number, su.UNRECOGNIZED is returned instead, so callers
        // never receive null.
        su value = su.a(number);
        return value == null ? su.UNRECOGNIZED : value;
    }
    @Override
    public final JsonInclude.Value findPropertyInclusion(MapperConfig mapperConfig, Class cls) {
        return null;
    }
    @Override
    public final Object createStreamWrapper(RecyclerHandle handle) {
        // Type 0 wraps the handle in a PooledEntry. Every other type ignores the handle and
        // returns a RecyclableArrayList from that class's own pool.
        switch (type) {
            case 0:
                return new PooledEntry(handle);
            default:
                return RecyclableArrayList.newInstance();
        }
    }
    public void initialize(Context context, InitCallback initCallback) {
        // Debug mode is switched off on every call, before the early return.
        AdmobDebugConfig.setEnabled(false);
        PlacementManager placementManager = SdkHolder.manager;
        // If the manager is already initialised, the caller's callback runs at once and nothing
        // else is configured.
        if (placementManager.initialized.get()) {
            initCallback.onSuccess();
            return;
        }
        String channel = App.getChannel();
        Context applicationContext = context.getApplicationContext();
        final androidx.appcompat.widget.o3_2 wrappedCallback = new androidx.appcompat.widget.o3_2(this, null, initCallback);
        // Checked again before the callback is handed over. If initialisation has completed by
        // now, the wrapped callback fires at once.
        if (placementManager.initialized.get()) {
            wrappedCallback.onSuccess();
        } else {
            // The wrapped callback is stored for the manager to call later. It replaces any
            // callback stored by an earlier call.
            placementManager.initCallback = wrappedCallback;
            AtomicBoolean initializing = placementManager.initializing;
            // While the flag is set, later calls only replace the stored callback and do not start
            // another loader thread.
            if (!initializing.get()) {
                initializing.set(true);
                placementManager.downloadDirectly = true;
                // Loads the placement configuration on a background thread
                ConfigLoader configLoader = new ConfigLoader();
                // Only a weak reference to the application context is kept, so the loader does not
                // keep that context alive.
                configLoader.contextRef = new WeakReference<>(applicationContext);
                configLoader.configSource = "vr_oversea";
                configLoader.variant = channel;
                configLoader.manager = placementManager;
                configLoader.useLocalConfig = false;
                // Loading runs on a new plain thread, so initialize returns before the
                // configuration is loaded.
                new Thread(configLoader).start();
            }
        }
        // These assignments run on every call that did not return early, including calls made
        // while loading is still in progress.
        placementManager.activityProvider = App.instance;
        io.grpc.xds.x1_2 observer = LifecycleHolder.observer;
        observer.getClass();
        placementManager.foregroundDetector.listener = observer;
        placementManager.foregroundState = 2;
    }
    public MultiTypeHandler(int type) {
        this.type = type;
    }
    public MultiTypeHandler() {
        this(10);
    }
    /**
     * The marker argument is ignored; only this overload selects type 11.
     */
    public MultiTypeHandler(Object marker) {
        this(11);
    }
}
