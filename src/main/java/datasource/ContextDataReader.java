package datasource;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A data source for app-local Uris that reads other Uris through its upstream source.
 */
public final class ContextDataReader implements DataReader {
    public final Context context;
    public final DataReader upstream;
    public final List<TransferObserver> observers = new ArrayList<>();

    public ContextDataReader(Context context, DataReader upstream) {
        this.context = context;
        this.upstream = upstream;
    }

    public void addObserver(TransferObserver observer) {
        observers.add(observer);
    }
}
