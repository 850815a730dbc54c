// Stand-in for the analytics service's tracker: keeps its id and flags; sends nothing.
package com.google.android.gms.analytics;

public class Tracker {

    public final String trackingId;
    public boolean exceptionReporting, advertisingIdCollection, autoActivityTracking;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableExceptionReporting(boolean enabled) {
        exceptionReporting = enabled;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    public void enableAutoActivityTracking(boolean enabled) {
        autoActivityTracking = enabled;
    }
}
