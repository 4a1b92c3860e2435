// Stand-in for the Google Mobile Ads SDK class of the same name: a plain FrameLayout that keeps
// the asset views it is given. No ad is ever served in this build, so setNativeAd does nothing.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NativeAdView extends FrameLayout {
    private View headlineView, bodyView, callToActionView, iconView, starRatingView, advertiserView;

    public NativeAdView(@NonNull Context context) {
        super(context);
    }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(@Nullable View v) { headlineView = v; }
    @Nullable public View getHeadlineView() { return headlineView; }

    public void setBodyView(@Nullable View v) { bodyView = v; }
    @Nullable public View getBodyView() { return bodyView; }

    public void setCallToActionView(@Nullable View v) { callToActionView = v; }
    @Nullable public View getCallToActionView() { return callToActionView; }

    public void setIconView(@Nullable View v) { iconView = v; }
    @Nullable public View getIconView() { return iconView; }

    public void setStarRatingView(@Nullable View v) { starRatingView = v; }
    @Nullable public View getStarRatingView() { return starRatingView; }

    public void setAdvertiserView(@Nullable View v) { advertiserView = v; }
    @Nullable public View getAdvertiserView() { return advertiserView; }

    public void setNativeAd(@NonNull NativeAd nativeAd) {
    }
}
