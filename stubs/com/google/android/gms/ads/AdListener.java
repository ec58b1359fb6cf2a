// Stand-in for Google Play services ads (not the ad service): told when the interstitial closes.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
