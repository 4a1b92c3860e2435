/*
 * Drives the display settings screen and checks each control against three things at once: the
 * value saved in the islandDimen or behaviourSettings preferences, the size of the preview window
 * the screen adds to the window manager, and the label or switch image on screen. The helpers read
 * their evidence from Robolectric shadows: the listener registered on a SeekBar, the views held by
 * the window manager, and the broadcasts sent by the application. The first test also follows the
 * lifecycle. Leaving the screen removes the preview and broadcasts "show", and coming back
 * restores the preview and broadcasts "hide" again.
 */
package com.belravel.dynamicisland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belravel.dynamicisland.Activity.DYNAMIC_DisplayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** Display settings: preview overlay, size bars and buttons, allow-move, show-on-lock. */
@RunWith(RobolectricTestRunner.class)
public class DisplaySettingsTest {

    @Test
    public void sizesSwitchAndLockDialogSaveOverlayAndIslandToggleFollowTheScreen() {
        // setup() runs create, start and resume. By the time it returns, the screen has already
        // broadcast TOGGLE_VIEW with "hide", so the island is out of the way while the preview is
        // up.
        ActivityController<DYNAMIC_DisplayActivity> controller = Robolectric.buildActivity(DYNAMIC_DisplayActivity.class).setup();
        DYNAMIC_DisplayActivity screen = controller.get();
        assertEquals("hide", lastBroadcast("TOGGLE_VIEW").getStringExtra("toggle"));
        View overlay = overlay(screen);
        SharedPreferences dimen = screen.getSharedPreferences("islandDimen", Context.MODE_PRIVATE);

        // A drag as the framework reports it: progress changes, then the touch ends.
        drag(screen.findViewById(R.id.sb_sh), 120);
        // The width is 300 plus the bar's progress. A drag to 120 saves 300 + 120 = 420, and the
        // later drag to 0 saves exactly 300. The same value reaches the preview's layout width and
        // the value_width label.
        assertEquals(420, dimen.getInt("sizeHorizontal", 0));
        assertEquals(420, overlay.getLayoutParams().width);
        assertEquals("420", ((TextView) screen.findViewById(R.id.value_width)).getText().toString());
        // 999 lies past the end of the height bar, so the saved height is the top of its range,
        // 100. The "+" click below confirms that 100 is the bound.
        drag(screen.findViewById(R.id.sb_sv), 999);
        assertEquals(100, dimen.getInt("sizeVertical", 0));
        assertEquals(100, overlay.getLayoutParams().height);

        // The buttons step by one and stop at the bounds.
        screen.findViewById(R.id.iv_sv_inc).performClick();
        // At the top bound "+" leaves 100 unchanged, while "-" steps to 99. The preview height and
        // the value_height label follow the saved value.
        assertEquals(100, dimen.getInt("sizeVertical", 0));
        screen.findViewById(R.id.iv_sv_dec).performClick();
        assertEquals(99, dimen.getInt("sizeVertical", 0));
        assertEquals(99, overlay.getLayoutParams().height);
        assertEquals("99", ((TextView) screen.findViewById(R.id.value_height)).getText().toString());
        // Dragging to 0 puts the width at its bottom bound of 300. "-" then keeps it at 300, and
        // "+" steps it to 301.
        drag(screen.findViewById(R.id.sb_sh), 0);
        screen.findViewById(R.id.iv_sh_dec).performClick();
        assertEquals(300, dimen.getInt("sizeHorizontal", 0));
        screen.findViewById(R.id.iv_sh_inc).performClick();
        assertEquals(301, dimen.getInt("sizeHorizontal", 0));
        assertEquals(301, overlay.getLayoutParams().width);

        SharedPreferences behaviour = screen.getSharedPreferences("behaviourSettings", Context.MODE_PRIVATE);
        ImageView moveSwitch = screen.findViewById(R.id.iv_switch_onOff);
        // Each click flips allowMove in behaviourSettings and swaps the switch image between s2_on
        // and s2_off. The two asserts read opposite defaults, so each one only passes if the value
        // was really written.
        moveSwitch.performClick();
        assertTrue(behaviour.getBoolean("allowMove", false));
        assertEquals(R.drawable.s2_on, shadowOf(moveSwitch.getDrawable()).getCreatedFromResId());
        moveSwitch.performClick();
        assertFalse(behaviour.getBoolean("allowMove", true));
        assertEquals(R.drawable.s2_off, shadowOf(moveSwitch.getDrawable()).getCreatedFromResId());

        // Choosing "on" in the lock dialog saves showOnLockScreen and updates the none_show label
        // at once. The behaviourChanges broadcast waits for OK, which also dismisses the dialog.
        screen.findViewById(R.id.showlock_bg).performClick();
        Dialog lock = ShadowDialog.getLatestDialog();
        lock.findViewById(R.id.iv_on).performClick();
        assertTrue(behaviour.getBoolean("showOnLockScreen", false));
        assertEquals("on", ((TextView) screen.findViewById(R.id.none_show)).getText().toString());
        assertNull(lastBroadcast("behaviourChanges"));
        lock.findViewById(R.id.iv_ok).performClick();
        assertFalse(lock.isShowing());
        assertEquals("showOnLockScreen", lastBroadcast("behaviourChanges").getStringExtra("behaviourSetting"));

        // Pause and stop remove the preview from the window manager and broadcast "show".
        controller.pause().stop();
        assertFalse(overlays().contains(overlay));
        assertEquals("show", lastBroadcast("TOGGLE_VIEW").getStringExtra("toggle"));
        // Back on the screen: the preview returns and the island hides again.
        controller.restart().resume();
        // After restart and resume, the same View object is back among the window manager's views,
        // not a new one.
        assertTrue(overlays().contains(overlay));
        assertEquals("hide", lastBroadcast("TOGGLE_VIEW").getStringExtra("toggle"));
    }

    /** Fresh install (no size saved): "+" steps from the minimum shown, never to -1 (MATCH_PARENT). */
    @Test
    public void plusFromUnsetSizeStepsFromTheMinimum() {
        DYNAMIC_DisplayActivity screen = Robolectric.buildActivity(DYNAMIC_DisplayActivity.class).setup().get();
        SharedPreferences dimen = screen.getSharedPreferences("islandDimen", Context.MODE_PRIVATE);
        screen.findViewById(R.id.iv_sh_inc).performClick();
        screen.findViewById(R.id.iv_sv_inc).performClick();
        // The smallest sizes shown are 300 and 50. From an unset preference, one "+" step gives
        // 301 and 51, and the labels match.
        assertEquals(301, dimen.getInt("sizeHorizontal", 0));
        assertEquals(51, dimen.getInt("sizeVertical", 0));
        assertEquals("301", ((TextView) screen.findViewById(R.id.value_width)).getText().toString());
        assertEquals("51", ((TextView) screen.findViewById(R.id.value_height)).getText().toString());
    }

    /**
     * The listener is taken from the bar's shadow so that start and stop of tracking can be called
     * in the framework's order. setProgress between those two calls lets the bar report the change
     * itself.
     */
    private static void drag(SeekBar bar, int progress) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
    }

    private static List<View> overlays() {
        // These are all views currently added through the application's window manager, read from
        // its Robolectric shadow.
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    /** The preview: the one window of type TYPE_APPLICATION_OVERLAY. */
    private static View overlay(Activity screen) {
        // The loop fails if more than one view has type TYPE_APPLICATION_OVERLAY. The check after
        // it fails if there is none, or if the view was not built with the activity as its
        // context.
        View found = null;
        for (View view : overlays()) {
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                assertNull(found);
                found = view;
            }
        }
        assertTrue(found != null && found.getContext() == screen);
        return found;
    }

    private static Intent lastBroadcast(String action) {
        // Scans every broadcast the application has sent and keeps the last one with the given
        // action. It returns null if none matched, which is what the lock-dialog check relies on
        // before OK is pressed.
        Intent last = null;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                last = intent;
            }
        }
        return last;
    }
}
