// Stand-in for Google Analytics (not the service): one per application; it logs what it is told
// and sends nothing off the machine.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {
    static final String TAG = "GoogleAnalytics";
    private static GoogleAnalytics sInstance;

    private final Context mApplication;

    private GoogleAnalytics(Context pApplication) {
        mApplication = pApplication;
    }

    public static synchronized GoogleAnalytics getInstance(Context pContext) {
        Context application = pContext.getApplicationContext();
        if (sInstance == null || sInstance.mApplication != application) {
            sInstance = new GoogleAnalytics(application);
        }
        return sInstance;
    }

    public void reportActivityStart(Activity pActivity) {
        Log.i(TAG, "activity start " + pActivity.getClass().getSimpleName());
    }

    public void reportActivityStop(Activity pActivity) {
        Log.i(TAG, "activity stop " + pActivity.getClass().getSimpleName());
    }

    public Tracker newTracker(String pTrackingId) {
        return new Tracker(pTrackingId);
    }
}
