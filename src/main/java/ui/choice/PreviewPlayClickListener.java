package ui.choice;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import com.applovin.impl.mediation.p_2;
import com.solvavan.superrecorder.view.TextSeekBar;

import app.audio.AudioRepository;
import app.audio3.PageSelectListener;
import app.bridge.ResourceHolder;

import app.audio.y0_2;
import app.audio.y_2;

import java.util.Collections;
import java.util.List;

import app.task.o0_2;
import app.task.p0_2;

import q2.s_2;

import w1.i0_2;
import w1.u_2;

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
        // The builder creates a player only when a semitone table is given; without one the click
        // does nothing.
        if (player == null) {
            return;
        }
        int pos = this.position;
        // Clicking the row that is already playing stops it and resets playing to -1, meaning no
        // row.
        if (adapter.playing == pos) {
            player.releasePlayer();
            adapter.playing = -1;
            adapter.notifyDataSetChanged();
            return;
        }
        float[] semitones = adapter.semitones;
        AudioRepository seekBarHost;
        float semi;
        // The last entry takes its pitch from the custom seek bar
        if (pos == semitones.length - 1 && ((seekBarHost = adapter.seekBarHost) != null)) {
            TextSeekBar bar = ((TextSeekBar) seekBarHost.target);
            // Progress is offset by 12: progress 12 means no shift, 24 one octave up, 0 one octave
            // down.
            semi = bar.getProgress() - 12;
        } else {
            semi = semitones[pos];
        }
        // Any earlier preview is released first, so only one plays at a time.
        player.releasePlayer();
        try {
            player.source = new y_2((Context) player.context).a();
            p_2 listener = new p_2(player);
            o0_2 factoryWrapper = new o0_2(listener, new s_2());
            Uri uri = Uri.parse("asset:///demo/Demo audio.m4a");
            u_2 itemBuilder = new u_2();
            itemBuilder.b = uri;
            p0_2 mediaSource = factoryWrapper.a(itemBuilder.a());
            y0_2 exoPlayer = (y0_2) ((ExoPlayer) player.source);
            exoPlayer.g0();
            List sources = Collections.singletonList(mediaSource);
            exoPlayer.g0();
            exoPlayer.Q(sources);
            // The factor is 2^(semi/12): +12 gives 2.0, -12 gives 0.5, +7 about 1.498; the clamp
            // keeps it within one octave either way.
            float pitch = (float) Math.pow(2.0, semi / 12.0);
            float clampValue = Math.max(0.5f, Math.min(pitch, 2.0f));
            ((y0_2) ((ExoPlayer) player.source)).T(new i0_2(1.0f, clampValue));
            PageSelectListener pageListener = new PageSelectListener(player);
            ((y0_2) ((ExoPlayer) player.source)).l.a(pageListener);
            ((y0_2) ((ExoPlayer) player.source)).L();
            ((y0_2) ((ExoPlayer) player.source)).S(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // This runs even when setup threw, so the row still shows the stop icon.
        adapter.playing = pos;
        // Previewing another row also selects it, repeating the non-closing path of
        // ChoiceClickListener with the builder, item and view held in updateHook.
        if (adapter.selected != pos) {
            adapter.selected = pos;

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
