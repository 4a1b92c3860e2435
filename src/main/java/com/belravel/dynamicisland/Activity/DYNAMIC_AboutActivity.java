/*
 * Full-screen About screen. It loads its native ad through the start screen's shared loader, then
 * wires the top bar's back, privacy, rate and share taps. openStorePage first tries the store
 * app's market link and falls back to the web store page; the exit screen calls it too. Leaving
 * with back resets the start screen's tap counter, so the next Get Started tap takes the ad path.
 */
package com.belravel.dynamicisland.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.belravel.dynamicisland.databinding.ActivityAboutBinding;

/**
 * About screen: privacy policy, rate, share, and a native-ad slot.
 */
public class DYNAMIC_AboutActivity extends AppCompatActivity {

    ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        DYNAMIC_StartActivity.loadNativeAd(this, DYNAMIC_SplashActivity.nativeid_about, binding.adView,
                binding.flNativeAds, binding.shimmerEffect);

        binding.maTopBar.tvHeader.setText("About");
        binding.maTopBar.ivBack.setOnClickListener(v -> onBackPressed());
        binding.ivPrivacy.setOnClickListener(v -> startActivity(new Intent(this, DYNAMIC_PrivacyActivity.class)));
        binding.ivRate.setOnClickListener(v -> openStorePage(this));
        binding.ivShare.setOnClickListener(v -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The shared text is the web store address ending in this package name, so it opens
            // for receivers without the store app.
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, "Share via"));
        });
    }

    /**
     * Opens this app's page in the store app, or in the browser where no store app is installed.
     */
    static void openStorePage(Context context) {
        try {
            // With no activity for the market scheme, startActivity throws
            // ActivityNotFoundException, which is caught to retry with the web address.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // 0 is even, so the next Get Started tap tries an interstitial again.
        DYNAMIC_StartActivity.startFlag = 0;
    }
}
