package com.belravel.dynamicisland.Activity;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.belravel.dynamicisland.R;
import com.belravel.dynamicisland.databinding.ActivityPrivacyBinding;

/**
 * Shows the privacy policy page in a web view.
 */
public class DYNAMIC_PrivacyActivity extends AppCompatActivity {

    ActivityPrivacyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Links stay inside this view instead of opening a browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(getString(R.string.privacy_link));
    }
}
