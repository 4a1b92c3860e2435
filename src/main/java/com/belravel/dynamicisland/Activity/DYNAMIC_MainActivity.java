/*
 * Drives the app's main screen. It inflates the layout, scales its views, places two adaptive
 * banners, and sends four menu taps and back presses through an interstitial gate before it
 * navigates or finishes. The static counter mainFlag is shared by all five actions, and an ad is
 * tried only when it is even. Static values in DYNAMIC_SplashActivity choose the ad unit and
 * whether a load is tried. A cached DYNAMIC_HelperResizer.interstitialAd is shown first; otherwise
 * one is loaded behind a progress dialog. onResume sets the on/off image from the accessibility
 * check, and the turn-on card opens accessibility settings.
 */
package com.belravel.dynamicisland.Activity;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.belravel.dynamicisland.R;
import com.belravel.dynamicisland.Service.DYNAMIC_IslandService;
import com.belravel.dynamicisland.Utils.DYNAMIC_HelperResizer;
import com.belravel.dynamicisland.Utils.DYNAMIC_MyApplication;
import com.belravel.dynamicisland.databinding.ActivityMainBinding;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Holds no instance state beyond the binding and the most recently created banner. The ad counter
 * and the ads switch are static, so they outlive any one instance of this screen and other classes
 * can read and write them.
 */
public class DYNAMIC_MainActivity extends AppCompatActivity {

    /**
     * Inflated in onCreate and then used by resize, the click listeners and onResume. It is null
     * until onCreate assigns it.
     */
    ActivityMainBinding binding;

    // ads------------------------------

    public static String main_avoid_continue_ads_online = "1";
    // Counts navigations; an interstitial is tried on every second one.
    public static int mainFlag=0;

    /**
     * Each banner loader reassigns this field. After onCreate it holds the top container, not the
     * bottom one.
     */
    private FrameLayout adContainerView;
    /**
     * This field is overwritten the same way, so after onCreate it refers to the top banner. The
     * bottom AdView stays reachable only as a child of its own container.
     */
    AdView adView;

    private static final int OVERLAY_REQUEST_CODE = 3485;
    private static final int NOTIFICATION_REQUEST_CODE = 8763;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is set, or the framework throws. That
        // is why it and the fullscreen flag come ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Inflation and setContentView must come before resize and the banner loaders. The loaders
        // call findViewById, which finds nothing until the layout is attached.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        resize();

        // Both banners are attached during onCreate, after resize; each loader sets its wrapper's
        // height from the banner size.
        loadBanner();
        topLoadBanner();

        // The shared top bar layout is reused here; only its header text is set for this screen.
        binding.maTopBar.tvHeader.setText("Dynamic island for android");




        // Notification button. All four menu listeners follow one pattern: read the counter, try
        // an interstitial on an even count, navigate either way, then increment. Trace: mainFlag 0
        // tries an ad and becomes 1. The next tap sees 1, opens the target directly and makes it
        // 2. The third tap tries again.
        binding.ivNotification.setOnClickListener(v -> {
            // Only this button resets DYNAMIC_AppListActivity.appListFlag. The reset runs before
            // any ad logic, so it happens even if the ad path later throws.
            DYNAMIC_AppListActivity.appListFlag = 0;
            // When the ads switch is "0", the counter is forced to zero on each tap. Every tap
            // then sees an even count and tries an ad; any other value keeps the alternating
            // pattern.
            if (main_avoid_continue_ads_online.equalsIgnoreCase("0")) {
                mainFlag = 0;
            }
            if (mainFlag % 2 == 0) {
                try {
                    // First branch: a cached interstitial exists and the main unit id is not "11"
                    // (compared ignoring case). The cached ad is shown instead of loading a new
                    // one.
                    if (DYNAMIC_HelperResizer.interstitialAd != null && !DYNAMIC_SplashActivity.fullscreen_main.equalsIgnoreCase("11")) {
                        // needToShow goes true before show and back to false in both the dismiss
                        // and the show-failure callbacks. It therefore stays true only while this
                        // ad is pending or on screen.
                        DYNAMIC_MyApplication.needToShow = true;
                        // The callback must be attached before show() so that the dismiss and
                        // failure events, which drive navigation, reach it.
                        DYNAMIC_HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                DYNAMIC_MyApplication.needToShow = false;
                                // The application context is passed because it outlives this
                                // activity, which is about to be covered by the next screen.
                                DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                                // startFlag is set to 1 only after a dismissal; the show-failure
                                // path navigates without touching it.
                                DYNAMIC_StartActivity.startFlag = 1;
                                startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_NotificationActivity.class));
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                DYNAMIC_MyApplication.needToShow = false;
                                DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                                startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_NotificationActivity.class));
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Clearing the shared slot once the ad is visible means this ad
                                // object cannot be shown a second time. The next even tap finds
                                // null and takes the load-on-demand branch, unless something has
                                // stored a new ad in the meantime.
                                DYNAMIC_HelperResizer.interstitialAd = null;
                            }
                        });
                        // show() returns right away. Navigation waits for the dismiss or failure
                        // callback, so the target screen opens only after the ad closes.
                        DYNAMIC_HelperResizer.interstitialAd.show(DYNAMIC_MainActivity.this);
                    } else if (!DYNAMIC_SplashActivity.fullscreen_main.equalsIgnoreCase("11") && DYNAMIC_SplashActivity.ads_loading_flg.equalsIgnoreCase("1")) {
                        ProgressDialog pd = new ProgressDialog(DYNAMIC_MainActivity.this);
                        // The user cannot cancel the dialog, so the screen stays blocked until one
                        // of the two load callbacks dismisses it.
                        pd.setCancelable(false);
                        pd.setMessage("Showing Ads...");
                        pd.show();
                        InterstitialAd.load(DYNAMIC_MainActivity.this, DYNAMIC_SplashActivity.fullscreen_main, ConsentSDK.getAdRequest(DYNAMIC_MainActivity.this), new InterstitialAdLoadCallback() {
                            // The freshly loaded ad is shown directly and is never stored in
                            // DYNAMIC_HelperResizer.interstitialAd. That is why its shown callback
                            // has nothing to clear.
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        DYNAMIC_MyApplication.needToShow = false;
                                        DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                                        DYNAMIC_StartActivity.startFlag = 1;
                                        startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_NotificationActivity.class));
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        DYNAMIC_MyApplication.needToShow = false;
                                        DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                                        startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_NotificationActivity.class));
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {

                                    }
                                });
                                // needToShow is set after the callback and just before show, the
                                // same order as in the cached branch.
                                DYNAMIC_MyApplication.needToShow = true;
                                interstitialAd.show(DYNAMIC_MainActivity.this);
                                // The dialog is dismissed only after show() has been called. The
                                // isShowing check skips the dismiss if the dialog is already
                                // closed.
                                if (pd.isShowing()) {
                                    pd.dismiss();
                                }
                            }

                            // On load failure the dialog closes, another interstitial is requested
                            // and navigation goes ahead, so a failed load never leaves the user
                            // stuck on this screen.
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                if (pd.isShowing()) {
                                    pd.dismiss();
                                }
                                DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                                startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_NotificationActivity.class));
                            }
                        });
                    } else {
                        // Third branch, taken when the unit id is "11", or when no ad is cached
                        // and ads_loading_flg is not "1". No ad is shown, but a background load is
                        // still requested before navigating.
                        DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                        startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_NotificationActivity.class));
                    }
                } catch (Exception e) {
                    // Any exception raised while setting up or showing an ad lands here, and the
                    // user still reaches the target screen.
                    DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                    startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_NotificationActivity.class));
                }
            }else {
                // Odd count: no ad and no load request, just navigation.
                startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_NotificationActivity.class));
            }
            // The increment runs right after the branch starts, not when the ad closes. A second
            // tap while an ad is still loading already sees the next count.
            mainFlag++;
        });
        // Display button: same gate as the notification button, targeting DYNAMIC_DisplayActivity.
        // It does not reset appListFlag.
        binding.ivDisplay.setOnClickListener(v -> {
            if (main_avoid_continue_ads_online.equalsIgnoreCase("0")) {
                mainFlag = 0;
            }
            // The counter is shared with the other buttons and the back press. Whether this tap
            // gets an ad depends on every earlier press on this screen, not on this button alone.
            if (mainFlag % 2 == 0) {
                try {
                    if (DYNAMIC_HelperResizer.interstitialAd != null && !DYNAMIC_SplashActivity.fullscreen_main.equalsIgnoreCase("11")) {
                        DYNAMIC_MyApplication.needToShow = true;
                        DYNAMIC_HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                DYNAMIC_MyApplication.needToShow = false;
                                DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                                DYNAMIC_StartActivity.startFlag = 1;
                                startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_DisplayActivity.class));
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                DYNAMIC_MyApplication.needToShow = false;
                                DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                                startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_DisplayActivity.class));
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                DYNAMIC_HelperResizer.interstitialAd = null;
                            }
                        });
                        // If show() throws, the catch below navigates at once and the callbacks
                        // never run.
                        DYNAMIC_HelperResizer.interstitialAd.show(DYNAMIC_MainActivity.this);
                    } else if (!DYNAMIC_SplashActivity.fullscreen_main.equalsIgnoreCase("11") && DYNAMIC_SplashActivity.ads_loading_flg.equalsIgnoreCase("1")) {
                        ProgressDialog pd = new ProgressDialog(DYNAMIC_MainActivity.this);
                        pd.setCancelable(false);
                        pd.setMessage("Showing Ads...");
                        pd.show();
                        InterstitialAd.load(DYNAMIC_MainActivity.this, DYNAMIC_SplashActivity.fullscreen_main, ConsentSDK.getAdRequest(DYNAMIC_MainActivity.this), new InterstitialAdLoadCallback() {
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        DYNAMIC_MyApplication.needToShow = false;
                                        DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                                        DYNAMIC_StartActivity.startFlag = 1;
                                        startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_DisplayActivity.class));
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        DYNAMIC_MyApplication.needToShow = false;
                                        DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                                        startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_DisplayActivity.class));
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {

                                    }
                                });
                                DYNAMIC_MyApplication.needToShow = true;
                                interstitialAd.show(DYNAMIC_MainActivity.this);
                                if (pd.isShowing()) {
                                    pd.dismiss();
                                }
                            }

                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                if (pd.isShowing()) {
                                    pd.dismiss();
                                }
                                DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                                startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_DisplayActivity.class));
                            }
                        });
                    } else {
                        DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                        startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_DisplayActivity.class));
                    }
                } catch (Exception e) {
                    DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                    startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_DisplayActivity.class));
                }
            }else {
                startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_DisplayActivity.class));
            }
            mainFlag++;
        });
        // Gesture button: same gate and counter, targeting DYNAMIC_GestureActivity.
        binding.ivGesture.setOnClickListener(v -> {
            if (main_avoid_continue_ads_online.equalsIgnoreCase("0")) {
                mainFlag = 0;
            }
            if (mainFlag % 2 == 0) {
                try {
                    if (DYNAMIC_HelperResizer.interstitialAd != null && !DYNAMIC_SplashActivity.fullscreen_main.equalsIgnoreCase("11")) {
                        DYNAMIC_MyApplication.needToShow = true;
                        DYNAMIC_HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                DYNAMIC_MyApplication.needToShow = false;
                                DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                                DYNAMIC_StartActivity.startFlag = 1;
                                startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_GestureActivity.class));
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                DYNAMIC_MyApplication.needToShow = false;
                                DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                                startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_GestureActivity.class));
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                DYNAMIC_HelperResizer.interstitialAd = null;
                            }
                        });
                        DYNAMIC_HelperResizer.interstitialAd.show(DYNAMIC_MainActivity.this);
                    } else if (!DYNAMIC_SplashActivity.fullscreen_main.equalsIgnoreCase("11") && DYNAMIC_SplashActivity.ads_loading_flg.equalsIgnoreCase("1")) {
                        ProgressDialog pd = new ProgressDialog(DYNAMIC_MainActivity.this);
                        pd.setCancelable(false);
                        pd.setMessage("Showing Ads...");
                        pd.show();
                        InterstitialAd.load(DYNAMIC_MainActivity.this, DYNAMIC_SplashActivity.fullscreen_main, ConsentSDK.getAdRequest(DYNAMIC_MainActivity.this), new InterstitialAdLoadCallback() {
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        DYNAMIC_MyApplication.needToShow = false;
                                        DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                                        DYNAMIC_StartActivity.startFlag = 1;
                                        startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_GestureActivity.class));
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        DYNAMIC_MyApplication.needToShow = false;
                                        DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                                        startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_GestureActivity.class));
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {

                                    }
                                });
                                DYNAMIC_MyApplication.needToShow = true;
                                interstitialAd.show(DYNAMIC_MainActivity.this);
                                if (pd.isShowing()) {
                                    pd.dismiss();
                                }
                            }

                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                if (pd.isShowing()) {
                                    pd.dismiss();
                                }
                                DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                                startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_GestureActivity.class));
                            }
                        });
                    } else {
                        DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                        startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_GestureActivity.class));
                    }
                } catch (Exception e) {
                    DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                    startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_GestureActivity.class));
                }
            }else {
                startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_GestureActivity.class));
            }
            mainFlag++;
        });

        // About button: same gate and counter, targeting DYNAMIC_AboutActivity.
        binding.ivAbout.setOnClickListener(v -> {
            if (main_avoid_continue_ads_online.equalsIgnoreCase("0")) {
                mainFlag = 0;
            }
            if (mainFlag % 2 == 0) {
                try {
                    if (DYNAMIC_HelperResizer.interstitialAd != null && !DYNAMIC_SplashActivity.fullscreen_main.equalsIgnoreCase("11")) {
                        DYNAMIC_MyApplication.needToShow = true;
                        DYNAMIC_HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                DYNAMIC_MyApplication.needToShow = false;
                                DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                                DYNAMIC_StartActivity.startFlag = 1;
                                startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_AboutActivity.class));
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                DYNAMIC_MyApplication.needToShow = false;
                                DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                                startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_AboutActivity.class));
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                DYNAMIC_HelperResizer.interstitialAd = null;
                            }
                        });
                        DYNAMIC_HelperResizer.interstitialAd.show(DYNAMIC_MainActivity.this);
                    } else if (!DYNAMIC_SplashActivity.fullscreen_main.equalsIgnoreCase("11") && DYNAMIC_SplashActivity.ads_loading_flg.equalsIgnoreCase("1")) {
                        ProgressDialog pd = new ProgressDialog(DYNAMIC_MainActivity.this);
                        pd.setCancelable(false);
                        pd.setMessage("Showing Ads...");
                        pd.show();
                        InterstitialAd.load(DYNAMIC_MainActivity.this, DYNAMIC_SplashActivity.fullscreen_main, ConsentSDK.getAdRequest(DYNAMIC_MainActivity.this), new InterstitialAdLoadCallback() {
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        DYNAMIC_MyApplication.needToShow = false;
                                        DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                                        DYNAMIC_StartActivity.startFlag = 1;
                                        startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_AboutActivity.class));
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        DYNAMIC_MyApplication.needToShow = false;
                                        DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                                        startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_AboutActivity.class));
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {

                                    }
                                });
                                DYNAMIC_MyApplication.needToShow = true;
                                interstitialAd.show(DYNAMIC_MainActivity.this);
                                if (pd.isShowing()) {
                                    pd.dismiss();
                                }
                            }

                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                if (pd.isShowing()) {
                                    pd.dismiss();
                                }
                                DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                                startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_AboutActivity.class));
                            }
                        });
                    } else {
                        DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                        startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_AboutActivity.class));
                    }
                } catch (Exception e) {
                    DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                    startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_AboutActivity.class));
                }
            }else {
                startActivity(new Intent(DYNAMIC_MainActivity.this, DYNAMIC_AboutActivity.class));
            }
            mainFlag++;
        });


        // The top bar's back arrow routes through onBackPressed. It therefore passes the same
        // back-press ad gate instead of finishing directly.
        binding.maTopBar.ivBack.setOnClickListener(v -> onBackPressed());

        // Turn-on card. Whether the service is reported enabled or not, the tap ends in
        // highLightAccessibility, where the user can switch the service in system settings. The
        // switch image is refreshed when this screen resumes.
        binding.trunonBg.setOnClickListener(v -> {
            if (!isAccessibilityServiceEnabled(this, DYNAMIC_IslandService.class)) {
                highLightAccessibility();
            } else {
                if (isAccessibilityServiceEnabled(this, DYNAMIC_IslandService.class)) {

                    highLightAccessibility();
                }
            }
        });





    }

    // Turn On/Off----------------------------
    void highLightAccessibility() {
        Intent accessibilityIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        // The service is named by its flattened component string: the package name, a slash, then
        // the full class name, such as
        // <package>/com.belravel.dynamicisland.Service.DYNAMIC_IslandService.
        final String service = getPackageName() + "/" +
                DYNAMIC_IslandService.class.getName();
        // The same component string is sent twice: once as a plain extra, and once inside a Bundle
        // placed under the show-fragment-args key.
        accessibilityIntent.putExtra(":settings:fragment_args_key", service);
        Bundle bundle = new Bundle();
        bundle.putString(":settings:fragment_args_key", service);
        accessibilityIntent.putExtra(":settings:show_fragment_args", bundle);
        // If no activity handles the settings action, startActivity throws. The exception is
        // printed and the user stays on this screen.
        try {
            startActivity(accessibilityIntent);
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Asks AccessibilityManager for the enabled services and returns true at the first one whose
     * package and class both match. An empty list or no match gives false. Checking the package as
     * well stops a same-named class from another app from counting. The method is static, so any
     * context can call it.
     */
    public static boolean isAccessibilityServiceEnabled(Context context, Class<? extends AccessibilityService> service) {
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // FEEDBACK_ALL_MASK sets every bit of the feedback-type mask, so services of all feedback
        // types are listed, not one kind only.
        for (AccessibilityServiceInfo enabledService : am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {

            ServiceInfo enabledServiceInfo = enabledService.getResolveInfo().serviceInfo;

            // Both names must match exactly. For DYNAMIC_IslandService, name must equal
            // com.belravel.dynamicisland.Service.DYNAMIC_IslandService and packageName must equal
            // this app's package.
            if (enabledServiceInfo.packageName.equals(context.getPackageName()) && enabledServiceInfo.name.equals(service.getName())) {
                return true;

            }
        }


        return false;
    }


    // ADS---------------------------------

    private void loadBanner() {
        // Bottom banner: find the container, create an AdView with the bottom unit id from
        // DYNAMIC_SplashActivity, add it, size it and the wrapper layout, then load. The unit id
        // and ad size are both set before loadAd, which needs them.
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(DYNAMIC_MainActivity.this);
        adView.setAdUnitId(DYNAMIC_SplashActivity.banner_main_bottom);
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);
        View layout = findViewById(R.id.layADs);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // The banner height in dp is converted to pixels and written into the wrapper's params in
        // place, without setLayoutParams. This takes effect because it runs in onCreate, before
        // the first layout pass.
        params.height = (int) DYNAMIC_HelperResizer.convertDpToPixel(adSize.getHeight(), DYNAMIC_MainActivity.this);


        // Start loading the ad in the background.
        adView.loadAd(ConsentSDK.getAdRequest(this));

    }

    private void topLoadBanner() {
        // Top banner: the same steps with the top container, the top unit id and the layADs_top
        // wrapper. It overwrites the adContainerView and adView values left by loadBanner.
        adContainerView = findViewById(R.id.ad_view_container_top);
        adView = new AdView(DYNAMIC_MainActivity.this);
        adView.setAdUnitId(DYNAMIC_SplashActivity.banner_main_top);
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);
        View layout = findViewById(R.id.layADs_top);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = (int) DYNAMIC_HelperResizer.convertDpToPixel(adSize.getHeight(), DYNAMIC_MainActivity.this);


        // Start loading the ad in the background.
        adView.loadAd(ConsentSDK.getAdRequest(this));

    }

    /**
     * Converts the screen width from pixels to dp and asks for an anchored adaptive banner of that
     * width in the current orientation. Both banners call this, so they get the same size.
     */
    private AdSize getAdSize() {
        // Determine the screen width in dp to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Example: 1080 pixels at density 2.75 gives 392.7, and the cast truncates it to 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // backpress ads--------------------------------

    @Override
    public void onBackPressed() {

        // Back press uses the same counter and gate as the menu buttons, but with the
        // fullscreen_main_back unit id and finish() as the last step. super.onBackPressed is never
        // called, so this screen closes only through one of the finish() calls.
        if (main_avoid_continue_ads_online.equalsIgnoreCase("0")) {
            mainFlag = 0;
        }
        if (mainFlag % 2 == 0) {
            try {
                // The cached-ad branch is skipped when fullscreen_main_back is "11", even if an ad
                // is cached.
                if (DYNAMIC_HelperResizer.interstitialAd != null && !DYNAMIC_SplashActivity.fullscreen_main_back.equalsIgnoreCase("11")) {
                    DYNAMIC_MyApplication.needToShow = true;
                    DYNAMIC_HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            DYNAMIC_MyApplication.needToShow = false;
                            DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                            DYNAMIC_StartActivity.startFlag = 1;
                            // The screen closes only after the ad is dismissed, so the back press
                            // takes effect once the ad is gone.
                            finish();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            DYNAMIC_MyApplication.needToShow = false;
                            DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                            finish();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // The shared slot is cleared here too, so an ad already shown on back
                            // press is never shown again by a menu button.
                            DYNAMIC_HelperResizer.interstitialAd = null;
                        }
                    });
                    DYNAMIC_HelperResizer.interstitialAd.show(DYNAMIC_MainActivity.this);
                } else if (!DYNAMIC_SplashActivity.fullscreen_main_back.equalsIgnoreCase("11") && DYNAMIC_SplashActivity.ads_loading_flg.equalsIgnoreCase("1")) {
                    // Same blocking dialog as the menu buttons; it is closed in both load
                    // callbacks before finish runs.
                    ProgressDialog pd = new ProgressDialog(DYNAMIC_MainActivity.this);
                    pd.setCancelable(false);
                    pd.setMessage("Showing Ads...");
                    pd.show();
                    // The load uses fullscreen_main_back, so back presses can draw from a
                    // different ad unit than the menu buttons.
                    InterstitialAd.load(DYNAMIC_MainActivity.this, DYNAMIC_SplashActivity.fullscreen_main_back, ConsentSDK.getAdRequest(DYNAMIC_MainActivity.this), new InterstitialAdLoadCallback() {
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    DYNAMIC_MyApplication.needToShow = false;
                                    DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                                    DYNAMIC_StartActivity.startFlag = 1;
                                    finish();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    DYNAMIC_MyApplication.needToShow = false;
                                    DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                                    finish();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {

                                }
                            });
                            DYNAMIC_MyApplication.needToShow = true;
                            interstitialAd.show(DYNAMIC_MainActivity.this);
                            if (pd.isShowing()) {
                                pd.dismiss();
                            }

                        }

                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            if (pd.isShowing()) {
                                pd.dismiss();
                            }
                            DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                            finish();
                        }
                    });
                } else {
                    // Skip branch: request a new ad in the background and close at once.
                    DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                    finish();
                }
            } catch (Exception e) {
                // Any exception still closes the screen, after a new ad is requested.
                DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());

                finish();
            }
        }else {
            // Odd count: finish at once, with no ad and no load request.
            finish();
        }


        // The increment runs even after finish() has been called. The counter is static and
        // outlives this activity.
        mainFlag++;
    }

    // resize ----------------------
    private void resize() {
        // Runs first, ahead of every setSize call. Each call after it gives one view a width and
        // then a height, for example 922 and 157 for the turn-on card.
        DYNAMIC_HelperResizer.getheightandwidth(this);

        DYNAMIC_HelperResizer.setSize(binding.maTopBar.ivBack, 74, 71);

        DYNAMIC_HelperResizer.setSize(binding.ivRound, 26, 26);
        DYNAMIC_HelperResizer.setSize(binding.ivRound2, 26, 26);

        DYNAMIC_HelperResizer.setSize(binding.trunonBg, 922, 157);
        DYNAMIC_HelperResizer.setSize(binding.settingBg, 922, 654);
        DYNAMIC_HelperResizer.setSize(binding.ivTrunon, 156, 34);

        DYNAMIC_HelperResizer.setSize(binding.dashboard, 225, 34);
        DYNAMIC_HelperResizer.setSize(binding.setting, 147, 44);

        DYNAMIC_HelperResizer.setSize(binding.ivNotification, 790, 58);
        DYNAMIC_HelperResizer.setSize(binding.ivDisplay, 782, 58);
        DYNAMIC_HelperResizer.setSize(binding.ivGesture, 783, 58);
        DYNAMIC_HelperResizer.setSize(binding.ivAbout, 788, 58);


        // The three dividers share one size, 872 wide and 1 high.
        DYNAMIC_HelperResizer.setSize(binding.ivDevider1, 872, 1);
        DYNAMIC_HelperResizer.setSize(binding.ivDevider2, 872, 1);
        DYNAMIC_HelperResizer.setSize(binding.ivDevider3, 872, 1);

        // Only the switch's size is set here; onResume chooses which image it shows.
        DYNAMIC_HelperResizer.setSize(binding.ivSwitchOnOff, 100, 50);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, including when the user comes back from
        // accessibility settings. The switch therefore shows the current enabled state.
        if (isAccessibilityServiceEnabled(DYNAMIC_MainActivity.this, DYNAMIC_IslandService.class)) {
            binding.ivSwitchOnOff.setImageResource(R.drawable.s2_on);
        } else {
            // Any result other than a matching enabled service, including an empty list, shows the
            // off image.
            binding.ivSwitchOnOff.setImageResource(R.drawable.s2_off);
        }
    }



}
