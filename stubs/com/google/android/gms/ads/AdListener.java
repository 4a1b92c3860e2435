// Stand-in for the Google Mobile Ads SDK class of the same name: load-event callback with an
// empty default. No ad server is reachable, so only failures are ever reported.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdListener {
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }
}
