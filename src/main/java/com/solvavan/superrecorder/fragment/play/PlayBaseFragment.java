/*
 * Base for playback-page fragments: in onViewCreated it resolves which AudioItem to show and joins
 * the host activity's playback controller as a listener. A "k_index" argument selects the item
 * from AudioRepository. Without one, the item comes from the hosting AudioPlayActivity. onDestroy
 * removes the listener that onViewCreated added.
 */
package com.solvavan.superrecorder.fragment.play;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import helpers.AudioRepository;

import com.solvavan.superrecorder.activity.AudioPlayActivity;
import com.solvavan.superrecorder.fragment.BaseFragment;

import model.AudioItem;

import playback.PlaybackController;
import playback.PlaybackListener;

import ui.PlayView;

public abstract class PlayBaseFragment extends BaseFragment implements PlaybackListener {

    public AudioItem audioItem;
    /**
     * -1 means there was no index argument, and the item then comes from the activity.
     */
    public int index;
    public PlaybackController playController;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        if(args == null) {
            index = -1;
        } else {
            index = args.getInt("k_index", -1);
        }

        FragmentActivity act = getActivity();

        if(index == -1) {
            if(act instanceof AudioPlayActivity) {
                audioItem = ((AudioPlayActivity) act).audioItem;
            }
            // Fails fast when neither the arguments nor the host activity supply an item.
            if(audioItem == null) {
                throw new IllegalArgumentException("index == -1???");
            }
        } else {
            audioItem = AudioRepository.getInstance().getItem(index);
        }

        if(!(act instanceof PlayView)) {
            throw new IllegalArgumentException("activity instanceof IPlayView???");
        }

        PlaybackController controller = ((AudioPlayActivity) act).playController;
        // If the activity has no controller yet, playController stays null and this fragment gets
        // no playback callbacks.
        if(controller != null) {
            playController = controller;
            playController.listeners.add(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(playController != null) {
            // Matches the add in onViewCreated, so the controller stops calling back into a
            // destroyed fragment.
            playController.listeners.remove(this);
        }
    }
}
