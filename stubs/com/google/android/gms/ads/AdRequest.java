// Stand-in for the Google Mobile Ads SDK class of the same name: an empty request value. No ad
// server is reachable, so it carries nothing.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        @NonNull
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
