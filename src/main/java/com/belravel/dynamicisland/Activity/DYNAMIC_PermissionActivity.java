/*
 * Shows a setup checklist for four requirements: this app's accessibility service is enabled, at
 * least one app is counted by the database helper, the app has notification listener access, and
 * the app may draw overlays. If every requirement already holds, onCreate skips straight to the
 * main activity. Each row's click handler opens the matching system settings screen or the app
 * list, or flashes a row that must be granted first. The tick icons are refreshed in onResume, so
 * changes made in settings show when the user comes back.
 */
package com.belravel.dynamicisland.Activity;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belravel.dynamicisland.R;
import com.belravel.dynamicisland.Service.DYNAMIC_IslandService;
import com.belravel.dynamicisland.Utils.DYNAMIC_DbHelper;
import com.belravel.dynamicisland.Utils.DYNAMIC_HelperResizer;

public class DYNAMIC_PermissionActivity extends AppCompatActivity {


    /**
     * Request codes tell the two settings results apart in onActivityResult; they only need to
     * differ from each other.
     */
    private static final int OVERLAY_REQUEST_CODE = 3485;
    private static final int NOTIFICATION_REQUEST_CODE = 8763;
    /**
     * Permission rows: clicking one starts its grant flow, and highLightPermission flashes one
     * that is still missing.
     */
    ConstraintLayout clAccessibility, clSelectApps, clNotification, clDrawOnScreen;
    LinearLayout llDataProtection;

    /**
     * The "Allowed" icons are the ticks toggled in onResume; the text images, header and done
     * button are only resized.
     */
    ImageView ivAccessibilityAllowed, ivSelectAppsAllowed, ivNotificationAllowed,
            ivDrawOnScreenAllowed, ivDrawOnScreenText, ivNotificationText, ivSelectAppsText,
            ivDataProtectionText, btnDone, ivHeader;


    /**
     * Source of the selected-app count, created in onCreate so onResume, which runs after it, can
     * query it.
     */
    DYNAMIC_DbHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, otherwise Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_permission);

        // initViews fills the fields that resize reads, so it must run first.
        initViews();
        resize();
        dbHelper = new DYNAMIC_DbHelper(this);


        // The SDK check comes before canDrawOverlays, which exists from API 23 on, so on older
        // devices this is false and the checklist stays.
        if (isNotificationServiceRunning()
                && dbHelper.getAppListSize() > 0
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && Settings.canDrawOverlays(this)
                && isAccessibilityServiceEnabled(this, DYNAMIC_IslandService.class)) {

            // finish removes this screen so Back from the main activity does not return to it.
            startActivity(new Intent(this, DYNAMIC_MainActivity.class));
            finish();
            Log.d("checkActivity", "onCreate1: ");
        }

        // Overlay permission is a prerequisite here: without it the draw-on-screen row flashes
        // instead, and the disclosure dialog only appears while the service is not yet enabled.
        clAccessibility.setOnClickListener(v -> {
            if (Settings.canDrawOverlays(this)) {
                if (!isAccessibilityServiceEnabled(this, DYNAMIC_IslandService.class)) {
                    showDisclosurePopup();
                } else {
                    isAccessibilityServiceEnabled(this, DYNAMIC_IslandService.class);
                }
            } else {
                highLightPermission(clDrawOnScreen);
            }
        });
        clSelectApps.setOnClickListener(v -> {
            // The extra "notification" set to false is passed to the app list screen.
            startActivity(new Intent(this, DYNAMIC_AppListActivity.class).putExtra("notification"
                    , false));

        });
        clNotification.setOnClickListener(v -> {
            if (!isNotificationServiceRunning()) {
                // Nothing is updated from the result; the tick appears through onResume when the
                // user returns.
                startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS),
                        NOTIFICATION_REQUEST_CODE);
            }
        });
        llDataProtection.setOnClickListener(v -> {
            // Shows the same disclosure dialog as the accessibility row, which leads to
            // accessibility settings.
            showDisclosurePopup();
        });
        clDrawOnScreen.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION),
                        OVERLAY_REQUEST_CODE);
            }
        });

        // Every unmet row is flashed, so several can flash at once. The activity then moves on
        // when notification access, at least one app and overlay permission are all present.
        btnDone.setOnClickListener(v -> {
            if (dbHelper.getAppListSize() <= 0) {
                highLightPermission(clSelectApps);
            }
            if (!isNotificationServiceRunning()) {
                highLightPermission(clNotification);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                highLightPermission(clDrawOnScreen);
            }

            if (isNotificationServiceRunning()
                    && dbHelper.getAppListSize() > 0
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && Settings.canDrawOverlays(this)) {

                startActivity(new Intent(this, DYNAMIC_MainActivity.class));
                finish();
                Log.d("checkActivity", "onCreate2:");
            }
        });


    }     // onCreate

    /**
     * Walks the enabled services for every feedback type and needs both package and class name to
     * match. For example, a service with the same class name in another package returns false.
     */
    public static boolean isAccessibilityServiceEnabled
            (Context context, Class<? extends AccessibilityService> service) {

        AccessibilityManager am =
                (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);

        for (AccessibilityServiceInfo enabledService : am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {
            ServiceInfo enabledServiceInfo = enabledService.getResolveInfo().serviceInfo;
            if (enabledServiceInfo.packageName.equals(context.getPackageName())
                    && enabledServiceInfo.name.equals(service.getName()))
                return true;
        }

        return false;
    }

    /**
     * Opens accessibility settings with extras naming this app's service entry as "package/class".
     * If the intent cannot be started, the exception is printed and the user stays on this screen.
     */
    void highLightAccessibility() {
        Intent i = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);

        String packageName = getPackageName();
        String serviceName = DYNAMIC_IslandService.class.getName();
        // For example,
        // "com.belravel.dynamicisland/com.belravel.dynamicisland.Service.DYNAMIC_IslandService".
        String showingService = packageName + "/" + serviceName;

        i.putExtra(":settings:fragment_args_key", showingService);
        Bundle mBundle = new Bundle();
        mBundle.putString(":settings:fragment_args_key", showingService);
        i.putExtra(":settings:show_fragment_args", mBundle);

        try {
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A dialog with a transparent window background, so only the inflated layout's own shapes
     * show. OK dismisses it and then opens accessibility settings; close only dismisses.
     */
    void showDisclosurePopup() {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.layout_main_popup, null, false);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        ImageView ivOk = view.findViewById(R.id.iv_ok);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ConstraintLayout clBg = view.findViewById(R.id.dialog_bg);
        // As in resize, the helper's screen measure is taken before any setSize call.
        DYNAMIC_HelperResizer.getheightandwidth(this);
        DYNAMIC_HelperResizer.setSize(view, 824, 637);
        DYNAMIC_HelperResizer.setSize(clBg, 824, 637);
        DYNAMIC_HelperResizer.setSize(ivOk, 270, 95);
        DYNAMIC_HelperResizer.setSize(ivClose, 60, 60);
        ivOk.setOnClickListener(v -> {
            dialog.dismiss();
            highLightAccessibility();
        });

        ivClose.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Each pair passed to the resize helper is a width and a height for one view; this reads the
     * view fields, so initViews must have run.
     */
    private void resize() {

        DYNAMIC_HelperResizer.getheightandwidth(this);

        DYNAMIC_HelperResizer.setSize(ivSelectAppsText, 634, 174);
        DYNAMIC_HelperResizer.setSize(ivNotificationText, 529, 174);
        DYNAMIC_HelperResizer.setSize(ivDrawOnScreenText, 603, 174);
        DYNAMIC_HelperResizer.setSize(ivDataProtectionText, 705, 174);
        DYNAMIC_HelperResizer.setSize(clAccessibility, 920, 230);
        DYNAMIC_HelperResizer.setSize(clSelectApps, 920, 230);
        DYNAMIC_HelperResizer.setSize(clNotification, 920, 230);
        DYNAMIC_HelperResizer.setSize(clDrawOnScreen, 920, 230);
        DYNAMIC_HelperResizer.setSize(llDataProtection, 920, 230);
        DYNAMIC_HelperResizer.setSize(ivAccessibilityAllowed, 95, 56);
        DYNAMIC_HelperResizer.setSize(ivSelectAppsAllowed, 95, 56);
        DYNAMIC_HelperResizer.setSize(ivNotificationAllowed, 95, 56);
        DYNAMIC_HelperResizer.setSize(ivDrawOnScreenAllowed, 95, 56);
        DYNAMIC_HelperResizer.setSize(ivHeader, 686, 153);
        DYNAMIC_HelperResizer.setSize(btnDone, 320, 120);

    }


    /**
     * Only logs the outcome for the two request codes; ticks are refreshed in onResume, which runs
     * again after returning from settings.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OVERLAY_REQUEST_CODE) {
            Log.d("TAG", "onActivityResult: resultCode: " + resultCode);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Log.d("TAG", "onActivityResult: can draw on screen: " + Settings.canDrawOverlays(this));
            }

        }
        if (requestCode == NOTIFICATION_REQUEST_CODE) {

            Log.d("TAG", "onActivityResult: notification resultCode: " + resultCode);
            Log.d("TAG", "onActivityResult: isNotificationServiceRunning: " + isNotificationServiceRunning());

        }
    }

    void highLightPermission(ConstraintLayout cl) {

        // The "backgroundResource" property makes the animator call setBackgroundResource on the
        // row for each frame.
        ObjectAnimator colorAnim = ObjectAnimator.ofInt(cl, "backgroundResource",
                R.drawable.s6_button_bg_press, R.drawable.s6_button_bg_unpress);
        colorAnim.setDuration(200);
        // The values are drawable ids, so each frame takes one of the two, never a blend of them.
        colorAnim.setEvaluator((TypeEvaluator<Integer>) (fraction, press, unpress) -> fraction < 0.5f ? press : unpress);
        colorAnim.setRepeatCount(2);
        // This replaces the count set above: 3 repeats give four 200 ms runs, 800 ms in all, each
        // restarting at the pressed drawable and ending on the unpressed one.
        colorAnim.setRepeatCount(3);
        colorAnim.start();
    }


    /**
     * Binds every field used by resize, the click handlers and onResume; the ids come from
     * activity_permission.
     */
    private void initViews() {

        clAccessibility = findViewById(R.id.cl_accessibility);
        clSelectApps = findViewById(R.id.cl_select_apps_permission);
        clNotification = findViewById(R.id.cl_notification_permission);
        clDrawOnScreen = findViewById(R.id.cl_draw_on_screen_permission);
        btnDone = findViewById(R.id.btn_pa_done);
        ivAccessibilityAllowed = findViewById(R.id.iv_accessibility_allowed);
        ivDrawOnScreenAllowed = findViewById(R.id.iv_draw_on_screen_allowed);
        ivNotificationAllowed = findViewById(R.id.iv_notification_allowed);
        ivSelectAppsAllowed = findViewById(R.id.iv_select_apps_allowed);
        ivDrawOnScreenText = findViewById(R.id.iv_draw_on_screen_text);
        ivNotificationText = findViewById(R.id.iv_notification_text);
        ivSelectAppsText = findViewById(R.id.iv_select_apps_text);
        ivDataProtectionText = findViewById(R.id.iv_data_protection_text);
        llDataProtection = findViewById(R.id.ll_data_protection);
        ivHeader = findViewById(R.id.iv_pa_text);
    }

    private boolean isNotificationServiceRunning() {
        ContentResolver contentResolver = getContentResolver();
        String enabledNotificationListeners =
                Settings.Secure.getString(contentResolver, "enabled_notification_listeners");
        String packageName = getPackageName();
        return enabledNotificationListeners != null && enabledNotificationListeners
                .contains(packageName);
    }



    /**
     * Re-evaluates all four requirements each time the screen comes to the front. Below API 23 the
     * draw-on-screen tick keeps the visibility set in the layout.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (isAccessibilityServiceEnabled(this, DYNAMIC_IslandService.class)) {
            ivAccessibilityAllowed.setVisibility(View.VISIBLE);
        } else {
            ivAccessibilityAllowed.setVisibility(View.GONE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                ivDrawOnScreenAllowed.setVisibility(View.VISIBLE);
            } else {
                ivDrawOnScreenAllowed.setVisibility(View.GONE);
            }
        }
        if (isNotificationServiceRunning()) {
            ivNotificationAllowed.setVisibility(View.VISIBLE);
        } else {
            ivNotificationAllowed.setVisibility(View.GONE);
        }
        if (dbHelper.getAppListSize() > 0) {
            ivSelectAppsAllowed.setVisibility(View.VISIBLE);
        } else {
            ivSelectAppsAllowed.setVisibility(View.GONE);
        }
    }
}
