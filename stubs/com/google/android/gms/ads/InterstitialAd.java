// Stand-in for Google Play services ads (not the ad service): with no network its ad is ready at
// once; showing it shows nothing, and afterwards, from the main looper, the listener set by then
// hears onAdClosed, as when a real ad is closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private static final String TAG = "InterstitialAd";

    private String mAdUnitId;
    private volatile AdListener mAdListener;
    private volatile boolean mLoaded;

    public InterstitialAd(Context pContext) {
    }

    public void setAdUnitId(String pAdUnitId) {
        mAdUnitId = pAdUnitId;
    }

    public void loadAd(AdRequest pAdRequest) {
        Log.i(TAG, "loadAd " + mAdUnitId);
        mLoaded = true;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void setAdListener(AdListener pAdListener) {
        mAdListener = pAdListener;
    }

    public void show() {
        Log.i(TAG, "show " + mAdUnitId);
        mLoaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = mAdListener;
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }
}
