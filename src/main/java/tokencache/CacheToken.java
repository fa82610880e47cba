package tokencache;

import android.os.SystemClock;

import hn.c0_2;

import java.util.List;

import kotlin.Result;

import mm.w_2;

public final class CacheToken
{

    public final String token;

    public long expiresAt;

    /**
     * Expects "token;expiresAt". A null input, or a split that does not give exactly two parts,
     * leaves an empty token with expiresAt -1, which isValid rejects.
     */
    public CacheToken( String raw )
    {
        if( raw == null )
        {
            this.token = "";
            this.expiresAt = -1L;
        } else
        {
            // stored as "token;expiresAt"
            List parts = c0_2.Z0( raw,
                    new String[] { ";" },
                    0,
                    6 );
            if( parts.size() == 2 )
            {
                this.token = (String) parts.get( 0 );
                this.expiresAt = -1L;
                Object result;
                try
                {
                    // A non-numeric expiry is caught and leaves expiresAt at -1; the boxed Result
                    // is discarded.
                    this.expiresAt = Long.parseLong( (String) parts.get( 1 ) );
                    result = Result.constructor_impl( w_2.a );
                } catch( Throwable e )
                {
                    result = Result.constructor_impl( kotlin.a_2.a( e ) );
                }
                Result.box_impl( result );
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
        // Needs a non-empty token and more than 480000 ms (8 minutes) left before expiresAt,
        // measured on elapsedRealtime, so expiries only compare correctly within one boot.
        return this.token.length() > 0 && this.expiresAt - 480000L > SystemClock.elapsedRealtime();
    }


    @Override
    public String toString()
    {

        return this.token + ";" + this.expiresAt;
    }
}
