package player;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import androidx.transition.k0_2;

import audio.effect.NoiseSuppressor2;
import audio.effect.SpeedProcessor;

import b2.j_2;

import app.audio.k_2;
import app.audio.m_2;
import app.audio.q_2;
import app.audio.t_2;
import app.audio.u_2;
import app.audio.y0_2;
import app.audio.y_2;

import extractor.BaseViewHolder;

import java.io.File;

import app.task.o0_2;
import app.task.p0_2;

import m2.a0_2;

import q2.s_2;

import w1.m0_2;

/**
 * Owns the player, both audio trackers and the source factory, and reports ready and ended states
 * to a single PlaybackListener.
 */
public final class PlayerWrapper implements m0_2
{

    public final SpeedProcessor positionTracker;
    public final NoiseSuppressor2 timeTracker;
    public final y0_2 exoPlayer;
    public final h.c_2 sourceFactory;
    public PlaybackListener listener;

    public p0_2 mediaSource;
    public boolean prepared;


    public PlayerWrapper( final Context context )
    {
        this.timeTracker = new NoiseSuppressor2();
        this.positionTracker = new SpeedProcessor();

        final y_2 playerBuilder = new y_2( context );
        final k_2 controlBuilder = new k_2();
        k0_2.o( !controlBuilder.c );
        controlBuilder.b = false;
        final m_2 control = controlBuilder.a();
        k0_2.o( !playerBuilder.v );
        playerBuilder.f = new q_2( control );
        // SinkFactory reads positionTracker and timeTracker through this, so both are assigned
        // above, before it is created.
        final SinkFactory sinkFactory = new SinkFactory( this,
                context );
        k0_2.o( !playerBuilder.v );
        playerBuilder.c = new t_2( sinkFactory );
        final a0_2 selector = new a0_2( context );
        k0_2.o( !playerBuilder.v );
        playerBuilder.e = new u_2( selector );
        final Looper mainLooper = Looper.getMainLooper();
        k0_2.o( !playerBuilder.v );
        playerBuilder.i = mainLooper;

        this.exoPlayer = playerBuilder.a();
        this.exoPlayer.l.a( this );

        final j_2 l = new j_2();
        // Every source built by this wrapper uses the audio/mpeg content type.
        l.b = "audio/mpeg";

        this.sourceFactory = new h.c_2( context,
                l );
    }


    /**
     * Only a URI with no scheme or a file scheme, whose path names an existing regular file, gets
     * the BaseViewHolder factory. Any other URI, including null, falls back to s_2.
     */
    public p0_2 buildMediaSource( final Uri localUri )
    {
        // only plain local files get the file-based factory
        File localFile = null;
        if( localUri != null )
        {
            final String scheme = localUri.getScheme();

            // A missing scheme is treated as a bare filesystem path.
            if( scheme == null || "file".equalsIgnoreCase( scheme ) )
            {
                final String path = localUri.getPath();
                if( path != null )
                {
                    final File file = new File( path );
                    if( file.isFile() )
                        localFile = file;
                }
            }
        }

        final q2.y_2 dataSourceFactory;
        if( localFile != null )
        {
            dataSourceFactory = new BaseViewHolder( localFile );
        } else
        {
            final s_2 defaultFactory = new s_2();
            dataSourceFactory = defaultFactory;
            synchronized( defaultFactory )
            {
                defaultFactory.a = 1;
            }
        }
        final o0_2 factory = new o0_2( this.sourceFactory,
                dataSourceFactory );
        final w1.u_2 builder = new w1.u_2();
        builder.b = localUri;
        return factory.a( builder.a() );
    }

    public void resume()
    {
        this.exoPlayer.S( true );

        if( this.listener != null )
            this.listener.onResume();
    }

    public void seekTo( final long viewId )
    {
        this.exoPlayer.k( 5,viewId );
    }

    /**
     * When a_2.t accepts the path, it is first tried as a file URI, and if that throws it is
     * reparsed as a URI string. Any other path is parsed as a URI directly.
     */
    public void setDataSource( final String path )
    {
        if( path != null && com.google.android.gms.internal.measurement.a_2.t( path ) )
        {
            try
            {
                mediaSource = this.buildMediaSource( Uri.fromFile( new File( path ) ) );
            } catch( final Exception e )
            {
                mediaSource = this.buildMediaSource( Uri.parse( path ) );
            }
        } else
        {
            mediaSource = this.buildMediaSource( Uri.parse( path ) );
        }
    }

    @Override
    public void i( final int playbackState )
    {
        if( playbackState == 3 ) // ready
        {
            if( listener != null )
                listener.onPrepared();

            // onPrepared fires on every ready state, not just the first; onStart additionally
            // requires exoPlayer.D().
            if( this.exoPlayer.D() && this.listener != null )
                this.listener.onStart();
        } else if( playbackState == 4 && listener != null ) // ended
        {
            listener.onComplete();
        }
    }
}
