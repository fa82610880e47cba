package com.solvavan.superrecorder.dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Implements LifecycleOwner, but getLifecycle returns null rather than a registry.
 */
public  class FilterSpeakerDialog  implements LifecycleOwner {
    @Override
    public final Lifecycle getLifecycle() {
        return null;
    }
}
