/*
 * Holds process-wide static state and lazily builds one shared dnm instance named "v_config". The
 * first getConfigCache call passes a 10,000 ms duration to each of three builder steps before
 * building. Later calls return the cached instance.
 */
package config;

import android.content.Context;

import com.bytedance.sdk.component.hn.hnj.dnm;

import java.util.concurrent.TimeUnit;

public abstract class ConfigCache
{

    public static dnm vConfig;

    public static String processName;

    public static Context context;
    public static int cacheMode = 1;

    public static dnm getConfigCache()
    {
        if( vConfig == null )
        {
            dnm.hnj builder = new dnm.hnj( "v_config" );
            long timeout = 1_0000L;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            vConfig = builder.hnj( timeout, unit )
                    .hn( timeout, unit )
                    .qor( timeout, unit )
                    .hnj();
        }
        return vConfig;
    }
}
