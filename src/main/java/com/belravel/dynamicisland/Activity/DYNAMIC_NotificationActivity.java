/*
 * Runs the notification settings screen of the app and shows a native ad at its bottom. onCreate
 * sets the window flags, inflates the binding, sizes the views and starts the ad request. It then
 * shows whether the app holds notification-listener access and reads the stored auto or manual
 * delete choice. The switch opens the system listener settings, one row opens the app list in
 * notification mode, and another opens a dialog that saves the delete choice to SharedPreferences.
 * onResume refreshes the switch, and the ad listener swaps the shimmer placeholder for the filled
 * ad view.
 */
package com.belravel.dynamicisland.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.belravel.dynamicisland.R;
import com.belravel.dynamicisland.Utils.DYNAMIC_HelperResizer;
import com.belravel.dynamicisland.databinding.ActivityNotificationBinding;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public class DYNAMIC_NotificationActivity extends AppCompatActivity {

    /**
     * Set in onCreate before any other method runs; every handler and ad callback reaches the
     * screen's views through it.
     */
    ActivityNotificationBinding binding;
    private AdLoader adLoader;
    public NativeAdView nativeAdView;
    /**
     * Hidden in onCreate and made visible only when an ad arrives, so an empty ad frame never
     * shows.
     */
    private FrameLayout flNativeAds;
    /**
     * Passed to startActivityForResult for the listener settings screen; the switch image is
     * refreshed in onResume rather than from a result.
     */
    private static final int NOTIFICATION_REQUEST_CODE = 8763;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this and the
        // fullscreen flag come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Sizes the static views once, before the ad and state setup change visibility or images.
        resize();
        flNativeAds = findViewById(R.id.flNativeAds);
        flNativeAds.setVisibility(View.GONE);
        // loadNativeAds stops and hides the shimmer right away, but the ad arrives later through a
        // callback. Starting the shimmer just below, after that call, keeps it running until a
        // load callback stops it. Offline, the shimmer is never started.
        initNativeAdvanceAds();
        if (isNetworkAvailable()) {
            binding.shimmerEffect.startShimmer();
            binding.shimmerEffect.setVisibility(View.VISIBLE);
        }

        // The explanatory popup appears only when access is missing, and the switch image matches
        // the same check.
        if (isNotificationServiceRunning()) {
            binding.ivSwitchOnOff.setImageResource(R.drawable.s2_on);
        } else {
            showDialog();
            binding.ivSwitchOnOff.setImageResource(R.drawable.s2_off);
        }
        // A missing key reads as true, so on first launch the label shows "Auto".
        if (getAutoHideExpanded()) {
            binding.noneDelete.setText("Auto");
        } else {
            binding.noneDelete.setText("Manually");
        }

        binding.blockBg.setOnClickListener(v -> {
            // The flag is cleared before the app list opens; the extra tells that screen it was
            // opened for notifications.
            DYNAMIC_MainActivity.mainFlag = 0;
            startActivity(new Intent(this, DYNAMIC_AppListActivity.class).putExtra("notification", true));
        });
        binding.deleteBg.setOnClickListener(v -> {
            showDeleteDialog();
        });
        binding.maTopBar.tvHeader.setText("Notification");
        binding.maTopBar.ivBack.setOnClickListener(view -> onBackPressed());
        binding.ivSwitchOnOff.setOnClickListener(view -> {
            // A tap while access is already granted does nothing, so this screen can only lead to
            // enabling access, not to turning it off.
            if (!isNotificationServiceRunning()) {
                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                startActivityForResult(intent, NOTIFICATION_REQUEST_CODE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Access may have been granted in settings while this screen was away.
        binding.ivSwitchOnOff.setImageResource(isNotificationServiceRunning() ? R.drawable.s2_on : R.drawable.s2_off);
    }

    private void showDeleteDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_delete_dialog, null, false);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        dialog.show();



        ImageView iv_dialog_close = view.findViewById(R.id.iv_dialog_close);

        ImageView btn_ok = view.findViewById(R.id.btn_ok);
        RadioButton rb_auto_delete = view.findViewById(R.id.rb_auto_delete);
        RadioButton rb_manually_delete = view.findViewById(R.id.rb_manually_delete);
        ImageView iv_delete_notification = view.findViewById(R.id.iv_delete_notification_header);
        // The radio buttons are set before their listeners are attached further down. Because of
        // that, this initial setChecked writes nothing back to the preferences.
        if (getAutoHideExpanded()) {
            rb_auto_delete.setChecked(true);
            rb_manually_delete.setChecked(false);
        } else {
            rb_auto_delete.setChecked(false);
            rb_manually_delete.setChecked(true);

        }

        // As in resize and showDialog, getheightandwidth is called before the setSize calls of the
        // block.
        DYNAMIC_HelperResizer.getheightandwidth(DYNAMIC_NotificationActivity.this);
        DYNAMIC_HelperResizer.setSize(iv_dialog_close, 60, 60, true);
        DYNAMIC_HelperResizer.setSize(btn_ok, 270, 95);
        DYNAMIC_HelperResizer.setSize(view, 824, 543);
        DYNAMIC_HelperResizer.setSize(iv_delete_notification, 346, 32);
        // The radio listeners have already saved the choice, so OK only re-reads the preference to
        // relabel the row.
        btn_ok.setOnClickListener(view1 -> {
            dialog.dismiss();
            if(getAutoHideExpanded()){
                binding.noneDelete.setText("Auto");
            }else {
                binding.noneDelete.setText("Manually");
            }
        });


        // Closing skips the relabel, but any choice already picked stays saved, because each radio
        // tap writes at once.
        iv_dialog_close.setOnClickListener(view12 -> dialog.dismiss());


        // Only the true callback writes. A button reporting that it was unchecked is ignored, so
        // the newly selected button decides the stored value.
        rb_auto_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setAutoHideExpanded(true);
                }
            }
        });
        rb_manually_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setAutoHideExpanded(false);
                }
            }
        });


    }

    /**
     * The file name and key must match setAutoHideExpanded exactly; when the key is absent the
     * result is true.
     */
    boolean getAutoHideExpanded() {
        SharedPreferences preferences = getSharedPreferences("behaviourSettings", MODE_PRIVATE);
        return preferences.getBoolean("autoHideExpanded", true);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * getAutoHideExpanded call right after already sees the new value.
     */
    void setAutoHideExpanded(boolean status) {
        SharedPreferences preferences = getSharedPreferences("behaviourSettings", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("autoHideExpanded", status);
        editor.apply();
    }

    boolean isNotificationServiceRunning() {
        // The secure setting is a colon-separated list of enabled listener component names, or
        // null when none is set. A substring match on the package name therefore finds this app's
        // listener, and null yields false.
        String enabledNotificationListeners = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        Log.d("TAG", "isNotificationServiceRunning: enabledNotificationListeners: " + enabledNotificationListeners);
        String packageName = getPackageName();
        Log.d("TAG", "isNotificationServiceRunning: packageName: " + packageName);
        return enabledNotificationListeners != null && enabledNotificationListeners.contains(packageName);
    }

    /**
     * Both buttons only dismiss; the popup itself never opens the settings screen.
     */
    void showDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_notification_popup, null, false);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();


        ImageView iv_ok = view.findViewById(R.id.iv_ok);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        ConstraintLayout dialogBg = view.findViewById(R.id.dialog_bg);

        DYNAMIC_HelperResizer.getheightandwidth(DYNAMIC_NotificationActivity.this);
        DYNAMIC_HelperResizer.setSize(view, 824, 637);
        DYNAMIC_HelperResizer.setSize(dialogBg, 824, 637);
        DYNAMIC_HelperResizer.setSize(iv_ok, 270, 95);
        DYNAMIC_HelperResizer.setSize(iv_close, 60, 60);

        iv_ok.setOnClickListener(view1 -> dialog.dismiss());
        iv_close.setOnClickListener(view12 -> dialog.dismiss());
    }

    /**
     * Each asset view is registered on the NativeAdView before loading. This lets
     * populateNativeAdView fetch the views through the getters and lets the SDK attribute clicks
     * on them.
     */
    private void initNativeAdvanceAds() {
        nativeAdView = findViewById(R.id.ad_view);
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        loadNativeAds();
    }

    private void loadNativeAds() {
        binding.shimmerEffect.stopShimmer();
        binding.shimmerEffect.setVisibility(View.GONE);
        binding.llNative.setVisibility(View.VISIBLE);
        // Video ads start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        // The ad unit id comes from a static field on DYNAMIC_SplashActivity and is read at the
        // moment the loader is built.
        adLoader = new AdLoader.Builder(this, DYNAMIC_SplashActivity.nativeid_notification).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.i("TAG", "onAdFailedToLoad: ");
                // The shimmer started in onCreate runs only while the request is in flight.
                binding.shimmerEffect.stopShimmer();
                binding.shimmerEffect.setVisibility(View.GONE);

            }
        }).withNativeAdOptions(adOptions).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                binding.shimmerEffect.stopShimmer();
                binding.shimmerEffect.setVisibility(View.GONE);
                // isLoading turns false once the loader has finished its request. Since only one
                // loadAd call is made, the ad is shown from this single callback.
                if (!adLoader.isLoading()) {
                    flNativeAds.setVisibility(View.VISIBLE);
                    populateNativeAdView(nativeAd, nativeAdView);
                }
            }
        }).build();
        // The request is built by ConsentSDK for this activity instead of a plain
        // AdRequest.Builder.
        AdRequest adRequest = ConsentSDK.getAdRequest(DYNAMIC_NotificationActivity.this);
        adLoader.loadAd(adRequest);
    }

    /**
     * Static, so the target view is passed in. The casts expect a TextView headline and body, a
     * Button call to action, an ImageView icon, a RatingBar for stars and a TextView advertiser,
     * matching the views registered in initNativeAdvanceAds.
     */
    static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        // The callback only defers to the default onVideoEnd, so video end has no effect on the
        // layout.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();

        // Optional assets that the ad lacks are set INVISIBLE rather than GONE, so they keep their
        // space and the layout does not shift between ads.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // For example, an ad rated 4.5 sets the bar to 4.5f; an ad with no rating hides the bar.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }


        // Called after every asset is filled, this binds the ad to the view so its impressions and
        // clicks are tracked against it.
        adView.setNativeAd(nativeAd);


    }

    /**
     * Used only to decide whether the shimmer starts; the ad request is sent either way. A null
     * active network counts as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The flag is reset after the default back handling has finished this activity.
        DYNAMIC_StartActivity.startFlag = 0;
    }

    /**
     * Passes fixed design dimensions for each view to setSize after getheightandwidth has run; the
     * three row backgrounds share the same 922 by 157 size.
     */
    private void resize() {
        DYNAMIC_HelperResizer.getheightandwidth(this);
        DYNAMIC_HelperResizer.setSize(binding.maTopBar.ivBack, 74, 71);
        DYNAMIC_HelperResizer.setSize(binding.ivRound, 26, 26);
        DYNAMIC_HelperResizer.setSize(binding.trunonBg, 922, 157);
        DYNAMIC_HelperResizer.setSize(binding.ivTrunon, 156, 34);
        DYNAMIC_HelperResizer.setSize(binding.notification, 239, 36);
        DYNAMIC_HelperResizer.setSize(binding.blockBg, 922, 157);
        DYNAMIC_HelperResizer.setSize(binding.deleteBg, 922, 157);
        DYNAMIC_HelperResizer.setSize(binding.ivNextBlock, 20, 33);
        DYNAMIC_HelperResizer.setSize(binding.ivNextDelete, 20, 33);
        DYNAMIC_HelperResizer.setSize(binding.ivDelete, 346, 32);
        DYNAMIC_HelperResizer.setSize(binding.ivSwitchOnOff, 100, 50);
    }

}
