/*
 * Drives the app from its launcher entry through the splash screen to the start screen under
 * Robolectric. It does this once with no active network and once against a local HTTPS server that
 * answers the config request. The offline test seeds the "bdcPref" preferences and expects the
 * splash's static id fields to be filled from them. The online test expects the server's body to
 * set those statics and be written to the same preferences, and the splash to move on only after
 * the app-open ad settles. Both tests set the static fields they assert on before building the
 * splash, and print logs the visible texts of each screen reached.
 */
package com.belravel.dynamicisland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belravel.dynamicisland.Activity.DYNAMIC_SplashActivity;
import com.belravel.dynamicisland.Activity.DYNAMIC_StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/** The launcher intent reaches the start screen by itself, offline or with the config fetched. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherIntentOfflineReachesStartScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing the active network info makes the connectivity check report no network, so the
        // launch takes the offline path.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The ids cached by an earlier fetch are what an offline launch runs with.
        context.getSharedPreferences("bdcPref", Context.MODE_PRIVATE).edit()
                .putString("fullscreen_start", "cached-start").putString("nativeid_about", "cached-about")
                .putString("pubid", "cached-pub").commit();
        // Seeding "11" first means the later assert can only pass if the cached "cached-start"
        // replaced it.
        DYNAMIC_SplashActivity.fullscreen_start = "11";
        // Resolving the launcher activity from the manifest, instead of naming the splash class,
        // also checks that exactly one activity in this package answers ACTION_MAIN with
        // CATEGORY_LAUNCHER.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        // Making the intent explicit lets the built activity receive the same intent the launcher
        // would deliver.
        launcher.setClassName(context, found.get(0).activityInfo.name);

        // setup() runs create, start, resume and makes the window visible, so the splash begins
        // its own timing here.
        Activity splash = Robolectric.buildActivity(
                Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        print(splash);
        // Three seconds of main-looper time let the splash's delayed hand-off run; with no network
        // there is no fetch to wait for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // getNextStartedActivity pops the queued intent and returns null if nothing was started.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DYNAMIC_StartActivity.class.getName(), next.getComponent().getClassName());
        print(Robolectric.buildActivity(DYNAMIC_StartActivity.class, next).setup().get());
        assertEquals("cached-start", DYNAMIC_SplashActivity.fullscreen_start);
        assertEquals("cached-about", DYNAMIC_SplashActivity.nativeid_about);
        assertEquals("cached-pub", DYNAMIC_SplashActivity.pubid);
        // banner_main_top had no cached entry, yet it is expected to read "11".
        assertEquals("11", DYNAMIC_SplashActivity.banner_main_top);
    }

    /**
     * Online: the config host (mapped to 127.0.0.1 by src/test/resources/hosts) is a local HTTPS
     * server. Its body sets and stores the values it names, ignores unknown keys, and its
     * appopenSplash makes the splash wait for the app-open ad, which fails, and then move on.
     */
    @Test
    public void fetchedConfigIsStoredAndSplashWaitsForAppOpenAd() throws Exception {
        // The SIM country "us" is upper-cased to "US" by isUserLocationWithinEea, which is not in
        // its EEA set, so that check returns false.
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getSystemService(TelephonyManager.class)).setSimCountryIso("us");
        // The certificate carries the config host's name, so hostname checks pass once the hosts
        // file maps that name to loopback.
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("config-host.example").build();
        // The javax.net.ssl properties take a file path, so a PKCS12 store holding only this
        // certificate is written to a temp file.
        File trustStore = File.createTempFile("config-host", ".p12");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(null, null);
        keyStore.setCertificateEntry("config-host", certificate.certificate());
        try (FileOutputStream out = new FileOutputStream(trustStore)) {
            keyStore.store(out, "secret".toCharArray());
        }
        // Pointing the default trust store at that file makes the app's HTTPS client accept the
        // local server; the finally block clears these properties and deletes the file.
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "secret");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        MockWebServer server = new MockWebServer();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        // Port 443 matches an https URL given without a port; the test fails here if the port
        // cannot be bound.
        server.start(InetAddress.getByName("127.0.0.1"), 443);
        try {
            // Both statics start with values that the response must replace, so the asserts below
            // prove the body was applied.
            DYNAMIC_SplashActivity.fullscreen_main = "11";
            DYNAMIC_StartActivity.start_avoid_continue_ads_online = "1";
            // setup() sends the config request; the controller is kept so the same splash can be
            // inspected after the response.
            ActivityController<DYNAMIC_SplashActivity> controller = Robolectric.buildActivity(DYNAMIC_SplashActivity.class).setup();
            // The request waits in the server until a response is queued, so the answer comes after
            // setup. The unknown key and the known keys with no value are passed over.
            server.enqueue(new MockResponse().setBody(
                    "fullscreen_main$ca-main#unknown_key$x#nativeid_start$#pubid#appopenSplash$ca-splash#start_avoid_continue_ads_online$0\n"));
            // takeRequest returns null after 10 s with no request, which fails the test here; the
            // expected path is the package name with ".txt".
            assertEquals("/com.belravel.dynamicisland.txt", server.takeRequest(10, TimeUnit.SECONDS).getPath());
            // OkHttp's thread stores the values, then posts next() to the main looper.
            ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
            // The main looper stays idle until the response thread posts to it, so real time is
            // polled in 10 ms steps for up to 10 s instead of a fixed sleep.
            for (long end = System.currentTimeMillis() + 10_000; mainLooper.isIdle() && System.currentTimeMillis() < end; ) {
                Thread.sleep(10);
            }
            // Runs the posted next() and any task already due.
            mainLooper.idle();

            assertEquals("ca-main", DYNAMIC_SplashActivity.fullscreen_main);
            assertEquals("ca-splash", DYNAMIC_SplashActivity.appopenSplash);
            assertEquals("0", DYNAMIC_StartActivity.start_avoid_continue_ads_online);
            SharedPreferences prefs = context.getSharedPreferences("bdcPref", Context.MODE_PRIVATE);
            assertEquals("ca-main", prefs.getString("fullscreen_main", null));
            assertEquals("ca-splash", prefs.getString("appopenSplash", null));
            // banner_main_top is absent from the body but is still expected in preferences as
            // "11".
            assertEquals("11", prefs.getString("banner_main_top", null));

            // The app-open ad fails after 1 s; the timer's next check moves on, before the 2.5 s
            // that appopenSplash "11" would take.
            ShadowActivity splash = shadowOf(controller.get());
            // At 0.9 s the ad load has not yet failed, so nothing may have started.
            mainLooper.idleFor(Duration.ofMillis(900));
            assertNull(splash.getNextStartedActivity());
            // This brings the total to 2.3 s, past the 1 s failure and the following timer check.
            mainLooper.idleFor(Duration.ofMillis(1400));
            assertEquals(DYNAMIC_StartActivity.class.getName(), splash.getNextStartedActivity().getComponent().getClassName());
            // The splash is expected to finish itself as it hands over.
            assertTrue(controller.get().isFinishing());
        } finally {
            // Cleanup runs even on a failed assert, so a later test does not inherit the server,
            // the trust-store properties or the temp file.
            server.shutdown();
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
            System.clearProperty("javax.net.ssl.trustStoreType");
            trustStore.delete();
        }
    }

    /** Prints the screen reached: its activity class and the texts shown on it. */
    static void print(Activity activity) {
        // Texts are gathered in depth-first order from the decor view.
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " " + texts);
    }

    /**
     * isShown is false for a view that is not visible or has a non-visible ancestor, so a hidden
     * subtree is skipped whole.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        // TextViews with empty text are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
