/*
 * Defers a lookup for one id and key: when invoked, it resolves a path through the shared
 * CloudSttPathResolver and returns the result of passing id, key and that path to h_2.E.
 */
package app.recorder.ui;

import app.audio2.AudioRecordItem;
import app.core2.CloudSttPathResolver;
import app.core2.SttHolder;
import functions.ResultSupplier;

public final class LazyStorageReader implements ResultSupplier {
    
    public final AbstractSttFragment owner;
    public final String key;
    public final int id;
    
    public LazyStorageReader(AbstractSttFragment abstractSttFragment, String str, int i) {
        this.owner = abstractSttFragment;
        this.key = str;
        this.id = i;
    }
    
    @Override
    public final Object invoke() {
        int i2 = AbstractSttFragment.DEFAULT_STATE;
        BasePlayerFragment basePlayerFragment = owner;
        CloudSttPathResolver resolver = SttHolder.instance;
        // The recording is read at call time, so the path follows whatever item the fragment holds
        // then.
        AudioRecordItem item = basePlayerFragment.audio;
        resolver.getClass();
        return androidx.datastore.preferences.protobuf.h_2.E(this.id, this.key, CloudSttPathResolver.resolvePath(this.id, item, key));
    }
}
