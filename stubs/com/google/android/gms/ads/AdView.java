// Stand-in for the Google Mobile Ads SDK class of the same name: an empty banner container. No
// ad server is reachable, so loadAd fails (logged) after a one-second simulated round trip.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(@NonNull Context context) {
        super(context);
    }

    public AdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(@NonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(@NonNull AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(@NonNull AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> Log.i("AdView",
                "Banner " + adUnitId + " (" + (adSize == null ? "?" : adSize.getHeight() + " dp") + ") failed: "
                        + new LoadAdError(3, "No fill.", "com.google.android.gms.ads")), 1000);
    }
}
