// Stand-in for the Google Mobile Ads SDK type of the same name: the media of a native ad. No ad
// is ever served in this build, so nothing implements it.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public interface MediaContent {
    @NonNull
    VideoController getVideoController();
}
