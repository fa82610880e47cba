/*
 * Exposes a list built from the recorder widget provider class alone.
 */
package app.widget2;

import androidx.work.z_2;

import com.solvavan.superrecorder.appwidget.RecorderWidgetProvider;

import java.util.List;

public abstract class WidgetProviders {
    public static final List WIDGET_PROVIDERS =
            z_2.singletonListOf(RecorderWidgetProvider.class);
}
