package com.welnedor.mediation.sdk.distribution;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import adevents.AdEventListener;
import app.net.ActivityProvider;
import scheduler.Scheduler;

/**
 * manager for all placements.
 */
public final class PlacementManager {
    public final HashMap<String, PlacementLoader> placements = new HashMap<>();
    public final AtomicBoolean                    initialized = new AtomicBoolean(false);
    /**
     * ConfigLoader clears this when loading ends, whether or not placements were parsed.
     */
    public final AtomicBoolean                    initializing = new AtomicBoolean(false);
    public       boolean                          downloadDirectly;
    public       InitCallback                     initCallback;
    /**
     * 1 requires a foreground activity for interstitials; 2 requires it to be the showing
     * activity.
     */
    public       int                              foregroundState = 1;
    public       ActivityProvider                 activityProvider;
    public final Scheduler scheduler = new Scheduler(8);
    /** Holds the observer of placement ad events that MultiTypeHandler.initialize sets. */
    public final ForegroundDetector foregroundDetector = new ForegroundDetector();

    /** The listener slot of the placement manager's ad-event observer. */
    public static final class ForegroundDetector {
        public AdEventListener listener;
    }

}
