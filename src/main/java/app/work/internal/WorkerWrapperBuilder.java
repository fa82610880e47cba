/*
 * Gathers the settings for a WorkerWrapper and copies them into a new one on each build() call.
 * Every build gets its own new ResultFuture and result object, while the list and the other
 * references are shared with the builder.
 */
package app.work.internal;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import executor.TaskExecutor;
import extras.RuntimeExtras;
import foreground.ForegroundProcessor;
import futures.ResultFuture;

import java.util.List;

/**
 * A builder for {@link WorkerWrapper}.
 */
public final class WorkerWrapperBuilder {

    /**
     * Nothing is checked before build(). Unset fields reach the wrapper as null, except
     * workDatabase, which makes build() throw a NullPointerException when it is null.
     */
    public Context context;
    public androidx.work.c_2 configuration;
    public TaskExecutor taskExecutor;
    public RuntimeExtras runtimeExtras;
    public ForegroundProcessor foregroundProcessor;
    public WorkDatabase workDatabase;
    public String workSpecId;
    public List schedulers;

    /**
     * @return a new {@link WorkerWrapper} filled from the fields of this builder.
     */
    public final WorkerWrapper build() {
        WorkerWrapper wrapper = new WorkerWrapper();
        wrapper.result = new androidx.work.m_2();
        wrapper.future = new ResultFuture();
        // innerFuture and worker start out null, and build() does not create them.
        wrapper.innerFuture = null;
        wrapper.context = context;
        wrapper.taskExecutor = taskExecutor;
        wrapper.foregroundProcessor = foregroundProcessor;
        wrapper.workSpecId = workSpecId;
        wrapper.schedulers = schedulers;
        wrapper.runtimeExtras = runtimeExtras;
        wrapper.worker = null;
        wrapper.configuration = configuration;
        WorkDatabase database = this.workDatabase;
        wrapper.workDatabase = database;
        wrapper.workSpecDao = database.v();
        wrapper.dependencyDao = database.q();
        wrapper.workTagDao = database.w();
        return wrapper;
    }
}
