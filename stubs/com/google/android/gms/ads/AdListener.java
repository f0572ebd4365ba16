// Stand-in for the ad service: nothing calls this.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}
}
