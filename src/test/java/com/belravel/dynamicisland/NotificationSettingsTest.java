/*
 * Exercises the notification settings screen under Robolectric. It covers the popup shown while
 * listener access is missing and the access switch that opens the system listener settings. It
 * also covers the block row that opens the app list in notification mode, and the delete dialog
 * that writes autoHideExpanded to the "behaviourSettings" preferences and updates its label.
 * Access is granted by writing this package's listener component into the secure setting
 * "enabled_notification_listeners", which the tests expect the screen to read when it is created
 * and resumed.
 */
package com.belravel.dynamicisland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belravel.dynamicisland.Activity.DYNAMIC_AppListActivity;
import com.belravel.dynamicisland.Activity.DYNAMIC_NotificationActivity;
import com.belravel.dynamicisland.Service.DYNAMIC_NotificationListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Notification settings: access popup and switch, block row, delete dialog. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {

    @Test
    public void accessMissingShowsPopupSwitchOpensSettingsDeleteDialogSavesAndLabelFollows() {
        ActivityController<DYNAMIC_NotificationActivity> controller = Robolectric.buildActivity(DYNAMIC_NotificationActivity.class).setup();
        DYNAMIC_NotificationActivity screen = controller.get();
        // Online, the ad slot's shimmer stops once its ad load fails (after 1 s).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The ad slot's shimmer must be hidden once the failed ad load has had its second.
        assertEquals(View.GONE, screen.findViewById(R.id.shimmerEffect).getVisibility());
        // With no access granted, the latest dialog is the access popup.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.iv_ok).performClick();
        assertFalse(popup.isShowing());

        ImageView accessSwitch = screen.findViewById(R.id.iv_switch_onOff);
        // getCreatedFromResId names the drawable resource the image was loaded from, so on and off
        // are compared by resource, not by pixels.
        assertEquals(R.drawable.s2_off, shadowOf(accessSwitch.getDrawable()).getCreatedFromResId());
        accessSwitch.performClick();
        // The switch uses startActivityForResult, so the intent is read from the for-result queue.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
        // Access granted there: back on this screen the switch shows on.
        controller.pause().stop();
        // Granting between stop and restart means the screen only learns of it on coming back, as
        // after a real trip to the settings.
        grantAccess();
        controller.restart().resume();
        // The same ImageView now shows the on drawable, so the switch is refreshed on resume.
        assertEquals(R.drawable.s2_on, shadowOf(accessSwitch.getDrawable()).getCreatedFromResId());

        screen.findViewById(R.id.block_bg).performClick();
        Intent appList = shadowOf(screen).getNextStartedActivity();
        assertEquals(DYNAMIC_AppListActivity.class.getName(), appList.getComponent().getClassName());
        // The "notification" extra is true here; the permission screen opens the same list with it
        // false.
        assertTrue(appList.getBooleanExtra("notification", false));

        SharedPreferences behaviour = screen.getSharedPreferences("behaviourSettings", Context.MODE_PRIVATE);
        TextView label = screen.findViewById(R.id.none_delete);
        assertEquals("Auto", label.getText().toString());
        screen.findViewById(R.id.delete_bg).performClick();
        Dialog delete = ShadowDialog.getLatestDialog();
        delete.findViewById(R.id.rb_manually_delete).performClick();
        // The radio button writes the preference at once, while the label below still reads "Auto"
        // until OK is pressed.
        assertFalse(behaviour.getBoolean("autoHideExpanded", true));
        assertEquals("Auto", label.getText().toString());
        delete.findViewById(R.id.btn_ok).performClick();
        assertFalse(delete.isShowing());
        assertEquals("Manually", label.getText().toString());

        screen.findViewById(R.id.delete_bg).performClick();
        delete = ShadowDialog.getLatestDialog();
        delete.findViewById(R.id.rb_auto_delete).performClick();
        delete.findViewById(R.id.btn_ok).performClick();
        // getBoolean's default is the opposite of the expected value, so the assert also fails if
        // the key was never written.
        assertTrue(behaviour.getBoolean("autoHideExpanded", false));
        assertEquals("Auto", label.getText().toString());
    }

    /** With listener access granted: no popup, the switch shows on, and tapping it opens nothing. */
    @Test
    public void accessGrantedShowsNoPopupAndSwitchOn() {
        // Granting before build lets onCreate see the access already in place.
        grantAccess();
        DYNAMIC_NotificationActivity screen = Robolectric.buildActivity(DYNAMIC_NotificationActivity.class).setup().get();
        // A null latest dialog means no dialog at all was shown while the screen was created.
        assertNull(ShadowDialog.getLatestDialog());
        ImageView accessSwitch = screen.findViewById(R.id.iv_switch_onOff);
        assertEquals(R.drawable.s2_on, shadowOf(accessSwitch.getDrawable()).getCreatedFromResId());
        accessSwitch.performClick();
        // With access on, a tap on the switch starts no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * The value is a flattened component, package then "/" then the listener's class name.
     */
    private static void grantAccess() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                context.getPackageName() + "/" + DYNAMIC_NotificationListener.class.getName());
    }
}
