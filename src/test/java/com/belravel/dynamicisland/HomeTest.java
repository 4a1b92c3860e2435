/*
 * Drives the home screen. It checks that each row starts its settings screen, that the service row
 * sends the user to accessibility settings, and that the switch follows whether the island service
 * is enabled. A second test sets ad ids and checks the gate in front of each row and back: some
 * taps wait for the ad load and a "Showing Ads..." dialog, while others start the screen at once.
 * Static fields on the splash, main and resizer classes hold the gate's state, so they are reset
 * before each test.
 */
package com.belravel.dynamicisland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;

import com.belravel.dynamicisland.Activity.DYNAMIC_AboutActivity;
import com.belravel.dynamicisland.Activity.DYNAMIC_DisplayActivity;
import com.belravel.dynamicisland.Activity.DYNAMIC_GestureActivity;
import com.belravel.dynamicisland.Activity.DYNAMIC_MainActivity;
import com.belravel.dynamicisland.Activity.DYNAMIC_NotificationActivity;
import com.belravel.dynamicisland.Activity.DYNAMIC_SplashActivity;
import com.belravel.dynamicisland.Service.DYNAMIC_IslandService;
import com.belravel.dynamicisland.Utils.DYNAMIC_HelperResizer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;

/** Home's rows, their interstitial gate, the service row and switch, and back. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void resetStatics() {
        // These statics outlive a single test, and the ad test overwrites the ad ids and
        // main_avoid_continue_ads_online. Resetting them here means both tests start from the same
        // values.
        DYNAMIC_SplashActivity.fullscreen_main = "11";
        DYNAMIC_SplashActivity.fullscreen_main_back = "11";
        DYNAMIC_SplashActivity.ads_loading_flg = "1";
        DYNAMIC_MainActivity.main_avoid_continue_ads_online = "1";
        DYNAMIC_MainActivity.mainFlag = 0;
        DYNAMIC_HelperResizer.interstitialAd = null;
    }

    @Test
    public void rowsOpenTheirScreensServiceRowAndSwitchFollowTheServiceBackFinishes() {
        ActivityController<DYNAMIC_MainActivity> controller = Robolectric.buildActivity(DYNAMIC_MainActivity.class).setup();
        DYNAMIC_MainActivity home = controller.get();
        ImageView switchImage = home.findViewById(R.id.iv_switch_onOff);
        assertEquals(R.drawable.s2_off, shadowOf(switchImage.getDrawable()).getCreatedFromResId());

        assertOpens(home, R.id.iv_notification, DYNAMIC_NotificationActivity.class);
        assertOpens(home, R.id.iv_display, DYNAMIC_DisplayActivity.class);
        assertOpens(home, R.id.iv_gesture, DYNAMIC_GestureActivity.class);
        assertOpens(home, R.id.iv_about, DYNAMIC_AboutActivity.class);

        // The service row opens the system accessibility settings. Its fragment args key is the
        // component written as package/class, so Settings can point at the island service.
        home.findViewById(R.id.trunon_bg).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, settings.getAction());
        assertEquals(home.getPackageName() + "/" + DYNAMIC_IslandService.class.getName(),
                settings.getStringExtra(":settings:fragment_args_key"));

        // The user turns the service on in Settings and comes back.
        ServiceInfo serviceInfo = new ServiceInfo();
        // AccessibilityServiceInfo has no public setter for its resolve info, so the field is set
        // by reflection. That lets the shadowed AccessibilityManager list the island service as
        // enabled.
        serviceInfo.packageName = home.getPackageName();
        serviceInfo.name = DYNAMIC_IslandService.class.getName();
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.serviceInfo = serviceInfo;
        AccessibilityServiceInfo enabled = new AccessibilityServiceInfo();
        ReflectionHelpers.setField(enabled, "mResolveInfo", resolveInfo);
        shadowOf((AccessibilityManager) home.getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setEnabledAccessibilityServiceList(Collections.singletonList(enabled));
        // Pause and resume make the screen check the service again, and the switch image turns to
        // s2_on.
        controller.pause().resume();
        assertEquals(R.drawable.s2_on, shadowOf(switchImage.getDrawable()).getCreatedFromResId());

        home.findViewById(R.id.iv_back).performClick();
        assertTrue(home.isFinishing());
    }

    /** With an ad id set: even taps wait for the (failing) ad load, odd taps go at once; "0" pins every tap to the ad path. */
    @Test
    public void adGateFollowsTheCounterParity() {
        // Ad ids are set so the gate is active. The first tap waits for the ad load, and the
        // second starts its screen directly.
        DYNAMIC_SplashActivity.fullscreen_main = "ca-app-pub-test/1";
        DYNAMIC_SplashActivity.fullscreen_main_back = "ca-app-pub-test/2";
        DYNAMIC_MainActivity home = Robolectric.buildActivity(DYNAMIC_MainActivity.class).setup().get();

        assertOpensAfterAdLoad(home, R.id.iv_notification, DYNAMIC_NotificationActivity.class);
        assertOpens(home, R.id.iv_display, DYNAMIC_DisplayActivity.class);

        // With main_avoid_continue_ads_online at "0", both following taps take the ad path.
        DYNAMIC_MainActivity.main_avoid_continue_ads_online = "0";
        assertOpensAfterAdLoad(home, R.id.iv_gesture, DYNAMIC_GestureActivity.class);
        assertOpensAfterAdLoad(home, R.id.iv_about, DYNAMIC_AboutActivity.class);

        // With an ad id set, back does not finish at once. The screen only finishes after the main
        // looper has run for 1000 ms.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(home.isFinishing());
    }

    /** The gate shows its "Showing Ads..." dialog; the stand-in's load fails 1000 ms later and the screen opens. */
    private static void assertOpensAfterAdLoad(Activity home, int row, Class<?> screen) {
        // Until the looper runs, the dialog is showing and no activity has started. After 1000 ms
        // of looper time the dialog is dismissed and the row's screen has started.
        home.findViewById(row).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private static void assertOpens(Activity home, int row, Class<?> screen) {
        home.findViewById(row).performClick();
        // getNextStartedActivity removes the intent it returns, so each call checks only the
        // activity started by this click.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }
}
