package com.applovin.impl.sdk;

import android.util.Log;

/** Logger of the ad SDK in the shrunk build's name: a(tag, message) writes a debug line. */
public class p_2 {
    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}
