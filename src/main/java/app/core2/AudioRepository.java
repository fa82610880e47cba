package app.core2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Observes the language entries of the manager's ConfigBuilder: they become the manager's online
 * languages and are posted to its live data.
 */
public final class AudioRepository implements Observer<List<SttModelEntry>> {
    public final RecognizerManager manager;

    public AudioRepository(RecognizerManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onChanged(List<SttModelEntry> list) {
        ArrayList<SttModelEntry> online = (ArrayList<SttModelEntry>) manager.onlineLanguages;
        synchronized (online) {
            online.clear();
            if (list != null) {
                online.addAll(list);
            }
        }
        ((MutableLiveData<List<SttModelEntry>>) manager.liveData).postValue(new ArrayList<>(online));
    }
}
