/*
 * Full-screen start screen with a native-ad slot. Get Started taps are counted in startFlag: even
 * counts go through showInterstitial, odd counts open the permission screen directly.
 * showInterstitial uses the preloaded ad from DYNAMIC_HelperResizer when it has one, otherwise
 * loads the fullscreen_start unit while a progress dialog blocks the screen, otherwise goes
 * straight on. Every branch, and every ad callback built by afterAd, refills the preload and ends
 * in openPermission. The preload refill happens before moving on, and needToShow is set before
 * each show.
 */
package com.belravel.dynamicisland.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.belravel.dynamicisland.R;
import com.belravel.dynamicisland.Utils.DYNAMIC_HelperResizer;
import com.belravel.dynamicisland.Utils.DYNAMIC_MyApplication;
import com.belravel.dynamicisland.databinding.ActivityStartBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Start screen with a native-ad slot. Get Started goes through the interstitial gate to the
 * permission screen; back opens the exit screen.
 */
public class DYNAMIC_StartActivity extends AppCompatActivity {

    ActivityStartBinding binding;

    /**
     * Any value other than "0" lets the counter alternate. Taps 1, 3 and 5 see 0, 2 and 4 and try
     * an ad; taps 2 and 4 see 1 and 3 and go straight on.
     */
    public static String start_avoid_continue_ads_online = "1";
    // Counts Get Started taps; an interstitial is tried when it is even, as with Home's mainFlag.
    public static int startFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        binding = ActivityStartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadNativeAd(this, DYNAMIC_SplashActivity.nativeid_start, binding.adView, binding.flNativeAds,
                binding.shimmerEffect);

        binding.getStartBtn.setOnClickListener(v -> {
            // "0" pins the counter at 0, so every tap takes the ad path.
            if (start_avoid_continue_ads_online.equalsIgnoreCase("0")) {
                startFlag = 0;
            }
            // The check sees the count of earlier taps, because the increment below runs after the
            // branch is chosen.
            if (startFlag % 2 == 0) {
                showInterstitial();
            } else {
                openPermission();
            }
            startFlag++;
        });
    }

    private void openPermission() {
        startActivity(new Intent(DYNAMIC_StartActivity.this, DYNAMIC_PermissionActivity.class));
    }

    /**
     * Shows the preloaded interstitial, or loads the fullscreen_start unit on demand; every path
     * ends on the permission screen. "11" means no interstitial.
     */
    private void showInterstitial() {
        try {
            // The preloaded ad is only used while the unit is not switched off, even when one is
            // loaded.
            if (DYNAMIC_HelperResizer.interstitialAd != null && !DYNAMIC_SplashActivity.fullscreen_start.equalsIgnoreCase("11")) {
                DYNAMIC_MyApplication.needToShow = true;
                // true marks the ad as the shared preload, so its static reference is dropped once
                // it shows.
                DYNAMIC_HelperResizer.interstitialAd.setFullScreenContentCallback(afterAd(true));
                DYNAMIC_HelperResizer.interstitialAd.show(DYNAMIC_StartActivity.this);
            } else if (!DYNAMIC_SplashActivity.fullscreen_start.equalsIgnoreCase("11") && DYNAMIC_SplashActivity.ads_loading_flg.equalsIgnoreCase("1")) {
                ProgressDialog pd = new ProgressDialog(DYNAMIC_StartActivity.this);
                // The dialog cannot be cancelled, so the user cannot tap Get Started again while
                // the load runs.
                pd.setCancelable(false);
                pd.setMessage("Showing Ads...");
                pd.show();
                InterstitialAd.load(DYNAMIC_StartActivity.this, DYNAMIC_SplashActivity.fullscreen_start, ConsentSDK.getAdRequest(DYNAMIC_StartActivity.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // false leaves DYNAMIC_HelperResizer.interstitialAd alone, because this ad
                        // is held only by this callback.
                        interstitialAd.setFullScreenContentCallback(afterAd(false));
                        DYNAMIC_MyApplication.needToShow = true;
                        interstitialAd.show(DYNAMIC_StartActivity.this);
                        // The dialog is dismissed after show is called, so the screen stays
                        // covered until the ad takes over.
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                        // On a failed load the user still reaches the permission screen, and a new
                        // preload is started for the next gate.
                        DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                        openPermission();
                    }
                });
            } else {
                // Reached when the unit is switched off or on-demand loading is disabled. No ad is
                // shown, but the preload is still requested.
                DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                openPermission();
            }
        } catch (Exception e) {
            // Any exception on the way falls back to the same path as having no ad, so a tap
            // always leads on.
            DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
            openPermission();
        }
    }

    /**
     * shared: the ad is the preloaded one, whose reference is cleared once it is on screen.
     */
    private FullScreenContentCallback afterAd(boolean shared) {
        return new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Dismissal and failure to show end the same way: the flag is cleared, the preload
                // is refilled, and the permission screen opens.
                DYNAMIC_MyApplication.needToShow = false;
                DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                openPermission();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                DYNAMIC_MyApplication.needToShow = false;
                DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                openPermission();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Clearing the reference stops a later gate from showing this ad again. The
                // dismissal callback then loads a fresh one into the field.
                if (shared) {
                    DYNAMIC_HelperResizer.interstitialAd = null;
                }
            }
        };
    }

    /**
     * Shared with About: the shimmer runs while the ad loads, and the slot shows only when one
     * arrives.
     */
    static void loadNativeAd(Activity activity, String adUnitId, NativeAdView adView,
                             FrameLayout flNativeAds, ShimmerFrameLayout shimmerEffect) {
        // The slot stays hidden unless forNativeAd runs. After a failure only the shimmer was ever
        // visible, and it is hidden again.
        flNativeAds.setVisibility(View.GONE);
        // Offline, the shimmer is hidden at once, but the request below is still sent.
        if (isNetworkAvailable(activity)) {
            shimmerEffect.startShimmer();
            shimmerEffect.setVisibility(View.VISIBLE);
        } else {
            shimmerEffect.setVisibility(View.GONE);
        }
        // The asset views are registered on the ad view before any ad arrives, ready for
        // populateNativeAdView to fill.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                shimmerEffect.stopShimmer();
                shimmerEffect.setVisibility(View.GONE);
            }
        }).forNativeAd(nativeAd -> {
            shimmerEffect.stopShimmer();
            shimmerEffect.setVisibility(View.GONE);
            flNativeAds.setVisibility(View.VISIBLE);
            // The view is populated only after the slot is made visible.
            DYNAMIC_NotificationActivity.populateNativeAdView(nativeAd, adView);
        }).build();
        adLoader.loadAd(ConsentSDK.getAdRequest(activity));
    }

    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this screen stays under the exit screen; finishAffinity there
        // closes both.
        startActivity(new Intent(this, DYNAMIC_ExitActivity.class));
    }
}
