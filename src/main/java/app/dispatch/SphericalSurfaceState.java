package app.dispatch;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plain declaration (PROJECT.md convention 3): the spherical video view's surface state as
 * TaskRunnable2 case 2 swaps it (media3 keeps these fields private): a the surface listeners, g the
 * current surface texture, h the surface made from it.
 */
public class SphericalSurfaceState {
    public final CopyOnWriteArrayList<Object> a = new CopyOnWriteArrayList<>();
    public SurfaceTexture g;
    public Surface h;
}
