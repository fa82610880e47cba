package surface;

import android.view.SurfaceHolder;
import android.view.View;

/**
 * 抽象出的 Surface 宿主接口
 */
public interface SurfaceHost {
    /**
     * 获取底层 View
     */
    View getView();

    /**
     * 获取 SurfaceHolder
     */
    SurfaceHolder getHolder();

    /**
     * Takes a SurfaceEventListener, which carries both holder and texture events.
     */
    void addCallback(SurfaceEventListener listener);
        
    /**
     * 设置可见性
     */
    void setVisibility(int visibility);

    void setSize(int width, int height);

}
