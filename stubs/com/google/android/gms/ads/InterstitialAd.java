// Stand-in for the Google Mobile Ads service, which no registry here serves: loadAd makes one ad
// ready, show uses it up and tells the listener at once that it closed. No network.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Calls onAdClosed even when no ad was loaded, where the real one shows nothing.
     */
    public void show() {
        loaded = false;
        listener.onAdClosed();
    }
}
