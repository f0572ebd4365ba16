// Stand-in for the ad service: no ad is fetched, so nothing calls this.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}
}
