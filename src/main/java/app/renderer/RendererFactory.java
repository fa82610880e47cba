/*
 * Abstract factory whose subclasses build an EcdsFilterConfigBuilder from a Looper, a
 * GrpcStatusFilterBuilder, a b_2 value and a flag.
 */
package app.renderer;

import android.os.Looper;

import androidx.media3.common.b_2;

public abstract class RendererFactory implements GuideViewHolder {
    public RendererFactory() {
    }

    public abstract EcdsFilterConfigBuilder createRenderer(Looper looper, GrpcStatusFilterBuilder grpcStatusFilterBuilder, b_2 corsPolicyBuilder, boolean flag);
}
