/*
 * Keeps the state of a media picker: a multiSelect flag, the selected files together with a
 * LiveData for publishing them, and a SelectionHelper. findItem checks whether an entry is already
 * selected by comparing location keys against each entry of selectedItems and returns the stored
 * match.
 */
package com.solvavan.superrecorder.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import util.SelectionHelper;

import model.MediaEntry;
import model.MediaFile;

public class SelectMediaVM extends BaseViewModel {
    public boolean multiSelect;
    public final MutableLiveData<List<MediaFile>> selectedLiveData = new MutableLiveData<>();
    public final ArrayList<MediaFile> selectedItems = new ArrayList<>();
    public final ArrayList tempItems = new ArrayList<>(4);
    public final SelectionHelper selectionHelper = new SelectionHelper();

    public SelectMediaVM(@NonNull Application application) {
        super(application);
    }

    // Matches by path (falling back to uri when there is no path) or by uri.
    public final MediaFile findItem(MediaEntry m) {
        // A null entry is never considered selected.
        if (m == null) {
            return null;
        }

        for (MediaFile t : selectedItems) {
            // The cast assumes the entry is a MediaFile; another MediaEntry type fails here, but
            // only if selectedItems is not empty.
            MediaFile file = (MediaFile) m;
            String path1 = file.path;
            if (path1 == null) {
                path1 = file.uri;
            }
            String path2 = t.path;
            if (path2 == null) {
                path2 = t.uri;
            }
            // Example: an entry with a null path and a uri equal to a selected item's path
            // matches, because its key falls back to that uri.
            if (Objects.equals(path1, path2) ||
                    (file.uri != null && Objects.equals(file.uri, t.uri))) {
                return t;
            }
        }
        return null;
    }
}
