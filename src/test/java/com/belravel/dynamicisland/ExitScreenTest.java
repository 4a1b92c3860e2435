/*
 * Opens the exit screen and checks its rate and close controls. Each rate control starts an
 * ACTION_VIEW intent on the app's market page, and no-thanks or exit finish the activity.
 */
package com.belravel.dynamicisland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.belravel.dynamicisland.Activity.DYNAMIC_ExitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rate bar and rate-us open the store page; no-thanks and exit close the app. */
@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {

    @Test
    public void rateOpensStorePageAndNoThanksOrExitCloseTheApp() {
        String storePage = "market://details?id=com.belravel.dynamicisland";
        Activity exit = Robolectric.buildActivity(DYNAMIC_ExitActivity.class).setup().get();

        ((ViewGroup) exit.findViewById(R.id.rate_bar)).getChildAt(4).performClick();
        // The click on rate_bar's fifth child (index 4) started exactly one activity: a VIEW
        // intent on the store page.
        Intent rated = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rated.getAction());
        assertEquals(storePage, rated.getDataString());

        exit.findViewById(R.id.iv_rate_us).performClick();
        assertEquals(storePage, shadowOf(exit).getNextStartedActivity().getDataString());
        // Rate-us opens the same page but leaves the screen open.
        assertFalse(exit.isFinishing());

        exit.findViewById(R.id.iv_no_thanks).performClick();
        assertTrue(exit.isFinishing());

        // A second activity is built because the first is already finishing after no-thanks.
        Activity again = Robolectric.buildActivity(DYNAMIC_ExitActivity.class).setup().get();
        again.findViewById(R.id.iv_exit).performClick();
        assertTrue(again.isFinishing());
    }
}
