/*
 * Toggles a pitch preview of an audio file from the app assets for one row of ChoiceAdapter.
 * Clicking the playing row stops it; another row releases the old player, builds an ExoPlayer with
 * pitch set from the row's semitone offset, marks the row playing and selected, and updates the
 * dialog and ChoiceItem through the adapter's updateHook before redrawing.
 */
package ui.choice;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import com.solvavan.superrecorder.view.TextSeekBar;

import app.audio.AudioRepository;
import app.audio3.PageSelectListener;
import app.bridge.ResourceHolder;


import java.util.Collections;
import java.util.List;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.DefaultExtractorsFactory;

public final class PreviewPlayClickListener implements View.OnClickListener {
    public final ChoiceAdapter adapter;
    public final int position;

    public PreviewPlayClickListener(ChoiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ChoiceAdapter adapter = this.adapter;
        ResourceHolder player = adapter.player;
        // The player is null only when no semitones were given, so previews are off.
        if (player == null) {
            return;
        }
        int pos = this.position;
        if (adapter.playing == pos) {
            player.releasePlayer();
            adapter.playing = -1;
            adapter.notifyDataSetChanged();
            return;
        }
        // semitones is non-null here since only rows with a semitone entry get this listener. For
        // the last row the seek bar gives the offset: progress 12 is 0 and progress 19 is +7.
        float[] semitones = adapter.semitones;
        AudioRepository seekBarHost;
        float semi;
        // The last entry takes its pitch from the custom seek bar
        if (pos == semitones.length - 1 && ((seekBarHost = adapter.seekBarHost) != null)) {
            TextSeekBar bar = ((TextSeekBar) seekBarHost.target);
            semi = bar.getProgress() - 12;
        } else {
            semi = semitones[pos];
        }
        // The old player is released before a new one is built, so only one preview plays.
        player.releasePlayer();
        try {
            player.source = new ExoPlayer.Builder((Context) player.context).build();
            DefaultDataSource.Factory listener = new DefaultDataSource.Factory((Context) player.context);
            ProgressiveMediaSource.Factory factoryWrapper = new ProgressiveMediaSource.Factory(listener, new DefaultExtractorsFactory());
            Uri uri = Uri.parse("asset:///demo/Demo audio.m4a");
            MediaItem.Builder itemBuilder = new MediaItem.Builder();
            itemBuilder.setUri(uri);
            MediaSource mediaSource = factoryWrapper.createMediaSource(itemBuilder.build());
            ExoPlayer exoPlayer = (ExoPlayer) player.source;
            List<MediaSource> sources = Collections.singletonList(mediaSource);
            exoPlayer.setMediaSources(sources);
            // Pitch ratio is 2^(semi/12): +12 gives 2.0, -12 gives 0.5 and +7 about 1.498; values
            // outside 0.5 to 2.0 are clamped, and speed stays 1.0.
            float pitch = (float) Math.pow(2.0, semi / 12.0);
            float clampValue = Math.max(0.5f, Math.min(pitch, 2.0f));
            ((ExoPlayer) player.source).setPlaybackParameters(new PlaybackParameters(1.0f, clampValue));
            PageSelectListener pageListener = new PageSelectListener(player);
            ((ExoPlayer) player.source).addListener(pageListener);
            ((ExoPlayer) player.source).prepare();
            ((ExoPlayer) player.source).setPlayWhenReady(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The row is marked playing even if setup threw.
        adapter.playing = pos;
        if (adapter.selected != pos) {
            adapter.selected = pos;

            // Same sync as ChoiceClickListener's non-closing path: the dialog and item take the
            // new index and the seek bar is shown only for the last row.
            com.google.firebase.remoteconfig.a_2 updateHook = adapter.updateHook;
            if (updateHook != null) {
                Object dialogObj = updateHook.a;
                Object itemObj = updateHook.b;
                Object viewObj = updateHook.c;
                ChoiceDialogBuilder dialog = (ChoiceDialogBuilder) dialogObj;
                ChoiceItem item = (ChoiceItem) itemObj;
                View binding = (View) viewObj;
                int hashTabIdx = adapter.selected;
                dialog.selected = hashTabIdx;
                if (hashTabIdx != item.selectedIndex) {
                    item.selectedIndex = hashTabIdx;
                }
                if (binding != null) {
                    if (dialog.selected == item.items.length - 1) {
                        binding.setVisibility(View.VISIBLE);
                    } else {
                        binding.setVisibility(View.GONE);
                    }
                }
            }
        }

        adapter.notifyDataSetChanged();
    }
}
