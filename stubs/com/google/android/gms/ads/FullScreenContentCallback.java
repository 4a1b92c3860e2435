// Stand-in for the Google Mobile Ads SDK class of the same name: callbacks of a full-screen ad.
// No full-screen ad can ever load in this build, so none of them is called.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
