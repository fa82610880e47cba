/*
 * Owns one ExoPlayer built on the main looper, and maps its ready and ended states to a
 * PlaybackListener. A SinkFactory built from this wrapper puts timeTracker and positionTracker
 * into the audio sink's processor chain. Loading uses a load control with time-over-size
 * prioritisation off and a default track selector. setDataSource turns a path into a progressive
 * MediaSource held in mediaSource, which the caller must then hand to exoPlayer. Local regular
 * files use a BaseViewHolder extractors factory; everything else uses the default extractors.
 */
package player;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mp3.Mp3Extractor;

import audio.effect.NoiseSuppressor2;
import audio.effect.SpeedProcessor;

import extractor.BaseViewHolder;

import java.io.File;

public final class PlayerWrapper implements Player.Listener
{

    /**
     * Passed by SinkFactory both into the processor chain and into ForwardingAudioSink.
     */
    public final SpeedProcessor positionTracker;
    /**
     * First processor in the sink's chain, ahead of positionTracker.
     */
    public final NoiseSuppressor2 timeTracker;
    public final ExoPlayer exoPlayer;
    /**
     * DefaultDataSource serves local and content URIs itself and hands http(s) to the wrapped HTTP
     * factory.
     */
    public final DefaultDataSource.Factory sourceFactory;
    /**
     * May be null; every callback site checks before calling.
     */
    public PlaybackListener listener;

    public MediaSource mediaSource;
    public boolean prepared;
    public boolean pitchTimelineEnabled;


    public PlayerWrapper( final Context context )
    {
        // Both processors are assigned before exoPlayer is built, because SinkFactory reads them
        // from this wrapper when the player creates its renderers.
        this.timeTracker = new NoiseSuppressor2();
        this.positionTracker = new SpeedProcessor();

        final ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder( context );
        final DefaultLoadControl.Builder controlBuilder = new DefaultLoadControl.Builder();
        // With this off, buffering can stop once the size target is reached even if the time
        // thresholds are not.
        controlBuilder.setPrioritizeTimeOverSizeThresholds( false );
        final DefaultLoadControl control = controlBuilder.build();
        playerBuilder.setLoadControl( control );
        final SinkFactory sinkFactory = new SinkFactory( this,
                context );
        playerBuilder.setRenderersFactory( sinkFactory );
        final DefaultTrackSelector selector = new DefaultTrackSelector( context );
        playerBuilder.setTrackSelector( selector );
        final Looper mainLooper = Looper.getMainLooper();
        // Player callbacks arrive on the main thread, the same thread as PlaybackController's
        // handler.
        playerBuilder.setLooper( mainLooper );

        this.exoPlayer = playerBuilder.build();
        this.exoPlayer.addListener( this );

        final DefaultHttpDataSource.Factory l = new DefaultHttpDataSource.Factory();
        // Every HTTP request sends the literal User-Agent "audio/mpeg".
        l.setUserAgent( "audio/mpeg" );

        this.sourceFactory = new DefaultDataSource.Factory( context,
                l );
    }


    /**
     * Only a URI with no scheme or a file scheme, whose path names an existing regular file, gets
     * the BaseViewHolder factory. Any other URI, including null, falls back to the default extractors.
     */
    public MediaSource buildMediaSource( final Uri localUri )
    {
        // only plain local files get the file-based factory
        File localFile = null;
        if( localUri != null )
        {
            final String scheme = localUri.getScheme();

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

        final ExtractorsFactory dataSourceFactory;
        if( localFile != null )
        {
            // Only this branch passes the resolved File to the extractors factory.
            dataSourceFactory = new BaseViewHolder( localFile );
        } else
        {
            final DefaultExtractorsFactory defaultFactory = new DefaultExtractorsFactory();
            dataSourceFactory = defaultFactory;
            // Constant-bitrate seeking lets MP3 files without a seek table be seeked by estimate;
            // it applies only on the fallback path.
            defaultFactory.setMp3ExtractorFlags( Mp3Extractor.FLAG_ENABLE_CONSTANT_BITRATE_SEEKING );
        }
        // Both branches share the same DefaultDataSource factory; only the extractors differ.
        final ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory( this.sourceFactory,
                dataSourceFactory );
        final MediaItem.Builder builder = new MediaItem.Builder();
        builder.setUri( localUri );
        return factory.createMediaSource( builder.build() );
    }

    public void resume()
    {
        this.exoPlayer.setPlayWhenReady( true );

        if( this.listener != null )
            this.listener.onResume();
    }

    public void seekTo( final long viewId )
    {
        this.exoPlayer.seekTo( viewId );
    }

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
    public void onPlaybackStateChanged( final int playbackState )
    {
        // Buffering (2) and idle (1) produce no callback.
        if( playbackState == 3 ) // ready
        {
            if( listener != null )
                listener.onPrepared();

            // onPrepared fires on every ready state, not just the first; onStart additionally
            // requires exoPlayer.getPlayWhenReady().
            if( this.exoPlayer.getPlayWhenReady() && this.listener != null )
                this.listener.onStart();
        } else if( playbackState == 4 && listener != null ) // ended
        {
            // PlaybackController decides here whether to loop or rewind and pause.
            listener.onComplete();
        }
    }
}
