/*
 * Checks the start screen's Get Started button against the interstitial gate, and its back
 * handling. The statics set first fix the ad unit and loading flag, clear any cached interstitial,
 * set the counter mode and reset the tap counter. That way each tap below meets a known count: the
 * first and third taps wait for the ad load to fail, while the second goes straight to the
 * permission screen. Back is expected to open the exit screen.
 */
package com.belravel.dynamicisland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.belravel.dynamicisland.Activity.DYNAMIC_ExitActivity;
import com.belravel.dynamicisland.Activity.DYNAMIC_PermissionActivity;
import com.belravel.dynamicisland.Activity.DYNAMIC_SplashActivity;
import com.belravel.dynamicisland.Activity.DYNAMIC_StartActivity;
import com.belravel.dynamicisland.Utils.DYNAMIC_HelperResizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** Get Started goes through the interstitial gate to the permission screen; back opens the exit screen. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void getStartedPassesGateToPermissionAndBackOpensExit() {
        DYNAMIC_SplashActivity.fullscreen_start = "ca-start";
        DYNAMIC_SplashActivity.ads_loading_flg = "1";
        // Clearing the cached interstitial forces the on-demand load that the first tap waits for.
        DYNAMIC_HelperResizer.interstitialAd = null;
        DYNAMIC_StartActivity.start_avoid_continue_ads_online = "1";
        // The tap counter starts at 0, so the first tap falls on the even, ad-loading path.
        DYNAMIC_StartActivity.startFlag = 0;
        Activity start = Robolectric.buildActivity(DYNAMIC_StartActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(start);

        // Even count: the interstitial is loaded on demand; it fails after 1 s and the user goes on.
        start.findViewById(R.id.get_start_btn).performClick();
        // Right after the tap nothing has started, because the interstitial is still loading.
        assertNull(shadow.getNextStartedActivity());
        // One second of looper time lets the load fail, and the flow then continues to the
        // permission screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(DYNAMIC_PermissionActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Odd count: straight on.
        start.findViewById(R.id.get_start_btn).performClick();
        assertEquals(DYNAMIC_PermissionActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // "0" pins the counter, so this tap takes the ad path again.
        DYNAMIC_StartActivity.start_avoid_continue_ads_online = "0";
        start.findViewById(R.id.get_start_btn).performClick();
        assertNull(shadow.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(DYNAMIC_PermissionActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Calling onBackPressed directly runs the screen's own back handling without any key
        // event.
        start.onBackPressed();
        assertEquals(DYNAMIC_ExitActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
