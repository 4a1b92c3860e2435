/*
 * Shows a live, resizable preview of the floating island overlay and saves its size and behaviour
 * settings. On creation it inflates the island layout, builds overlay WindowManager params from
 * the saved width and height, adds the view, and links two seek bars and four step buttons to
 * those values in the "islandDimen" preferences; behaviour flags live in a separate
 * "behaviourSettings" file. Dragging a bar resizes the overlay at once and saves the value on
 * release, while the buttons save first and then push the value back through the bars. The preview
 * is added in onCreate and onResume and removed in onStop, paired with TOGGLE_VIEW "hide" and
 * "show" broadcasts. Two adaptive banners load at the top and bottom.
 */
package com.belravel.dynamicisland.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.belravel.dynamicisland.R;
import com.belravel.dynamicisland.Utils.DYNAMIC_HelperResizer;
import com.belravel.dynamicisland.databinding.ActivityDisplayBinding;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.concurrent.atomic.AtomicInteger;

public class DYNAMIC_DisplayActivity extends AppCompatActivity {

    /**
     * View binding for the settings screen; every control below is reached through it.
     */
    ActivityDisplayBinding binding;
    /**
     * Bound to the "islandDimen" file in init(); the size getters and setters read and write
     * through it and the shared editor.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    WindowManager windowManager;
    /**
     * One params object is shared by the overlay and both seek-bar listeners, which change its
     * width and height in place before calling updateViewLayout.
     */
    WindowManager.LayoutParams params;
    /**
     * Inflated with no parent, so it is displayed only through windowManager.addView, never inside
     * the activity layout.
     */
    View islandView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        binding = ActivityDisplayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // init() has to come first, because windowManager, params and preferences are all used by
        // the steps below.
        init();
        islandView = LayoutInflater.from(this).inflate(R.layout.layout_island_view, null, false);
        resize();
        // Params must be filled in before the addView call below, or the overlay would be added
        // with default layout values.
        setWindowManagerParams();
        loadBanner();
        topLoadBanner();
        // TOGGLE_VIEW "hide" is paired with the "show" broadcast sent from onStop.
        sendBroadcast(new Intent("TOGGLE_VIEW").putExtra("toggle", "hide"));
        // isShown() is false until the view is attached, so this keeps addView from running twice
        // on the same view.
        if (!islandView.isShown()) {
            windowManager.addView(islandView, params);
        }
        binding.maTopBar.tvHeader.setText("Display");
        // The bars hold offsets, not sizes: height is progress + 50 (50 to 100) and width is
        // progress + 300 (300 to 500).
        binding.sbSv.setMax(50);
        binding.sbSh.setMax(200);
        // A saved width of 420 gives progress 120; an unsaved value of -2 gives -302, which the
        // SeekBar clamps to 0.
        binding.sbSh.setProgress(getSizeHorizontal()-300);
        binding.sbSv.setProgress(getSizeVertical()-50);
        // WRAP_CONTENT means no height has been saved yet, so the label shows the bar's minimum
        // instead of the raw value.
        if (getSizeVertical() == WindowManager.LayoutParams.WRAP_CONTENT) {
            binding.valueHeight.setText("50");
        } else {
            binding.valueHeight.setText("" + getSizeVertical());
        }
        if (getSizeHorizontal() == WindowManager.LayoutParams.WRAP_CONTENT) {
            binding.valueWidth.setText("300");
        } else {
            binding.valueWidth.setText("" + getSizeHorizontal());
        }
        // allowMove defaults to false, so the switch starts in the off image until it has been
        // turned on.
        if (getAllowMove()) {
            binding.ivSwitchOnOff.setImageResource(R.drawable.s2_on);
        } else {
            binding.ivSwitchOnOff.setImageResource(R.drawable.s2_off);
        }
        if (getShowOnLockScreen()) {
            binding.noneShow.setText("on");
        } else {
            binding.noneShow.setText("off");
        }
        // Each tap reads the stored flag, flips it and changes the image, so the preference stays
        // the source of truth.
        binding.ivSwitchOnOff.setOnClickListener(view -> {
            if (getAllowMove()) {
                binding.ivSwitchOnOff.setImageResource(R.drawable.s2_off);
                setAllowMove(false);
            } else {
                binding.ivSwitchOnOff.setImageResource(R.drawable.s2_on);
                setAllowMove(true);
            }
        });
        binding.showlockBg.setOnClickListener(view -> showLockDialog());
        binding.maTopBar.ivBack.setOnClickListener(view -> onBackPressed());

        binding.sbSv.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 30 gives height 80. This listener also runs when updateViews() calls
                // setProgress, which is how the step buttons resize the overlay.
                params.height = seekBar.getProgress()+50;
                Log.d("TAG", "onProgressChanged: vertical: "+islandView.isShown());
                // updateViewLayout fails for a view not attached to the window manager, so
                // resizing is skipped while the preview is removed.
                if (islandView.isShown()) {
                    windowManager.updateViewLayout(islandView,params);
                }
                binding.valueHeight.setText("" + params.height);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saving only when the touch ends avoids a preference write for every step of the
                // drag.
                setSizeVertical(params.height);
                Log.d("TAG", "onProgressChanged: size: "+islandView.getWidth()+" x "+islandView.getHeight());
            }
        });
        binding.sbSh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 120 gives width 420; the range is 300 to 500 for the bar's maximum of
                // 200.
                params.width = seekBar.getProgress()+300;
                Log.d("TAG", "onProgressChanged: "+params.width);
                Log.d("TAG", "onProgressChanged: horizontal: "+islandView.isShown());
                if (islandView.isShown()) {
                    windowManager.updateViewLayout(islandView,params);
                }
                binding.valueWidth.setText("" + params.width);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("TAG", "onProgressChanged: size: "+islandView.getWidth()+" x "+islandView.getHeight());
                // Stores the width last applied in onProgressChanged, which is the same value the
                // label shows.
                setSizeHorizontal(params.width);
            }
        });
        binding.ivSvDec.setOnClickListener(view -> {
            // An unsaved height (-2) fails this check, so decrementing does nothing until a size
            // has been stored.
            if (getSizeVertical()>50){
                setSizeVertical(getSizeVertical()-1);
                updateViews();
            }
        });
        binding.ivSvInc.setOnClickListener(view -> {
            // The limit of 100 matches the top of the height bar (50 + 50).
            if (getSizeVertical()<100){
                // Nothing saved (-2) reads as the minimum the label shows, not -2 + 1 = MATCH_PARENT.
                setSizeVertical(Math.max(getSizeVertical(), 50)+1);
                updateViews();
            }
        });
        binding.ivShDec.setOnClickListener(view -> {
            if (getSizeHorizontal() >300) {
                setSizeHorizontal(getSizeHorizontal() -1);
                updateViews();
            }
        });
        binding.ivShInc.setOnClickListener(view -> {
            // With nothing saved, Math.max turns -2 into 300, so the first tap stores 301; the
            // limit of 500 matches the top of the width bar.
            if (getSizeHorizontal() < 500) {
                setSizeHorizontal(Math.max(getSizeHorizontal(), 300) + 1);
                updateViews();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-adds the overlay that onStop removed when the activity returns to the foreground, and
        // hides the island again, which onStop showed.
        sendBroadcast(new Intent("TOGGLE_VIEW").putExtra("toggle", "hide"));
        if (!islandView.isShown()){
            windowManager.addView(islandView, params);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Same attach check as the seek bars: removeView is called only on a view the window
        // manager is holding.
        if (islandView.isShown()){
            windowManager.removeView(islandView);
        }
        // Sends "show" once the preview is gone, the counterpart of the "hide" broadcasts.
        sendBroadcast(new Intent("TOGGLE_VIEW").putExtra("toggle", "show"));
    }

    /**
     * Both banner methods assign these fields, so after onCreate they refer to the top banner and
     * container.
     */
    private FrameLayout adContainerView;
    AdView adView;
    /**
     * Builds the lock-screen choice dialog; the checkmarks start from the stored flag, and each
     * checkmark tap saves its value at once.
     */
    private void showLockDialog() {
        View dialogView = LayoutInflater.from(DYNAMIC_DisplayActivity.this).inflate(R.layout.layout_showlock_popup, null, false);
        Dialog dialog = new Dialog(DYNAMIC_DisplayActivity.this);
        dialog.setContentView(dialogView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        ImageView ok, close, on_check, off_check;
        ConstraintLayout dialog_bg;
        ok = dialogView.findViewById(R.id.iv_ok);
        close = dialogView.findViewById(R.id.iv_close);
        on_check = dialogView.findViewById(R.id.iv_on);
        off_check = dialogView.findViewById(R.id.iv_off);
        dialog_bg = dialogView.findViewById(R.id.dialog_bg);

        // getheightandwidth is called before the setSize calls, the same order used in resize().
        DYNAMIC_HelperResizer.getheightandwidth(this);
        DYNAMIC_HelperResizer.setSize(dialogView, 824, 543);
        DYNAMIC_HelperResizer.setSize(dialog_bg, 824, 543);
        DYNAMIC_HelperResizer.setSize(ok, 270, 95);
        DYNAMIC_HelperResizer.setSize(on_check, 35, 35);
        DYNAMIC_HelperResizer.setSize(off_check, 35, 35);
        if (getShowOnLockScreen()){
            on_check.setImageResource(R.drawable.select);
            off_check.setImageResource(R.drawable.unselect);
        }else {
            on_check.setImageResource(R.drawable.unselect);
            off_check.setImageResource(R.drawable.select);
        }
        // Tapping "on" selects it, sets the screen label to "on" and stores true straight away.
        on_check.setOnClickListener(l -> {
            AtomicInteger i = new AtomicInteger();
            if (i.get() == 0) {
                on_check.setImageResource(R.drawable.select);
                off_check.setImageResource(R.drawable.unselect);
                binding.noneShow.setText("on");
                i.set(1);
            } else {
                on_check.setImageResource(R.drawable.unselect);
                off_check.setImageResource(R.drawable.select);
                binding.noneShow.setText("off");
                i.set(0);
            }
            setShowOnLockScreen(true);
        });
        // Tapping "off" mirrors the "on" handler and stores false.
        off_check.setOnClickListener(l -> {
            AtomicInteger i = new AtomicInteger();
            if (i.get() == 0) {
                off_check.setImageResource(R.drawable.select);
                on_check.setImageResource(R.drawable.unselect);
                binding.noneShow.setText("off");
                i.set(1);
            } else {
                off_check.setImageResource(R.drawable.unselect);
                on_check.setImageResource(R.drawable.select);
                binding.noneShow.setText("on");
                i.set(0);
            }
            setShowOnLockScreen(false);
        });
        // Only OK sends the "behaviourChanges" broadcast naming "showOnLockScreen"; close just
        // dismisses, though the choice is already saved.
        ok.setOnClickListener(l -> {
            dialog.dismiss();
            sendBroadcast(new Intent("behaviourChanges").putExtra("behaviourSetting","showOnLockScreen"));
        });
        close.setOnClickListener(l -> {
            dialog.dismiss();
        });
    }
    /**
     * Opens "behaviourSettings" on each call rather than using the preferences field, which points
     * at "islandDimen".
     */
    void setShowOnLockScreen(boolean flag) {
        SharedPreferences preferences = getSharedPreferences("behaviourSettings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("showOnLockScreen", flag);
        editor.apply();
    }

    /**
     * Defaults to false when the key has never been written.
     */
    boolean getShowOnLockScreen() {
        SharedPreferences preferences = getSharedPreferences("behaviourSettings", Context.MODE_PRIVATE);
        return preferences.getBoolean("showOnLockScreen", false);
    }

    /**
     * Unlike the other behaviour flags, longPress defaults to true.
     */
    boolean getLongPress() {
        SharedPreferences preferences = getSharedPreferences("behaviourSettings", Context.MODE_PRIVATE);
        return preferences.getBoolean("longPress", true);
    }

    void setLongPress(boolean isOn) {
        SharedPreferences preferences = getSharedPreferences("behaviourSettings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("longPress", isOn);
        editor.apply();
    }

    /**
     * A two-option dialog in which tapping a checkbox only swaps the two checkmark images; neither
     * option nor the buttons store anything.
     */
    private void showDisplayModeDialog() {
        View dialogView = LayoutInflater.from(DYNAMIC_DisplayActivity.this).inflate(R.layout.layout_displaymode_popup, null, false);
        Dialog dialog = new Dialog(DYNAMIC_DisplayActivity.this);
        dialog.setContentView(dialogView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        ImageView ok, close, always_check, notification_check;
        ConstraintLayout dialog_bg;
        ok = dialogView.findViewById(R.id.iv_ok);
        close = dialogView.findViewById(R.id.iv_close);
        always_check = dialogView.findViewById(R.id.iv_checkBox_always);
        notification_check = dialogView.findViewById(R.id.iv_checkBox_notification);
        dialog_bg = dialogView.findViewById(R.id.dialog_bg);

        DYNAMIC_HelperResizer.getheightandwidth(this);
        DYNAMIC_HelperResizer.setSize(dialogView, 824, 543);
        DYNAMIC_HelperResizer.setSize(dialog_bg, 824, 543);
        DYNAMIC_HelperResizer.setSize(ok, 270, 95);
        DYNAMIC_HelperResizer.setSize(always_check, 35, 35);
        DYNAMIC_HelperResizer.setSize(notification_check, 35, 35);

        always_check.setOnClickListener(l -> {
            AtomicInteger i = new AtomicInteger();
            if (i.get() == 0) {
                always_check.setImageResource(R.drawable.select);
                notification_check.setImageResource(R.drawable.unselect);
                i.set(1);
            } else {
                always_check.setImageResource(R.drawable.unselect);
                notification_check.setImageResource(R.drawable.select);
                i.set(0);
            }
        });
        notification_check.setOnClickListener(l -> {
            AtomicInteger i = new AtomicInteger();
            if (i.get() == 0) {
                notification_check.setImageResource(R.drawable.select);
                always_check.setImageResource(R.drawable.unselect);
                i.set(1);
            } else {
                notification_check.setImageResource(R.drawable.unselect);
                always_check.setImageResource(R.drawable.select);
                i.set(0);
            }
        });

        ok.setOnClickListener(l -> {
            dialog.dismiss();
        });
        close.setOnClickListener(l -> {
            dialog.dismiss();
        });
    }

    /**
     * Adds a new AdView to the bottom container, sizes it adaptively and sets the banner area's
     * height before requesting the ad.
     */
    private void loadBanner() {
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(DYNAMIC_SplashActivity.banner_display_bottom);
        adContainerView.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        View ads = findViewById(R.id.layADs);
        ViewGroup.LayoutParams layoutParams = ads.getLayoutParams();
        // The ad height is in dp, so it goes through the helper's convertDpToPixel before being
        // written to the layout params as pixels.
        layoutParams.height = (int) DYNAMIC_HelperResizer.convertDpToPixel(adSize.getHeight(), this);
        adView.loadAd(ConsentSDK.getAdRequest(this));
    }

    /**
     * Same steps as loadBanner, but using the top container, top layout and top ad unit.
     */
    private void topLoadBanner() {
        adContainerView = findViewById(R.id.ad_view_container_top);
        adView = new AdView(this);
        adView.setAdUnitId(DYNAMIC_SplashActivity.banner_display_top);
        adContainerView.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        View ads = findViewById(R.id.layADs_top);
        ViewGroup.LayoutParams layoutParams = ads.getLayoutParams();
        layoutParams.height = (int) DYNAMIC_HelperResizer.convertDpToPixel(adSize.getHeight(), this);
        adView.loadAd(ConsentSDK.getAdRequest(this));
    }

    /**
     * Adaptive banners need the screen width in dp: 1080 px at density 3.0 gives 360.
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
     * Sizes the step buttons, rows and labels through the helper; getheightandwidth is called
     * before the setSize calls.
     */
    private void resize() {
        DYNAMIC_HelperResizer.getheightandwidth(this);
        DYNAMIC_HelperResizer.setSize(binding.ivSvDec, 35, 35);
        DYNAMIC_HelperResizer.setSize(binding.ivSvInc, 35, 35);
        DYNAMIC_HelperResizer.setSize(binding.ivShDec, 35, 35);
        DYNAMIC_HelperResizer.setSize(binding.ivShInc, 35, 35);
        DYNAMIC_HelperResizer.setSize(binding.display, 150, 44);
        DYNAMIC_HelperResizer.setSize(binding.ivAllowmore, 241, 34);
        DYNAMIC_HelperResizer.setSize(binding.ivSwitchOnOff, 100, 50);
        DYNAMIC_HelperResizer.setSize(binding.trunonBg, 922, 157);
        DYNAMIC_HelperResizer.setSize(binding.showlockBg, 922, 157);
        DYNAMIC_HelperResizer.setSize(binding.height, 922, 157);
        DYNAMIC_HelperResizer.setSize(binding.width, 922, 157);
        DYNAMIC_HelperResizer.setSize(binding.ivNextShow, 20, 33);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Resets the static start flag after the normal back handling finishes this activity.
        DYNAMIC_StartActivity.startFlag=0;
    }
    void init() {
        // The window manager here is the one used for the overlay view; getAdSize uses the
        // activity's own getWindowManager().
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();
        preferences = getSharedPreferences("islandDimen", Context.MODE_PRIVATE);
        // A single editor is kept for every size write; each apply() commits the pending change
        // asynchronously.
        editor = preferences.edit();
    }
    /**
     * Calling setProgress fires the bar listeners when the value changes, which updates params and
     * the overlay; the label text is then set from the saved values.
     */
    void updateViews(){
        binding.sbSh.setProgress(getSizeHorizontal()-300);
        binding.sbSv.setProgress(getSizeVertical()-50);
        binding.valueWidth.setText(""+getSizeHorizontal());
        binding.valueHeight.setText(""+getSizeVertical());
    }

    void setSizeHorizontal(int width) {
        // Called from onStopTrackingTouch and the width buttons; nothing here checks the 300 to
        // 500 range, so the callers must stay within it.
        editor.putInt("sizeHorizontal", width);
        editor.apply();
    }

    void setSizeVertical(int height) {
        editor.putInt("sizeVertical", height);
        editor.apply();
    }

    int getSizeHorizontal() {
        // WRAP_CONTENT (-2) is the default, and it doubles as the "never saved" marker that
        // onCreate and the step buttons check for.
        return preferences.getInt("sizeHorizontal", WindowManager.LayoutParams.WRAP_CONTENT);
    }

    int getSizeVertical() {
        return preferences.getInt("sizeVertical", WindowManager.LayoutParams.WRAP_CONTENT);
    }

    int getEdgeRounding() {
        // Reads the "islandDimen" file with a default of 60 when the key has never been stored.
        return preferences.getInt("edgeRounding", 60);
    }

    /**
     * Stored in "behaviourSettings", the same file as the lock-screen flag.
     */
    void setAllowMove(boolean isOn) {
        SharedPreferences preferences = getSharedPreferences("behaviourSettings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("allowMove", isOn);
        editor.apply();
    }

    boolean getAllowMove() {
        SharedPreferences preferences = getSharedPreferences("behaviourSettings", Context.MODE_PRIVATE);
        return preferences.getBoolean("allowMove", false);
    }

    void setWindowManagerParams() {
        // On first use both dimensions are -2, so the overlay wraps its content until a size is
        // saved.
        params.width = getSizeHorizontal();
        params.height = getSizeVertical();
        // FLAG_NOT_FOCUSABLE leaves key input with the activity, and FLAG_LAYOUT_IN_SCREEN
        // positions the overlay against the whole screen.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.TOP | Gravity.CENTER;
        params.x = 0;
        // With TOP | CENTER gravity, x 0 keeps the overlay centred and y pushes it 50 px down from
        // the top edge.
        params.y = 50;
        // API 26 and later only accept TYPE_APPLICATION_OVERLAY for app overlays; older versions
        // use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
    }
}
