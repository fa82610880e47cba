/*
 * Runnable that holds a qs2 handler with a parameter map, context, view, activity and tag. When
 * run is called, it passes them to the handler's a method in that order.
 */
package app.ads;

import dramerex.qs2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class DeferredViewCall implements Runnable {
    public final qs2 receiver;
    public final Map argsMap;
    public final Context context;
    public final View view;
    public final Activity activity;
    public final String extra;
    @Override
    public final void run() {
        this.receiver.a(this.argsMap, this.context, this.view, this.activity, this.extra);
    }
    /**
     * The map is stored by reference, so changes made to it before run executes are seen by the
     * call.
     */
    public DeferredViewCall(qs2 handler, HashMap params, Context context, View view, Activity activity, String tag) {
        this.receiver = handler;
        this.argsMap = params;
        this.context = context;
        this.view = view;
        this.activity = activity;
        this.extra = tag;
    }
}
