/*
 * Holds the media list for one chosen folder and publishes it to observers. Subclasses supply a
 * repository LiveData, which is wired into mediaLiveData through a MediaListObserver when the
 * object is built. setCurrentFolder records the folder, publishes it on folderLiveData and then
 * calls refreshMediaList to publish the folder's items.
 */
package com.solvavan.superrecorder.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import observer.MediaListObserver;

import model.MediaFolder;
import model.MediaItem;

public abstract class LocalMediaVM extends BaseViewModel {

    public final MediatorLiveData<List<MediaItem>> mediaLiveData = new MediatorLiveData<>();
    public final MutableLiveData<MediaFolder> folderLiveData;
    public List<MediaItem> folderMedia;
    public MediaFolder currentFolder;

    public LocalMediaVM(@NonNull Application application) {
        super(application);
        this.folderLiveData = new MutableLiveData<>();

        // This abstract call runs during construction, before any subclass fields are set.
        LiveData<List<MediaItem>> mediaLiveData1 = getMediaLiveData();
        mediaLiveData.addSource(mediaLiveData1,  new MediaListObserver(this));
    }

    public abstract LiveData<List<MediaItem>> getMediaLiveData();
    public abstract List<MediaFolder> getMediaList();

    /**
     * Both LiveData updates use setValue, so this must be called on the main thread.
     */
    public final void setCurrentFolder(MediaFolder folder) {
        currentFolder = folder;
        if (currentFolder == null) {
            folderMedia = null;
        }else {
            folderMedia = currentFolder.items;
        }
        folderLiveData.setValue(folder);
        refreshMediaList();
    }

    public abstract void reload();
    public abstract boolean isLoaded();

    /**
     * Publishes a copy rather than the folder's own list, and an empty list rather than null when
     * no folder is chosen.
     */
    public final void refreshMediaList() {
        if (folderMedia == null) {
            mediaLiveData.setValue(new ArrayList<>());
        }else {
            mediaLiveData.setValue(new ArrayList<>(folderMedia));
        }
    }
}
