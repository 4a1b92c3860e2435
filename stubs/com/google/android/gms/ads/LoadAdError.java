// Stand-in for the Google Mobile Ads SDK class of the same name: the error every load in this
// build reports, since no ad server is reachable.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class LoadAdError extends AdError {
    public LoadAdError(int code, @NonNull String message, @NonNull String domain) {
        super(code, message, domain);
    }
}
