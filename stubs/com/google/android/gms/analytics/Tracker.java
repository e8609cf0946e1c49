// Stand-in for the analytics service SDK's tracker: each hit is written as one line to the Android
// log (tag "Tracker") with the tracker's id; nothing is sent anywhere, so its settings change
// nothing.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void enableAutoActivityTracking(boolean enabled) {
    }

    public void enableExceptionReporting(boolean enabled) {
    }

    public void send(Map<String, String> hit) {
        // Logs only these three keys; the real tracker sends every entry.
        Log.i("Tracker", trackingId + " event: " + hit.get("category") + " | " + hit.get("action")
                + " | " + hit.get("label"));
    }
}
