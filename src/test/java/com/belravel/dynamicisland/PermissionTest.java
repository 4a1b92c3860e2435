/*
 * Walks the permission screen through each row and its Done button, first with nothing granted and
 * then with every grant recorded as the system would. A row that still needs attention is flashed
 * by swapping its background drawable, checked by identity before and after a click, while ticks
 * are checked by visibility. grantAll writes the listener setting, the overlay flag, the enabled
 * accessibility service and one stored app. A second build of the screen with all of that in place
 * is expected to forward to Home and finish at once.
 */
package com.belravel.dynamicisland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.belravel.dynamicisland.Activity.DYNAMIC_AppListActivity;
import com.belravel.dynamicisland.Activity.DYNAMIC_MainActivity;
import com.belravel.dynamicisland.Activity.DYNAMIC_PermissionActivity;
import com.belravel.dynamicisland.Model.DYNAMIC_App;
import com.belravel.dynamicisland.Service.DYNAMIC_IslandService;
import com.belravel.dynamicisland.Utils.DYNAMIC_DbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** The permission screen's rows, Done, the skip when all is granted and the ticks. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    @Test
    public void rowsOpenTheirScreensAndDoneFollowsWhatIsGranted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<DYNAMIC_PermissionActivity> controller =
                Robolectric.buildActivity(DYNAMIC_PermissionActivity.class).setup();
        Activity activity = controller.get();
        int[] ticks = {R.id.iv_accessibility_allowed, R.id.iv_select_apps_allowed,
                R.id.iv_notification_allowed, R.id.iv_draw_on_screen_allowed};
        // Nothing is granted yet, so every tick starts hidden.
        for (int tick : ticks) {
            assertEquals(View.GONE, activity.findViewById(tick).getVisibility());
        }

        click(activity, R.id.cl_notification_permission);
        // nextAction pops the started intent, so each row's check sees only its own intent.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, nextAction(activity));
        click(activity, R.id.cl_draw_on_screen_permission);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextAction(activity));
        click(activity, R.id.cl_select_apps_permission);
        Intent appList = shadowOf(activity).getNextStartedActivity();
        assertEquals(DYNAMIC_AppListActivity.class.getName(), appList.getComponent().getClassName());
        // The default is true, so this passes only when the extra is present and false.
        assertFalse(appList.getBooleanExtra("notification", true));

        // Accessibility without the overlay only flashes the draw-on-screen row.
        View drawRow = activity.findViewById(R.id.cl_draw_on_screen_permission);
        // The background is captured to detect the flash by reference, not by appearance.
        Drawable drawRowBackground = drawRow.getBackground();
        click(activity, R.id.cl_accessibility);
        assertNull(ShadowDialog.getLatestDialog());
        assertNotSame(drawRowBackground, drawRow.getBackground());

        // With the overlay allowed it shows the disclosure popup, whose OK opens the settings.
        ShadowSettings.setCanDrawOverlays(true);
        click(activity, R.id.cl_accessibility);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // The popup alone opens nothing; settings open only after OK.
        assertNull(shadowOf(activity).getNextStartedActivity());
        popup.findViewById(R.id.iv_ok).performClick();
        assertFalse(popup.isShowing());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, settings.getAction());
        // The ":settings:fragment_args_key" extra carries this package's accessibility service as
        // package/class.
        assertEquals(context.getPackageName() + "/" + DYNAMIC_IslandService.class.getName(),
                settings.getStringExtra(":settings:fragment_args_key"));

        // The data protection row opens a dialog of its own, distinct from the accessibility
        // popup.
        click(activity, R.id.ll_data_protection);
        assertNotSame(popup, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Done with no app and no listener stays and flashes those rows, not the accessibility row.
        ShadowSettings.setCanDrawOverlays(false);
        View accessibilityRow = activity.findViewById(R.id.cl_accessibility);
        View appsRow = activity.findViewById(R.id.cl_select_apps_permission);
        View notificationRow = activity.findViewById(R.id.cl_notification_permission);
        Drawable accessibilityBackground = accessibilityRow.getBackground();
        Drawable appsBackground = appsRow.getBackground();
        Drawable notificationBackground = notificationRow.getBackground();
        click(activity, R.id.btn_pa_done);
        // One second lets any delayed work from the Done click run before checking that nothing
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // assertSame shows the accessibility row's background was left as it was.
        assertSame(accessibilityBackground, accessibilityRow.getBackground());
        assertNotSame(appsBackground, appsRow.getBackground());
        assertNotSame(notificationBackground, notificationRow.getBackground());

        // Granted as the system would: the ticks follow on resume and Done opens Home.
        grantAll(context);
        // Pausing and resuming makes the screen recheck every grant, which the ticks then reflect.
        controller.pause().resume();
        for (int tick : ticks) {
            assertEquals(View.VISIBLE, activity.findViewById(tick).getVisibility());
        }
        click(activity, R.id.btn_pa_done);
        assertEquals(DYNAMIC_MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // With everything granted the screen skips itself straight to Home.
        Activity again = Robolectric.buildActivity(DYNAMIC_PermissionActivity.class).create().get();
        // Only create() is run, so the forward to Home happens during onCreate.
        assertEquals(DYNAMIC_MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    /** The listener, overlay and accessibility grants, and one app chosen. */
    private static void grantAll(Context context) throws Exception {
        // The component is built from strings, package then "/" then the listener class under the
        // package's Service subpackage.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                context.getPackageName() + "/" + context.getPackageName() + ".Service.DYNAMIC_NotificationListener");
        ShadowSettings.setCanDrawOverlays(true);
        // GET_META_DATA loads the service's metadata, which the AccessibilityServiceInfo
        // constructor reads.
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(
                new Intent(AccessibilityService.SERVICE_INTERFACE).setPackage(context.getPackageName()),
                PackageManager.GET_META_DATA);
        // Takes the first accessibility service the package declares; get(0) throws if it declares
        // none.
        AccessibilityServiceInfo info = new AccessibilityServiceInfo(services.get(0), context);
        shadowOf((AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setEnabledAccessibilityServiceList(Collections.singletonList(info));
        DYNAMIC_App app = new DYNAMIC_App();
        app.setPackageName("com.example.chat");
        app.setAppName("Chat");
        // One stored app is what the select-apps tick is expected to need.
        new DYNAMIC_DbHelper(context).addApp(app);
    }

    private static void click(Activity activity, int id) {
        // performClick returns true only when a click listener ran, so a row with no handler fails
        // here.
        assertTrue(activity.findViewById(id).performClick());
    }

    private static String nextAction(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getAction();
    }
}
