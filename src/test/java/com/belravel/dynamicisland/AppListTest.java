/*
 * Robolectric tests of the app list screen. Fake packages are installed in the shadow package
 * manager. The list is opened and its AsyncTask scan awaited through the serial executor, then the
 * rows and the selected-app database are checked. The tests cover label order, check toggles,
 * select-all, ad rows inserted every few apps, a select-all tap before the scan ends, and the back
 * gate from the notification screen. Ad settings live in static fields, so noAdIds resets them
 * after each test, and two tests also call it first.
 */
package com.belravel.dynamicisland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.dynamicisland.Activity.DYNAMIC_AppListActivity;
import com.belravel.dynamicisland.Activity.DYNAMIC_SplashActivity;
import com.belravel.dynamicisland.Utils.DYNAMIC_DbHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The app list and its ad rows. */
@RunWith(RobolectricTestRunner.class)
public class AppListTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The helper uses the same application context, so it reads the rows the screen's check boxes
     * write.
     */
    private final DYNAMIC_DbHelper db = new DYNAMIC_DbHelper(context);
    /**
     * The default spacing is captured when the test object is built, so the After method can
     * restore it after a test changes it.
     */
    private final int spacing = DYNAMIC_SplashActivity.adsAfterPosition;

    @After
    public void noAdIds() {
        // Static ad settings outlive a test. Resetting them here keeps one test's units and
        // spacing from reaching the next.
        DYNAMIC_SplashActivity.innerAdapter_adpter_native = "11";
        DYNAMIC_SplashActivity.innerAdapter_adapter_banner = "11";
        DYNAMIC_SplashActivity.adsAfterPosition = spacing;
    }

    @Test
    public void listsLaunchableAppsByLabelAndStoresTheChecked() throws Exception {
        // Called first as well, so earlier runs cannot leave ad units set for this list.
        noAdIds();
        install("com.example.b", "banana", true);
        install("com.example.a", "Apple", true);
        install("com.example.c", "cherry", true);
        // This package gets no launcher activity, and it must not appear in the list.
        install("com.example.hidden", "Hidden", false);
        RecyclerView list = openList();

        // The test app itself is also launchable, so its own label is a fourth expected row.
        List<String> expected = new ArrayList<>(Arrays.asList("Apple", "banana", "cherry",
                context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString()));
        // Case is ignored: plain compareTo would put the capitalised own label before "banana",
        // but this order gives Apple, banana, cherry, then that label.
        Collections.sort(expected, String::compareToIgnoreCase);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            shown.add(((TextView) row(list, i).findViewById(R.id.tv_ali_app_name)).getText().toString());
        }
        assertEquals(expected, shown);

        // A check stores that row's package, and a second click on the same box removes it again.
        checkBox(list, expected.indexOf("banana")).performClick();
        assertEquals(Collections.singletonList("com.example.b"), db.getLockedApps());
        checkBox(list, expected.indexOf("banana")).performClick();
        assertEquals(0, db.getAppListSize());

        Activity activity = (Activity) list.getContext();
        // The first select-all stores all four apps. Idling the main looper runs the work the tap
        // posts before the counts are read.
        activity.findViewById(R.id.tv_select_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, db.getAppListSize());
        for (int i = 0; i < 4; i++) {
            assertTrue(checkBox(list, i).isChecked());
        }
        // Tapping again with everything selected clears the table and unchecks every row.
        activity.findViewById(R.id.tv_select_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, db.getAppListSize());
        for (int i = 0; i < 4; i++) {
            assertFalse(checkBox(list, i).isChecked());
        }
    }

    @Test
    public void adSlotEveryFewAppsAndChecksHitTheRightApp() throws Exception {
        DYNAMIC_SplashActivity.innerAdapter_adpter_native = "native-unit";
        DYNAMIC_SplashActivity.innerAdapter_adapter_banner = "banner-unit";
        DYNAMIC_SplashActivity.adType = 1;
        // With spacing 2, an ad slot goes after every two apps.
        DYNAMIC_SplashActivity.adsAfterPosition = 2;
        install("com.example.a", "Apple", true);
        install("com.example.b", "banana", true);
        install("com.example.c", "cherry", true);
        RecyclerView list = openList();

        // Apple, banana, [ad], cherry, Dynamic Island: the ad slot shows its shimmer.
        assertEquals(5, list.getAdapter().getItemCount());
        View adSlot = row(list, 2);
        assertEquals(View.VISIBLE, adSlot.findViewById(R.id.shimmerEffect).getVisibility());
        // The ad content stays invisible while the shimmer runs.
        assertEquals(View.INVISIBLE, adSlot.findViewById(R.id.ll).getVisibility());
        // The native ad request fails after 1 s; the next one waits, it is not sent at once.
        Object ads = ReflectionHelpers.getField(list.getAdapter(), "dynamicNativeAdsUtils");
        // The private field names are read by reflection; renaming them in the adapter or the ads
        // helper breaks this test.
        Object firstRequest = ReflectionHelpers.getField(ads, "adLoader");
        // Two seconds passes the one-second failure, so a second request would have replaced
        // adLoader by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertSame(firstRequest, ReflectionHelpers.getField(ads, "adLoader"));

        // Position 3 is cherry, not Dynamic Island: the ad row at position 2 shifts every later
        // app by one.
        checkBox(list, 3).performClick();
        assertEquals(Collections.singletonList("com.example.c"), db.getLockedApps());
        checkBox(list, 3).performClick();
        assertEquals(0, db.getAppListSize());

        ((Activity) list.getContext()).findViewById(R.id.tv_select_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Four apps are stored; the ad row is not an app and adds nothing.
        assertEquals(4, db.getAppListSize());
        // Position 4 is the last app row, past the ad slot, and it must be checked too.
        assertTrue(checkBox(list, 4).isChecked());
    }

    /** Select-all tapped after cancelling the loading dialog, while the scan is still queued. */
    @Test
    public void selectAllBeforeTheScanEndsDoesNothing() throws Exception {
        noAdIds();
        // A task blocked on this latch holds AsyncTask's serial executor, so the scan queued
        // behind it cannot start.
        CountDownLatch release = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        try {
            Activity activity = Robolectric.buildActivity(DYNAMIC_AppListActivity.class,
                    new Intent(context, DYNAMIC_AppListActivity.class).putExtra("notification", false)).setup().get();
            // The loading dialog is cancelled so the select-all view can be tapped while the scan
            // waits.
            ShadowDialog.getLatestDialog().cancel();
            activity.findViewById(R.id.tv_select_all).performClick();
        } finally {
            // The executor is released in finally even if a step throws, so later tests' scans are
            // not stuck behind it.
            release.countDown();
        }
        awaitScan();
        // Nothing is stored after the scan finishes, so the early tap selected nothing, not even
        // the apps found later.
        assertEquals(0, db.getAppListSize());
    }

    /** Back from the notification screen's list goes through its interstitial gate. */
    @Test
    public void backFromNotificationScreenGoesThroughTheGate() {
        DYNAMIC_SplashActivity.fullscreen_appList_back = "list-back-unit";
        DYNAMIC_SplashActivity.ads_loading_flg = "1";
        DYNAMIC_AppListActivity.appList_avoid_continue_ads_online = "1";
        // Starting the counter at 0 makes the first back an even count.
        DYNAMIC_AppListActivity.appListFlag = 0;
        Intent fromNotification = new Intent(context, DYNAMIC_AppListActivity.class).putExtra("notification", true);
        try {
            // Even count: it waits for the ad, whose load fails, then goes back.
            Activity first = Robolectric.buildActivity(DYNAMIC_AppListActivity.class, fromNotification).setup().get();
            first.onBackPressed();
            // The screen is not finishing yet, because it is waiting on the ad load.
            assertFalse(first.isFinishing());
            // Idling one second lets the load of the fake unit fail, after which the screen
            // finishes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(first.isFinishing());
            // Odd count: straight back.
            Activity second = Robolectric.buildActivity(DYNAMIC_AppListActivity.class, fromNotification).setup().get();
            second.onBackPressed();
            assertTrue(second.isFinishing());
        } finally {
            // The unit is restored even if an assertion fails, so later tests do not inherit it.
            DYNAMIC_SplashActivity.fullscreen_appList_back = "11";
        }
    }

    /** Opens the list from the permission screen's intent and waits for its background scan. */
    private RecyclerView openList() throws InterruptedException {
        // notification set to false is how the permission screen opens the list.
        Activity activity = Robolectric.buildActivity(DYNAMIC_AppListActivity.class,
                new Intent(context, DYNAMIC_AppListActivity.class).putExtra("notification", false)).setup().get();
        awaitScan();
        return activity.findViewById(R.id.rv_app_list);
    }

    private static void awaitScan() throws InterruptedException {
        // AsyncTask's serial executor runs this only after the scan, which has posted its result.
        CountDownLatch scanned = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(scanned::countDown);
        // The ten-second timeout fails the test instead of hanging if the scan never ends.
        assertTrue(scanned.await(10, TimeUnit.SECONDS));
        // The scan's result is posted to the main thread; idling runs it so the adapter holds the
        // rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // positions used must be on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static CheckBox checkBox(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.cb_select_app);
    }

    /**
     * Every package gets a label through nonLocalizedLabel. Only launchable ones also get a main
     * activity with a MAIN and LAUNCHER filter, which is what separates the shown apps from the
     * hidden one.
     */
    private void install(String packageName, String label, boolean launchable) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        PackageManager pm = context.getPackageManager();
        shadowOf(pm).installPackage(info);
        if (launchable) {
            ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
            shadowOf(pm).addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(pm).addIntentFilterForActivity(main, filter);
        }
    }
}
