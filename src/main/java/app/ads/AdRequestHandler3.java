/*
 * Final subclass of tm_2 that adds no behavior. Its constructor hands the context, coroutine
 * scope, share dialog holder and the four configuration objects straight to the superclass.
 */
package app.ads;

import dramerex.cg0;
import dramerex.cn0;
import dramerex.ij2;
import dramerex.tm_2;

import android.content.Context;

import coroutines.CoroutineScope;

public final class AdRequestHandler3 extends tm_2 {
    public AdRequestHandler3(Context context, CoroutineScope coroutineScope, ShareDialogHolder shareDialogHolder, cg0 configSource, DownloadResult downloadResult, cn0 signalConfig, ij2 settings) {
        super(context, coroutineScope, shareDialogHolder, configSource, downloadResult, signalConfig, settings);
    }
}
