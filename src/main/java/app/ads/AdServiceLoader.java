/*
 * Subclass of tm_2 that forwards seven constructor arguments unchanged and adds no behaviour.
 */
package app.ads;

import dramerex.cg0;
import dramerex.cn0;
import dramerex.ij2;
import dramerex.tm_2;

import android.content.Context;

public final class AdServiceLoader extends tm_2 {

    public AdServiceLoader(Context context, ln.l0_2 scope, ResponseHandler responseHandler, cg0 loader, DownloadResult downloadResult, cn0 config, ij2 format) {
        super(context, scope, responseHandler, loader, downloadResult, config, format);
    }
}
