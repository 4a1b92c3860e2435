/*
 * Shows a settings screen for gestures: a long-press switch stored under "longPress" in the
 * "behaviourSettings" preferences, and an action chosen for left and right swipes, stored as
 * display strings under "leftSwipe" and "rightSwipe" in "SwipeGestures". onCreate sizes the views,
 * loads a bottom and a top banner ad, reads the stored values into the switch image and labels,
 * and wires the click listeners. Each swipe dialog shares the activity's editor field: its radio
 * listeners stage a string, and only OK applies it and rereads the label. Leaving through the back
 * action also resets a static flag on DYNAMIC_StartActivity.
 */
package com.belravel.dynamicisland.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.belravel.dynamicisland.R;
import com.belravel.dynamicisland.Utils.DYNAMIC_HelperResizer;
import com.belravel.dynamicisland.databinding.ActivityGestureBinding;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class DYNAMIC_GestureActivity extends AppCompatActivity {

    /**
     * Both banner methods assign this field, so after onCreate it refers to the top banner's view;
     * the bottom AdView stays reachable only through its container.
     */
    AdView adView;
    ActivityGestureBinding binding;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * Reassigned like adView: it ends up pointing at the top container once topLoadBanner has run.
     */
    private FrameLayout adContainerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before any content is set, which is why it runs
        // before setContentView and even before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        binding = ActivityGestureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs only after setContentView, so every bound view it sizes already exists in the
        // hierarchy.
        resize();
        // The bottom banner loads first, then the top one; the order matters only in that the
        // second call leaves its own views in the shared fields.
        loadBanner();
        topLoadBanner();
        // Each swipe dialog stages its choice on a fresh editor (made when the dialog opens), and
        // it is only applied from that dialog's OK button.
        preferences = getSharedPreferences("SwipeGestures", Context.MODE_PRIVATE);
        editor = preferences.edit();

        // The stored flag defaults to true when the key is absent, so a first launch shows the
        // switch as on.
        if (getLongPress()) {
            binding.ivSwitchOnOff.setImageResource(R.drawable.s2_on);
        } else {
            binding.ivSwitchOnOff.setImageResource(R.drawable.s2_off);
        }

        binding.maTopBar.tvHeader.setText("Gesture");
        // The toolbar arrow goes through onBackPressed, so the static flag reset below also
        // happens for this button.
        binding.maTopBar.ivBack.setOnClickListener(v -> onBackPressed());

        binding.leftBg.setOnClickListener(v -> showSwipeLeftDialog());
        binding.rightBg.setOnClickListener(v -> showSwipeRightDialog());

        // Labels show the stored string exactly as saved, or "None" when no choice was ever made.
        binding.tvLeftGesture.setText(getSwipeGestures("leftSwipe"));
        binding.tvRightGesture.setText(getSwipeGestures("rightSwipe"));

        // The toggle decides from the stored value rather than from the image. apply() updates the
        // in-memory preferences at once, so a quick second tap reads the new value and flips it
        // back.
        binding.longTouchBg.setOnClickListener(v -> {
            if (getLongPress()) {
                binding.ivSwitchOnOff.setImageResource(R.drawable.s2_off);
                setLongPress(false);
            } else {
                binding.ivSwitchOnOff.setImageResource(R.drawable.s2_on);
                setLongPress(true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed has finished the activity, and sets the static field to 0
        // on either back path.
        DYNAMIC_StartActivity.startFlag = 0;
    }

    /**
     * Reads the "behaviourSettings" file, which is separate from the "SwipeGestures" file behind
     * the preferences field.
     */
    boolean getLongPress() {
        SharedPreferences preferences = getSharedPreferences("behaviourSettings", Context.MODE_PRIVATE);
        return preferences.getBoolean("longPress", true);
    }

    /**
     * Opens its own editor each time, so it never touches the swipe editor held in the field.
     */
    void setLongPress(boolean isOn) {
        SharedPreferences.Editor editor = getSharedPreferences("behaviourSettings", Context.MODE_PRIVATE).edit();
        editor.putBoolean("longPress", isOn);
        editor.apply();
    }

    /**
     * Builds a fresh view and Dialog on every call, so nothing from an earlier dialog's buttons
     * carries over except the shared editor field.
     */
    private void showSwipeRightDialog() {
        // Drops what a cancelled dialog staged, so no later OK applies it.
        editor = preferences.edit();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent, so the root's XML layout parameters are not applied; the helper
        // sizing below sets its size instead.
        View popupView = inflater.inflate(R.layout.layout_swiperight_popup_1, null, false);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(popupView);
        // Replaces the default dialog window background with a transparent one, so only the
        // inflated layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        ConstraintLayout bg = popupView.findViewById(R.id.dialog_bg);
        ImageView ok = popupView.findViewById(R.id.iv_ok);
        ImageView cancel = popupView.findViewById(R.id.iv_close);

        RadioButton none = popupView.findViewById(R.id.iv_none);
        RadioButton back = popupView.findViewById(R.id.iv_back);
        RadioButton home = popupView.findViewById(R.id.iv_home);
        RadioButton recent = popupView.findViewById(R.id.iv_recent);
        RadioButton volumeUp = popupView.findViewById(R.id.iv_volume_up);
        RadioButton volumeDown = popupView.findViewById(R.id.iv_volume_down);
        RadioButton lockScreen = popupView.findViewById(R.id.iv_lock_sc);
        RadioButton takeShot = popupView.findViewById(R.id.iv_sc_shot);
        RadioButton openCamera = popupView.findViewById(R.id.iv_camera);

        // Below API 28 the lock-screen and screenshot options are hidden from the list.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            lockScreen.setVisibility(View.GONE);
            takeShot.setVisibility(View.GONE);
        }

        // Preselects the stored choice; a string that matches no case leaves every button
        // unchecked. This runs before any listener is attached, so preselecting stages nothing,
        // and pressing OK without a change applies an empty edit and leaves the label as it was.
        switch (getSwipeGestures("rightSwipe")) {
            case "None":
                none.setChecked(true);
                break;
            case "Back":
                back.setChecked(true);
                break;
            case "Home":
                home.setChecked(true);
                break;
            case "Recent":
                recent.setChecked(true);
                break;
            case "Volume Up":
                volumeUp.setChecked(true);
                break;
            case "Volume Down":
                volumeDown.setChecked(true);
                break;
            case "Lock Screen":
                lockScreen.setChecked(true);
                break;
            case "Take Screenshot":
                takeShot.setChecked(true);
                break;
            case "Open Camera":
                openCamera.setChecked(true);
                break;
        }

        // The same helper routine as in resize: getheightandwidth is called before the setSize and
        // setHeight calls that follow it.
        DYNAMIC_HelperResizer.getheightandwidth(this);
        DYNAMIC_HelperResizer.setSize(popupView, 890, 1273);
        DYNAMIC_HelperResizer.setSize(bg, 890, 1273);
        DYNAMIC_HelperResizer.setSize(ok, 270, 95);
        DYNAMIC_HelperResizer.setSize(cancel, 60, 60);

        DYNAMIC_HelperResizer.setHeight(this, none, 75);
        DYNAMIC_HelperResizer.setHeight(this, back, 75);
        DYNAMIC_HelperResizer.setHeight(this, home, 75);
        DYNAMIC_HelperResizer.setHeight(this, recent, 75);
        DYNAMIC_HelperResizer.setHeight(this, volumeUp, 75);
        DYNAMIC_HelperResizer.setHeight(this, volumeDown, 75);
        DYNAMIC_HelperResizer.setHeight(this, lockScreen, 75);
        DYNAMIC_HelperResizer.setHeight(this, takeShot, 75);
        DYNAMIC_HelperResizer.setHeight(this, openCamera, 75);

        // Each listener acts only on the transition to checked and ignores the uncheck callback.
        // Every one of them writes the same key, so the last button checked before OK is the value
        // that is applied; for example, checking Home and then Back stages "Back".
        none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editor.putString("rightSwipe", "None");
                }
            }
        });

        back.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editor.putString("rightSwipe", "Back");
                }
            }
        });

        home.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editor.putString("rightSwipe", "Home");
                }
            }
        });

        recent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editor.putString("rightSwipe", "Recent");
                }
            }
        });

        volumeUp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editor.putString("rightSwipe", "Volume Up");
                }
            }
        });

        volumeDown.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editor.putString("rightSwipe", "Volume Down");
                }
            }
        });

        lockScreen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editor.putString("rightSwipe", "Lock Screen");
                }
            }
        });

        takeShot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editor.putString("rightSwipe", "Take Screenshot");
                }
            }
        });

        openCamera.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editor.putString("rightSwipe", "Open Camera");
                }
            }
        });

        // Dismisses the dialog, applies the staged string, then reads it back through
        // getSwipeGestures; apply() updates memory before it writes to disk, so the label already
        // shows the new choice.
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            editor.apply();
            binding.tvRightGesture.setText(getSwipeGestures("rightSwipe"));
        });
        // Closing without OK never calls apply. The same holds for a dialog closed with the back
        // key or a tap outside it, since Dialog is cancelable by default.
        cancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Does the same as showSwipeRightDialog, but with the left popup layout, the "leftSwipe" key
     * and the tvLeftGesture label.
     */
    private void showSwipeLeftDialog() {
        // Drops what a cancelled dialog staged, so no later OK applies it.
        editor = preferences.edit();
        LayoutInflater inflater = LayoutInflater.from(this);
        View popupView = inflater.inflate(R.layout.layout_swipeleft_popup_1, null, false);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(popupView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        ConstraintLayout bg = popupView.findViewById(R.id.dialog_bg);
        ImageView ok = popupView.findViewById(R.id.iv_ok);
        ImageView cancel = popupView.findViewById(R.id.iv_close);

        RadioButton none = popupView.findViewById(R.id.iv_none);
        RadioButton back = popupView.findViewById(R.id.iv_back);
        RadioButton home = popupView.findViewById(R.id.iv_home);
        RadioButton recent = popupView.findViewById(R.id.iv_recent);
        RadioButton volumeUp = popupView.findViewById(R.id.iv_volume_up);
        RadioButton volumeDown = popupView.findViewById(R.id.iv_volume_down);
        RadioButton lockScreen = popupView.findViewById(R.id.iv_lock_sc);
        RadioButton takeShot = popupView.findViewById(R.id.iv_sc_shot);
        RadioButton openCamera = popupView.findViewById(R.id.iv_camera);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            lockScreen.setVisibility(View.GONE);
            takeShot.setVisibility(View.GONE);
        }

        // As in the right dialog, preselection happens before the listeners exist, so it stages no
        // edit; an unknown stored string leaves no button checked.
        switch (getSwipeGestures("leftSwipe")) {
            case "None":
                none.setChecked(true);
                break;
            case "Back":
                back.setChecked(true);
                break;
            case "Home":
                home.setChecked(true);
                break;
            case "Recent":
                recent.setChecked(true);
                break;
            case "Volume Up":
                volumeUp.setChecked(true);
                break;
            case "Volume Down":
                volumeDown.setChecked(true);
                break;
            case "Lock Screen":
                lockScreen.setChecked(true);
                break;
            case "Take Screenshot":
                takeShot.setChecked(true);
                break;
            case "Open Camera":
                openCamera.setChecked(true);
                break;
        }

        DYNAMIC_HelperResizer.getheightandwidth(this);
        DYNAMIC_HelperResizer.setSize(popupView, 890, 1273);
        DYNAMIC_HelperResizer.setSize(bg, 890, 1273);
        DYNAMIC_HelperResizer.setSize(ok, 270, 95);
        DYNAMIC_HelperResizer.setSize(cancel, 60, 60);

        DYNAMIC_HelperResizer.setHeight(this, none, 75);
        DYNAMIC_HelperResizer.setHeight(this, back, 75);
        DYNAMIC_HelperResizer.setHeight(this, home, 75);
        DYNAMIC_HelperResizer.setHeight(this, recent, 75);
        DYNAMIC_HelperResizer.setHeight(this, volumeUp, 75);
        DYNAMIC_HelperResizer.setHeight(this, volumeDown, 75);
        DYNAMIC_HelperResizer.setHeight(this, lockScreen, 75);
        DYNAMIC_HelperResizer.setHeight(this, takeShot, 75);
        DYNAMIC_HelperResizer.setHeight(this, openCamera, 75);

        // These listeners write only "leftSwipe", so a right-swipe choice staged in an earlier
        // dialog cannot leak into this key, and the editor is replaced when the dialog opens
        // anyway.
        none.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editor.putString("leftSwipe", "None");
                }
            }
        });

        back.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editor.putString("leftSwipe", "Back");
                }
            }
        });

        home.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editor.putString("leftSwipe", "Home");
                }
            }
        });

        recent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editor.putString("leftSwipe", "Recent");
                }
            }
        });

        volumeUp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editor.putString("leftSwipe", "Volume Up");
                }
            }
        });

        volumeDown.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editor.putString("leftSwipe", "Volume Down");
                }
            }
        });

        lockScreen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editor.putString("leftSwipe", "Lock Screen");
                }
            }
        });

        takeShot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editor.putString("leftSwipe", "Take Screenshot");
                }
            }
        });

        openCamera.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editor.putString("leftSwipe", "Open Camera");
                }
            }
        });

        // Shows the stored value after applying it, not the button text, so the label always
        // matches what was saved.
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            editor.apply();
            binding.tvLeftGesture.setText(getSwipeGestures("leftSwipe"));
        });
        cancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Opens the "SwipeGestures" file on every call and returns the string for the given key, or
     * "None" when it is missing; both labels and both dialogs' preselection rely on it.
     */
    String getSwipeGestures(String whichGesture) {
        SharedPreferences preferences = getSharedPreferences("SwipeGestures", Context.MODE_PRIVATE);
        return preferences.getString(whichGesture, "None");
    }

    /**
     * Puts a new AdView into the bottom container with the unit id held statically on
     * DYNAMIC_SplashActivity, then sets the layADs height to the adaptive ad height converted from
     * dp to pixels.
     */
    private void loadBanner() {
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(DYNAMIC_SplashActivity.banner_gesture_bottom);
        adContainerView.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        View adLayout = findViewById(R.id.layADs);
        ViewGroup.LayoutParams layoutParams = adLayout.getLayoutParams();
        // Changes the params object that getLayoutParams returned, so the height takes effect on
        // the next layout pass, which follows setContentView during creation.
        layoutParams.height = (int) DYNAMIC_HelperResizer.convertDpToPixel(adSize.getHeight(), this);

        // The request comes from ConsentSDK rather than a plain AdRequest.Builder, so whatever
        // consent settings it holds go with both banners.
        AdRequest adRequest = ConsentSDK.getAdRequest(this);

        adView.loadAd(adRequest);
    }

    /**
     * Mirrors loadBanner for the top container and layADs_top, with the top unit id. It overwrites
     * the adContainerView and adView fields that loadBanner set.
     */
    private void topLoadBanner() {
        adContainerView = findViewById(R.id.ad_view_container_top);
        adView = new AdView(this);
        adView.setAdUnitId(DYNAMIC_SplashActivity.banner_gesture_top);
        adContainerView.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        View adLayout = findViewById(R.id.layADs_top);
        ViewGroup.LayoutParams layoutParams = adLayout.getLayoutParams();
        layoutParams.height = (int) DYNAMIC_HelperResizer.convertDpToPixel(adSize.getHeight(), this);

        AdRequest adRequest = ConsentSDK.getAdRequest(this);

        adView.loadAd(adRequest);
    }

    /**
     * Derives the ad width in dp from the full display width: for example, 1080 px at density
     * 2.625 gives 411.43, which truncates to 411. The adaptive size returned matches the current
     * orientation, so both banners are sized alike.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * getheightandwidth is called before every setSize call here, as in the dialogs. The
     * long-touch, left and right rows share the same values, and so do the two next-arrow images.
     */
    private void resize() {
        DYNAMIC_HelperResizer.getheightandwidth(this);

        DYNAMIC_HelperResizer.setSize(binding.maTopBar.ivBack, 74, 71);

        DYNAMIC_HelperResizer.setSize(binding.gesture, 164, 35);

        DYNAMIC_HelperResizer.setSize(binding.ivLongtouch, 243, 43);
        DYNAMIC_HelperResizer.setSize(binding.longTouchBg, 922, 157);
        DYNAMIC_HelperResizer.setSize(binding.ivSwitchOnOff, 100, 50);


        DYNAMIC_HelperResizer.setSize(binding.leftBg, 922, 157);
        DYNAMIC_HelperResizer.setSize(binding.rightBg, 922, 157);

        DYNAMIC_HelperResizer.setSize(binding.ivNextLeft, 20, 33);
        DYNAMIC_HelperResizer.setSize(binding.ivNextRight, 20, 33);
    }
}
