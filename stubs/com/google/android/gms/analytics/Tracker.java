// Stand-in for Google Analytics (not the service): keeps and logs the screen name and the hits it
// is given; nothing leaves the machine.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private final String mTrackingId;
    private volatile String mScreenName;

    Tracker(String pTrackingId) {
        mTrackingId = pTrackingId;
    }

    public void setScreenName(String pScreenName) {
        mScreenName = pScreenName;
    }

    public void send(Map<String, String> pHit) {
        Log.i(GoogleAnalytics.TAG, mTrackingId + " " + mScreenName + " " + pHit);
    }
}
