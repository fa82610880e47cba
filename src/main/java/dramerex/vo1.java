package dramerex;

import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Map;

/** Reads the parts of a native ad view (alts.endpoint.AdsUtils.buildNativeAdWithTrace). Only alts.endpoint.AdsUtils, whose ad functions nothing calls, and the app/ads code name it. */
public interface vo1 {
    Object a(FrameLayout view, ImageView.ScaleType scaleType, Map<?, ?> assetViews);

    Object c(FrameLayout view);

    Object b(FrameLayout view);

    Object a(FrameLayout view);

    Object a();
}
