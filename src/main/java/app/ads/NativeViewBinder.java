/*
 * Three operations that share a HashMap argument: populate it, bind it to a view with a context,
 * and unbind it.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public interface NativeViewBinder {
    void populate(HashMap drawableViewMap);

    void bindView(HashMap drawableViewMap, Context context, View view);

    void unbind(HashMap drawableViewMap);
}
