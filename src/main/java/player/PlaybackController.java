/*
 * Drives one PlayerWrapper on the main-thread Handler. It registers itself as the wrapper's
 * listener and fans pause, prepared, resume and start callbacks out to PlaybackListeners, and
 * positions out to ProgressListeners. prepare builds a source and starts preparation. onPrepared
 * then sets playing, caches the duration and, once per prepare, restores volume, speed and skip
 * silence. While polling runs, a 100 ms task feeds the position to seekInRange, which either seeks
 * to keep playback within endPosition and maxPosition or reports progress. Seeks, setters and
 * resume are ignored until playing is true.
 */
package player;

import android.os.Handler;
import android.os.Looper;

import com.solvavan.superrecorder.App;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import androidx.media3.exoplayer.source.MediaSource;

import w.a_2;

import androidx.media3.common.PlaybackParameters;

public final class PlaybackController implements PlaybackListener
{

    /**
     * Main-looper handler on which playbackTask is posted and removed.
     */
    public final Handler handler = new Handler( Looper.getMainLooper() );
    /**
     * Built with the application context; the constructor then makes this controller its listener.
     */
    public final PlayerWrapper player = new PlayerWrapper( App.appContext );
    public final ArrayList<ProgressListener> progressListeners;
    public final ArrayList<PlaybackListener> playbackListeners;

    /**
     * Lower range bound for seekInRange; prepare resets it to 0.
     */
    public long endPosition;
    /**
     * Upper range bound for seekInRange; prepare resets it to 0, and a 0 disables the loop-mode
     * upper check.
     */
    public long maxPosition;
    /**
     * Zero means unknown. Once positive, getDuration returns it without asking the player until
     * prepare clears it.
     */
    public long cachedDuration;

    /**
     * True from prepare until onPrepared, a failed prepare, or release.
     */
    public boolean prepareInProgress;
    /**
     * Set by onPrepared and cleared by prepare and release; it gates seeks, setters and resume.
     */
    public boolean playing;
    public boolean loopMode = true;
    /**
     * Set by prepare and consumed by the next onPrepared.
     */
    public boolean seekPending;
    /**
     * isSeekable also requires a duration above 100 ms.
     */
    public boolean seekable;
    /**
     * Reposts itself every 100 ms until removeCallbacks. It reports position only while
     * exoPlayer.getPlayWhenReady() is true, with negative positions clamped to 0.
     */
    public final Runnable playbackTask = () -> {
        if( player.exoPlayer.getPlayWhenReady() )
        {
            long currentPosition = player.exoPlayer.getCurrentPosition();
            if( currentPosition < 0L )
            {
                currentPosition = 0L;
            }
            // Each polled position goes through seekInRange, which may seek instead of reporting
            // it.
            seekInRange( currentPosition );
        }

        handler.postDelayed( this.playbackTask,
                100L );
    };

    public PlaybackController()
    {
        // Routing wrapper callbacks here lets state such as playing update before listeners are
        // told.
        this.player.listener = this;

        this.progressListeners = new ArrayList<>();
        this.playbackListeners = new ArrayList<>();
    }

    public void addPlaybackListener( final PlaybackListener listener )
    {

        // contains uses equals, so a listener already present, including null, is not added twice.
        if( this.playbackListeners.contains( listener ) )
            return;
        this.playbackListeners.add( listener );
    }

    public void addProgressListener( final ProgressListener listener )
    {

        if( this.progressListeners.contains( listener ) )
            return;
        this.progressListeners.add( listener );
    }

    /**
     * Returns 0 before onPrepared and for any negative position the player reports.
     */
    public long getCurrentPosition()
    {
        long position = 0L;
        if( this.playing )
        {
            final long value = this.player.exoPlayer.getCurrentPosition();
            if( value >= 0L )
                position = value;
        }

        return position;
    }

    /**
     * Example: while the player still reports a non-positive duration, this returns 0 and caches
     * nothing. A later call that sees 180,000 stores it, and every call after that returns 180,000
     * directly.
     */
    public long getDuration()
    {
        if( this.cachedDuration > 0L )
            return this.cachedDuration;

        final long value = this.player.exoPlayer.getDuration();

        if( value > 0L )
        {
            this.cachedDuration = value;
            return value;
        }

        return 0L;
    }

    public boolean isPlaying()
    {
        return playing && this.player.exoPlayer.getPlayWhenReady();
    }

    /**
     * Example: with seekable set, a 100 ms duration gives false and 101 ms gives true.
     */
    public boolean isSeekable()
    {
        return this.seekable && this.getDuration() > 100L;
    }

    /**
     * Unlike the other callbacks, this one does not loop over playbackListeners.
     */
    @Override
    public void onComplete()
    {
        // When seekable and prepared, playback restarts from 0. Otherwise it rewinds and pauses,
        // polling stops, and an a_2 runnable is posted before the d_2 one that always follows.
        if( isSeekable() )
        {
            if( playing )
            {
                this.player.seekTo( 0L );
                this.player.resume();
            }
        } else
        {
            if( playing )
            {
                this.player.seekTo( 0L );
                // pause notifies player.listener, which is this controller, so PlaybackListeners
                // receive onPause.
                this.pause();
            }
            handler.removeCallbacks( this.playbackTask );
            handler.post( new a_2( this,
                    24 ) );
        }
        handler.post( new androidx.activity.d_2( this,
                22 ) );
    }

    @Override
    public void onPause()
    {

        for( PlaybackListener listener : this.playbackListeners )
        {
            if( listener != null )
            {
                listener.onPause();
            }
        }
    }

    @Override
    public void onPrepared()
    {
        // A non-positive duration is stored as 0, so a later getDuration call asks the player
        // again.
        if( this.cachedDuration <= 0L )
        {
            final long value = this.player.exoPlayer.getDuration();
            this.cachedDuration = value > 0L ? value : 0L;
        }

        this.prepareInProgress = false;
        this.playing = true;

        // Ready can repeat after onPrepared, but seekPending is set only by prepare, so volume 1,
        // speed 1 and skip silence off are applied once per prepare. This must follow playing =
        // true, because each setter ignores calls while playing is false.
        if( this.seekPending )
        {
            this.seekPending = false;
            setVolume( 1.0F );
            this.setSpeed( 1.0F );
            this.setSkipSilence( false );
        }

        for( PlaybackListener listener : this.playbackListeners )
        {
            if( listener != null )
            {
                listener.onPrepared();
            }
        }
    }

    @Override
    public void onResume()
    {

        for( PlaybackListener listener : this.playbackListeners )
        {
            if( listener != null )
            {
                listener.onResume();
            }
        }
    }

    @Override
    public void onStart()
    {

        for( PlaybackListener listener : this.playbackListeners )
        {
            if( listener != null )
            {
                listener.onStart();
            }
        }
    }

    /**
     * playWhenReady changes and listeners are told only when prepared, but polling is removed in
     * every case.
     */
    public void pause()
    {
        if( playing )
        {
            player.exoPlayer.setPlayWhenReady( false );
            if( this.player.listener != null )
                this.player.listener.onPause();
        }

        this.handler.removeCallbacks( this.playbackTask );
    }

    public void prepare( final String path,
                         final boolean playWhenReady )
    {
        // The range bounds are cleared on every call.
        this.maxPosition = 0L;
        this.endPosition = 0L;
        // A call made while a prepare is still running ignores the new path unless the player
        // has failed; it only resets the range and may restart polling.
        if( !this.prepareInProgress || this.player.exoPlayer.getPlayerError() != null )
        {
            final PlaybackController song = this;

            try
            {
                // Set before any call that can throw; the catch clears it so a later prepare is
                // not blocked.
                song.prepareInProgress = true;

                // Clearing playing makes seeks and setters no-ops until the new source reports
                // ready.
                if( song.playing )
                    song.playing = false;

                song.cachedDuration = 0L;
                // Arms the one-time default reset in onPrepared.
                song.seekPending = true;
                song.player.setDataSource( path );

                if( song.player.exoPlayer.getPlayWhenReady() != playWhenReady )
                    song.player.exoPlayer.setPlayWhenReady( playWhenReady );

                final MediaSource mediaSource = song.player.mediaSource;
                final List<MediaSource> mediaSources = Collections.singletonList( mediaSource );
                // Replaces the player's playlist with the single source that setDataSource just
                // built.
                song.player.exoPlayer.setMediaSources( mediaSources );
                song.player.exoPlayer.prepare();
            } catch( final Exception exception )
            {
                exception.printStackTrace();
                this.prepareInProgress = false;
            }
        }

        // Polling restarts only when playback is requested. Removing first keeps a single polling
        // chain queued.
        if( playWhenReady )
        {
            this.handler.removeCallbacks( this.playbackTask );
            this.handler.post( this.playbackTask );
        }
    }

    public void release()
    {

        // Listeners are cleared first, so nothing is notified during teardown.
        this.progressListeners.clear();
        this.playbackListeners.clear();
        this.handler.removeCallbacks( this.playbackTask );

        try
        {
            if( this.playing )
            {
                if( this.player.exoPlayer.getPlayWhenReady() )
                    this.player.exoPlayer.stop();

                this.playing = false;
            }
            // A released ExoPlayer cannot be reused, and player is final, so this controller
            // cannot play again after release.
            this.player.exoPlayer.release();
            this.prepareInProgress = false;
        } catch( final Exception exception )
        {
            exception.printStackTrace();
        }
    }

    /**
     * Only acts when prepared. Restarting polling gives an immediate tick at the new position and
     * then one every 100 ms.
     */
    public void seekAndResume( long viewId )
    {
        if( playing )
        {
            player.seekTo( (int) viewId );
            player.resume();
            Handler localHandler = this.handler;
            Runnable localRunnable = this.playbackTask;
            localHandler.removeCallbacks( localRunnable );
            localHandler.post( localRunnable );
        }
    }

    /**
     * After prepare both bounds are 0, so every position reaches the progress branch. Loop example
     * with endPosition 2000 and maxPosition 5000: position 5100 and position 1500 both seek to
     * 2000, and 3000 reports progress. Non-loop example with the same bounds and duration 10,000:
     * position 3000 jumps to 5000. If maxPosition equals the duration, it jumps to 0 instead. Each
     * seek resumes only if isSeekable, and otherwise pauses.
     */
    public void seekInRange( long viewId )
    {
        if( loopMode && maxPosition > 0L && viewId >= maxPosition )
        {
            long target = endPosition;
            boolean resume = this.isSeekable();
            seek( target,
                    resume );
        } else if( !(loopMode) && viewId > endPosition && viewId < maxPosition )
        {
            long target = maxPosition;
            long duration = this.getDuration();
            if( target == duration )
            {
                boolean resume = this.isSeekable();
                seek( 0L,
                        resume );
            } else
            {
                long l = maxPosition;
                boolean resume = this.isSeekable();
                seek( l,
                        resume );
            }
        } else if( loopMode && viewId < endPosition )
        {
            long target = endPosition;
            boolean resume = this.isSeekable();
            seek( target,
                    resume );
        } else
        {
            // Progress uses cachedDuration, not getDuration, so it reports 0 until a duration has
            // been cached.
            Iterator iterator = this.progressListeners.iterator();

            while( iterator.hasNext() )
            {
                ProgressListener l = (ProgressListener) iterator.next();
                if( l != null )
                {
                    l.onProgress( viewId,
                            this.cachedDuration );
                }
            }
        }
    }

    /**
     * Negative targets clamp to 0. Resuming also restarts polling, while the pause path stops it.
     */
    public void seek( long position,
                      boolean resume )
    {
        if( position < 0L )
        {
            position = 0L;
        }

        if( resume )
        {
            seekAndResume( position );
        } else
        {
            seekWhilePaused( position );
            pause();
        }
    }

    public void seekWhilePaused( final long viewId )
    {
        if( this.playing )
        {
            this.player.seekTo( (int) viewId );
            // While playWhenReady is false the polling task reports nothing, so this is the only
            // progress report for this seek.
            if( !(this.player.exoPlayer.getPlayWhenReady()) )
            {
                for( ProgressListener o : this.progressListeners )
                {
                    ProgressListener listener = (ProgressListener) o;
                    if( listener != null )
                    {
                        listener.onProgress( viewId,
                                this.cachedDuration );
                    }
                }
            }
        }
    }

    /**
     * @return true if the player is prepared
     */
    public boolean setSkipSilence( boolean n )
    {
        if( playing )
        {
            player.exoPlayer.setSkipSilenceEnabled( n );
            return true;
        }
        return false;
    }

    public void setSpeed( float n )
    {
        if( playing )
        {
            // Non-positive speeds are ignored; pitch stays at 1.0.
            if( n > 0.0F )
            {
                player.exoPlayer.setPlaybackParameters( new PlaybackParameters( n,1.0F ) );
            }
        }
    }

    public void setVolume( float n )
    {
        if( playing )
        {
            player.exoPlayer.setVolume( n );
        }
    }

    /**
     * Resumes only when prepared, but always restarts polling. Removing first avoids two polling
     * chains.
     */
    public void start()
    {
        if( playing )
            player.resume();

        this.handler.removeCallbacks( this.playbackTask );
        this.handler.post( this.playbackTask );
    }
}
