package player;

import android.media.AudioDeviceInfo;

import androidx.media3.exoplayer.audio.AudioSink$ConfigurationException;
import androidx.media3.exoplayer.audio.AudioSink$InitializationException;

import audio.effect.SpeedProcessor;

import app.adapter.w0_2;

import app.dispatch.m_2;
import app.dispatch.y_2;

import java.nio.ByteBuffer;

import w1.i0_2;

/**
 * Audio sink that forwards to a delegate and resets the speed processor's
 * timing after flushes and discontinuities.
 */
public final class ForwardingAudioSink implements y_2
{

    public final y_2 delegate;
    public final SpeedProcessor timingState;
    /**
     * True after construction, flush or discontinuity, until g() sees a buffer with data and
     * rebases timingState once.
     */
    public boolean pendingReset;

    public ForwardingAudioSink(
            final y_2 baseFragment,
            final SpeedProcessor sampleCursor )
    {
        this.delegate = baseFragment;
        // Starts true so the very first non-empty write also rebases timing.
        this.pendingReset = true;
        this.timingState = sampleCursor;
    }

    @Override
    public boolean a( final androidx.media3.common.b_2 audioPipeline )
    {
        return this.delegate.a( audioPipeline );
    }

    @Override
    public void b( final i0_2 cursor )
    {
        this.delegate.b( cursor );
    }

    @Override
    public m_2 c( final androidx.media3.common.b_2 track )
    {
        return this.delegate.c( track );
    }

    @Override
    public void d( final AudioDeviceInfo pattern )
    {
        this.delegate.d( pattern );
    }

    @Override
    public void disableTunneling()
    {
        this.delegate.disableTunneling();
    }

    @Override
    public void e( final w0_2 body )
    {
        this.delegate.e( body );
    }

    @Override
    public void f( final int position )
    {
        this.delegate.f( position );
    }

    @Override
    public void flush()
    {
        // Set before delegating so the next non-empty write rebases timing.
        this.pendingReset = true;
        this.delegate.flush();
    }

    @Override
    public boolean g( final long cursor,
                      final int startTimeUs,
                      final ByteBuffer session )
            throws AudioSink$InitializationException
    {

        // An empty buffer leaves the reset pending. When data is present, accumulatedUs becomes
        // cursor minus the last time given to l(), clamped at 0, and framesProcessed restarts.
        // Example: cursor 5000000 with pendingTimeUs 2000000 gives 3000000; cursor 1000000 gives
        // 0.
        if( this.pendingReset && session.hasRemaining() )
        {
            final SpeedProcessor timingState = this.timingState;
            timingState.accumulatedUs = Math.max( 0L,
                    cursor - timingState.pendingTimeUs );
            timingState.framesProcessed = 0L;
            this.pendingReset = false;
        }

        // Every buffer reaches the delegate unchanged; the wrapper only adjusts timingState.
        return this.delegate.g( cursor,
                startTimeUs,
                session );
    }

    @Override
    public long getCurrentPositionUs( final boolean sourceEnded )
    {
        return this.delegate.getCurrentPositionUs( sourceEnded );
    }

    @Override
    public i0_2 getPlaybackParameters()
    {
        return this.delegate.getPlaybackParameters();
    }

    @Override
    public void h( final mf.f_2 request )
    {
        this.delegate.h( request );
    }

    @Override
    public void handleDiscontinuity()
    {
        // Handled the same way as flush: the next non-empty write rebases timing.
        this.pendingReset = true;
        this.delegate.handleDiscontinuity();
    }

    @Override
    public boolean hasPendingData()
    {
        return this.delegate.hasPendingData();
    }

    @Override
    public void i( final w1.g_2 listener )
    {
        this.delegate.i( listener );
    }

    @Override
    public boolean isEnded()
    {
        return this.delegate.isEnded();
    }

    @Override
    public void j( final int sampleRate,
                   final int encoding )
    {
        this.delegate.j( sampleRate,
                encoding );
    }

    @Override
    public void k( final androidx.media3.common.b_2 dropped,
                   final int[] startNs )
            throws AudioSink$ConfigurationException
    {
        this.delegate.k( dropped,
                startNs );
    }

    @Override
    public void l( final long cursor )
    {
        // Stores the time before delegating, so the next rebase in g() subtracts it.
        final SpeedProcessor t = this.timingState;

        // an unset time counts as zero
        t.pendingTimeUs = cursor == -9223372036854775807L
                ? 0L
                : cursor;

        this.delegate.l( cursor );
    }

    @Override
    public void m()
    {
        this.delegate.m();
    }

    @Override
    public int n( final androidx.media3.common.b_2 transfer )
    {
        return this.delegate.n( transfer );
    }

    @Override
    public void o( final z1.b_2 corsPolicyBuilder )
    {
        this.delegate.o( corsPolicyBuilder );
    }

    @Override
    public void p( final w1.f_2 volume )
    {
        this.delegate.p( volume );
    }

    @Override
    public void pause()
    {
        this.delegate.pause();
    }

    @Override
    public void play()
    {
        this.delegate.play();
    }

    @Override
    public void playToEndOfStream()
    {
        this.delegate.playToEndOfStream();
    }

    @Override
    public void q( final boolean enabled )
    {
        this.delegate.q( enabled );
    }

    @Override
    public void release()
    {
        this.delegate.release();
    }

    @Override
    public void reset()
    {
        this.delegate.reset();
    }

    @Override
    public void setAudioSessionId( final int sample )
    {
        this.delegate.setAudioSessionId( sample );
    }

    @Override
    public void setVolume( final float pcm )
    {
        this.delegate.setVolume( pcm );
    }
}
