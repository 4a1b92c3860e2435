/*
 * Robolectric test of the About screen's three buttons. Each click is checked through the shadow's
 * queue of started activities, which getNextStartedActivity pops in order. The privacy intent is
 * then used to build the privacy screen, whose web view must have loaded the privacy_link string.
 */
package com.belravel.dynamicisland;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.belravel.dynamicisland.Activity.DYNAMIC_AboutActivity;
import com.belravel.dynamicisland.Activity.DYNAMIC_PrivacyActivity;
import com.belravel.dynamicisland.Activity.DYNAMIC_SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Privacy shows the policy page; rate opens the store page; share sends the app link. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void privacyRateAndShare() {
        // onCreate reads this unit for its native ad, so it is set before the activity is built.
        DYNAMIC_SplashActivity.nativeid_about = "11";
        Activity about = Robolectric.buildActivity(DYNAMIC_AboutActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(about);

        about.findViewById(R.id.iv_privacy).performClick();
        Intent privacy = shadow.getNextStartedActivity();
        assertEquals(DYNAMIC_PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        // The intent recorded from the click is reused to build the privacy screen, so this
        // follows the real navigation.
        Activity page = Robolectric.buildActivity(DYNAMIC_PrivacyActivity.class, privacy).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(about.getString(R.string.privacy_link), shadowOf(web).getLastLoadedUrl());

        about.findViewById(R.id.iv_rate).performClick();
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The first, market-scheme intent is the one recorded, so the web fallback is not reached
        // here.
        assertEquals("market://details?id=com.belravel.dynamicisland", rate.getDataString());

        about.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, so its action, type and text
        // are read from there.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.belravel.dynamicisland",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
