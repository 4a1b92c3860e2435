// Stand-in for the Google Mobile Ads SDK class of the same name: the video control of an ad's
// media. No ad is ever served in this build, so no video plays and no callback fires.
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

public final class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(@Nullable VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
