package binder;

import android.os.IBinder;

import java.util.Set;

/** A bound client's link to its service (plain declaration of the members used). */
public abstract class BinderConnectionHolder {
    public Host service;
    public Object callbacks;

    /** The service side: the binders of its connected clients. */
    public abstract static class Host {
        public Set<IBinder> connections;
    }
}
