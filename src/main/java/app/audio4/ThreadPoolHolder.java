/*
 * Holds one ReflectiveInvoker, created at class load and shared by all callers.
 */
package app.audio4;

import app.bridge.ReflectiveInvoker;

public abstract class ThreadPoolHolder {
    public static final ReflectiveInvoker pool=new ReflectiveInvoker(6);
}
