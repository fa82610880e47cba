/*
 * Holds a token with an expiry measured on SystemClock.elapsedRealtime and serialises it as
 * "token;expiresAt". Null or malformed input yields an empty token, which isValid always rejects.
 */
package tokencache;

import android.os.SystemClock;

import kotlin.text.StringsKt;

import java.util.List;


public final class CacheToken
{

    public final String token;

    public long expiresAt;

    public CacheToken( String raw )
    {
        if( raw == null )
        {
            this.token = "";
            this.expiresAt = -1L;
        } else
        {
            // stored as "token;expiresAt"
            List parts = StringsKt.split( raw,
                    new String[] { ";" },
                    false,
                    0 );
            // Exactly two parts are required; e.g. "abc;1;2" splits into three and gives an empty
            // token.
            if( parts.size() == 2 )
            {
                this.token = (String) parts.get( 0 );
                this.expiresAt = -1L;
                try
                {
                    // A non-numeric expiry is caught and leaves expiresAt at -1.
                    this.expiresAt = Long.parseLong( (String) parts.get( 1 ) );
                } catch( Throwable e )
                {
                    this.expiresAt = -1L;
                }
            } else
            {
                this.token = "";
                this.expiresAt = -1L;
            }
        }
    }

    public CacheToken( String token,
                       long expiresAt )
    {
        this.token = token;
        this.expiresAt = expiresAt;
    }


    public boolean isValid()
    {
        // The expiry must be more than 480,000 ms ahead; e.g. at elapsedRealtime 1,000,000,
        // expiresAt must exceed 1,480,000.
        return this.token.length() > 0 && this.expiresAt - 480000L > SystemClock.elapsedRealtime();
    }


    @Override
    public String toString()
    {

        // The one-argument constructor reads this back unchanged, as long as the token contains no
        // ';'.
        return this.token + ";" + this.expiresAt;
    }
}
