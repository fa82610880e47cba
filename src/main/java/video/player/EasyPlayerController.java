package video.player;

import androidx.work.z_2;

import com.solvavan.superrecorder.view.videoview.CommonVideoView;
import com.solvavan.superrecorder.view.videoview.EasyExoPlayerView;

public final class EasyPlayerController extends z_2 {
    public final EasyExoPlayerView player;
    public boolean released;

    public EasyPlayerController(EasyExoPlayerView player) {
        this.released = false;
        this.player = player;
    }

    @Override
    public boolean C() {
        if (this.released) return false;
        return this.player.playing;
    }

    @Override
    public void I() {
        if (this.released) return;
        this.released = true;
        // These setters run although released is already true, since they do not check the flag.
        this.X((CommonVideoView) null);
        this.Y((CommonVideoView) null);
        this.Z((CommonVideoView) null);
        if (this.player.exoPlayer == null) return;
        this.player.exoPlayer.release();
    }

    @Override
    public void M() {
        if (this.released) return;
        this.player.exoPlayer.pause();
        this.player.started = false;
        this.player.playing = false;
    }

    @Override
    public void N() {
        if (this.released) return;
        EasyExoPlayerView view = this.player;
        // The position is read before play is enabled and then sought back to, so playback goes on
        // from where it stood, e.g. 12000 ms stays 12000 ms.
        long pos = view.exoPlayer.getCurrentPosition();
        view.setPlayWhenReady(true);
        view.exoPlayer.seekTo(pos);
    }

    @Override
    public void U() {
        if (this.released) return;
        this.player.requestLayout();
    }

    @Override
    public void W(long time) {
        if (this.released) return;
        EasyExoPlayerView view = this.player;
        // play-when-ready is turned off before seeking, so W leaves the view paused at time,
        // whereas h0 plays from there.
        view.setPlayWhenReady(false);
        view.exoPlayer.seekTo(time);
    }

    @Override
    public void X(CommonVideoView listener) {
        this.player.setOnCompletionListener(listener);
    }

    @Override
    public void Y(CommonVideoView listener) {
        this.player.setOnPlayerErrorListener(listener);
    }

    @Override
    public void Z(CommonVideoView listener) {
        this.player.setOnPlayerStateChangeListener(listener);
    }

    @Override
    public void a0(float speed) {
        if (this.released) return;
        // The pitch stays at 1.0, so a0(1.5f) equals b0(1.5f, 1.0f).
        this.player.setSpeedAndPitch(speed, 1.0f);
    }

    @Override
    public void b0(float speed, float pitch) {
        if (this.released) return;
        this.player.setSpeedAndPitch(speed, pitch);
    }

    @Override
    public void c0(String source) {
        if (this.released) return;
        this.player.setVideoSource(source, true);
    }

    @Override
    public void d0(float volume) {
        if (this.released) return;
        this.player.setVolume(volume);
    }

    @Override
    public void g0() {
        if (this.released) return;
        EasyExoPlayerView view = this.player;
        view.setPlayWhenReady(true);
        // Plays from the start, the same as h0(0).
        view.exoPlayer.seekTo(0L);
    }

    @Override
    public void h0(long position) {
        if (this.released) return;
        EasyExoPlayerView view = this.player;
        view.setPlayWhenReady(true);
        view.exoPlayer.seekTo(position);
    }

    @Override
    public void i0() {
        if (this.released) return;
        EasyExoPlayerView view = this.player;
        view.exoPlayer.pause();
        view.started = false;
        view.playing = false;
    }

    @Override
    public long s() {
        if (this.released) return 0L;
        return player.getCurrentPosition();
    }

    @Override
    public long t() {
        if (released) return 0L;
        return player.getDuration();
    }
}
