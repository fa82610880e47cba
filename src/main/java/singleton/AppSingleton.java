/*
 * Holds one process-wide AppSingleton, created lazily by getInstance. Its public fields are filled
 * in by other code; only tokenHandler is created here, and the rest start null or 0.
 */
package singleton;

import android.content.Context;

import app.documents.SafDocument;
import app.push.PushMessageHandler;

import consent.ByteBufMerger;
import tokens.TokenHandler;

public final class AppSingleton
{
    public static volatile AppSingleton instance = null;
    public PushMessageHandler sdkInfo;
    public final TokenHandler tokenHandler = new TokenHandler();
    public SafDocument store;
    public Context context;
    public ByteBufMerger config;
    public int version;

    public static AppSingleton getInstance()
    {
        AppSingleton temp = instance;
        if( temp == null )
        {
            // The volatile field, together with the second check inside the lock, lets concurrent
            // first calls create only one instance.
            synchronized( AppSingleton.class )
            {
                temp = instance;
                if( temp == null )
                {
                    temp = instance = new AppSingleton();
                }
            }
        }
        return temp;
    }
}
