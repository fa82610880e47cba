/*
 * Common base for the app's view models: an AndroidViewModel bound to the Application that can
 * also be registered as a lifecycle observer.
 */
package com.solvavan.superrecorder.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;

public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
