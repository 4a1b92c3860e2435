package com.belravel.dynamicisland.Utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.belravel.dynamicisland.Activity.DYNAMIC_SplashActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Sizes views from design pixels of a 1080 x 1920 screen, and keeps the preloaded interstitial
 * that the ad gates show.
 */
public class DYNAMIC_HelperResizer {

    public static int width;
    public static int height;

    /**
     * The interstitial loaded ahead by loadInterstitial; null while none is ready.
     */
    public static InterstitialAd interstitialAd;

    /**
     * Reads the screen size in pixels. Runs before setSize, which scales by it.
     */
    public static void getheightandwidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    /**
     * Width scales with the screen width and height with the screen height. Example: 540 x 960 on
     * a 720 x 1280 screen gives 360 x 640.
     */
    public static void setSize(View view, int w, int h) {
        setSize(view, w, h, false);
    }

    /**
     * With sameRatio, the height scales with the screen width too, so the view keeps its shape. A
     * negative size is a layout constant (WRAP_CONTENT, MATCH_PARENT, as the island's unsaved
     * size) and is kept as it is.
     */
    public static void setSize(View view, int w, int h, boolean sameRatio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = w < 0 ? w : width * w / 1080;
        params.height = h < 0 ? h : sameRatio ? width * h / 1080 : height * h / 1920;
        view.setLayoutParams(params);
    }

    public static void setHeight(Context context, View view, int h) {
        getheightandwidth(context);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height * h / 1920;
        view.setLayoutParams(params);
    }

    /**
     * Pixels are dp × densityDpi / 160.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    /**
     * Loads the preload unit into interstitialAd. A failed load leaves it null, and the gates then
     * load on demand or go straight on.
     */
    public static void loadInterstitial(Context context) {
        InterstitialAd.load(context, DYNAMIC_SplashActivity.fullscreen_preload, ConsentSDK.getAdRequest(context),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }
}
