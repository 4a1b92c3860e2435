// Stand-in for the Google Mobile Ads SDK class of the same name: a banner size in dp. The
// anchored adaptive height follows a simple rule: 90 dp from 728 dp wide up, 50 dp below.
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;

public final class AdSize {
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @NonNull
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(@NonNull Context context, int width) {
        return new AdSize(width, width >= 728 ? 90 : 50);
    }

    /** Height in dp. */
    public int getHeight() {
        return height;
    }
}
