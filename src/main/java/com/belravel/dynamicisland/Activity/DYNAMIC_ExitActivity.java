package com.belravel.dynamicisland.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belravel.dynamicisland.databinding.ActivityDynamicExitBinding;

/**
 * Exit screen, opened by back on the start screen: rate the app, or close it.
 */
public class DYNAMIC_ExitActivity extends AppCompatActivity {

    ActivityDynamicExitBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDynamicExitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.rateBar.setListener(ratingBar -> DYNAMIC_AboutActivity.openStorePage(this));
        binding.ivRateUs.setOnClickListener(v -> DYNAMIC_AboutActivity.openStorePage(this));
        // Both close the whole app, the start screen under this one included.
        binding.ivNoThanks.setOnClickListener(v -> finishAffinity());
        binding.ivExit.setOnClickListener(v -> finishAffinity());
    }
}
