package app.work.internal;

import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs one piece of work: its spec, its worker and the future of the started work (plain
 * declaration of the members StartWorkRunnable and WorkerTask use; WorkerWrapperBuilder fills more).
 */
public class WorkerWrapper {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("WorkerWrapper");

    public WorkSpec workSpec;
    public ListenableWorker worker;
    public ListenableFuture innerFuture;
}
