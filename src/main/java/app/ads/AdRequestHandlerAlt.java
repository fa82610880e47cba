/*
 * Final subclass of tm_2 with no behavior of its own. Its only constructor forwards the context,
 * coroutine scope, share dialog holder and the four configuration arguments unchanged to the
 * superclass.
 */
package app.ads;

import dramerex.cg0;
import dramerex.cn0;
import dramerex.ij2;
import dramerex.tm_2;

import android.content.Context;

import coroutines.CoroutineScope;

public final class AdRequestHandlerAlt extends tm_2 {
    public AdRequestHandlerAlt(Context context, CoroutineScope coroutineScope, ShareDialogHolder shareDialogHolder, cg0 configSource, DownloadResult downloadResult, cn0 signalConfig, ij2 settings) {
        super(context, coroutineScope, shareDialogHolder, configSource, downloadResult, signalConfig, settings);
    }
}
