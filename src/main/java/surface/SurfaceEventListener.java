/*
 * One listener for both surface kinds. The SurfaceHolder methods parallel SurfaceHolder.Callback,
 * and the texture methods parallel TextureView.SurfaceTextureListener, including its boolean
 * result on destroy.
 */
package surface;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

public interface SurfaceEventListener {
    void onSurfaceCreated(SurfaceHolder holder);

    void onTextureCreated(SurfaceTexture holder);

    void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height);

    void onTextureSizeChanged(SurfaceTexture surface, int width, int height);

    boolean onTextureDestroyed(SurfaceTexture surface);

    void onSurfaceDestroyed(SurfaceHolder holder);
}
