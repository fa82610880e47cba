/*
 * Audio variant of the local media view model: each abstract hook of LocalMediaVM is answered by
 * the shared AudioRepository singleton, so every instance reads and reloads the same audio folders
 * and list.
 */
package com.solvavan.superrecorder.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.util.List;

import model.MediaFolder;
import model.MediaItem;

import repository.AudioRepository;

public class LocalAudioVM extends LocalMediaVM {

    public LocalAudioVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public final LiveData<List<MediaItem>> getMediaLiveData() {
        // The LocalMediaVM constructor calls this before this subclass's constructor body runs, so
        // it reads only the static singleton and no instance state.
        return AudioRepository.Holder.INSTANCE.mediaLiveData;
    }

    @Override
    public final List<MediaFolder> getMediaList() {
        return AudioRepository.Holder.INSTANCE.folders;
    }

    @Override
    public final void reload() {
        AudioRepository.Holder.INSTANCE.reload();
    }

    @Override
    public final boolean isLoaded() {
        return AudioRepository.Holder.INSTANCE.isLoaded();
    }
}
