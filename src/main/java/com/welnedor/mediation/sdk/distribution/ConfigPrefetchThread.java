/*
 * A thread that ConfigLoader starts alongside its local file read. It holds that loader and
 * returns at once if the loader's context has been garbage-collected.
 */
package com.welnedor.mediation.sdk.distribution;

import android.content.Context;

public final class ConfigPrefetchThread extends Thread {
    public final ConfigLoader config;

    public ConfigPrefetchThread(ConfigLoader config) {
        this.config = config;
    }

    @Override
    public final void run() {
        ConfigLoader config = this.config;
        Context context = config.contextRef.get();
        if (context == null) return;
        String source = config.configSource;
    }
}
