/*
 * Drives the gesture settings screen. The left and right swipe rows each open a dialog whose
 * choice reaches the SwipeGestures preferences and the row label only when OK is pressed. The
 * long-press row flips the longPress flag in behaviourSettings and the switch image. The open
 * helper clicks a row and returns the dialog Robolectric saw shown last.
 */
package com.belravel.dynamicisland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.TextView;

import com.belravel.dynamicisland.Activity.DYNAMIC_GestureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Gesture settings: swipe dialogs save on OK only, labels follow; long-press switch. */
@RunWith(RobolectricTestRunner.class)
public class GestureSettingsTest {

    @Test
    public void swipeDialogsSaveOnlyOnOkAndLongPressToggles() {
        DYNAMIC_GestureActivity screen = Robolectric.buildActivity(DYNAMIC_GestureActivity.class).setup().get();
        SharedPreferences swipes = screen.getSharedPreferences("SwipeGestures", Context.MODE_PRIVATE);
        TextView left = screen.findViewById(R.id.tv_left_gesture);
        TextView right = screen.findViewById(R.id.tv_right_gesture);
        // With nothing saved, both labels read "None".
        assertEquals("None", left.getText().toString());
        assertEquals("None", right.getText().toString());

        Dialog dialog = open(screen, R.id.right_bg);
        dialog.findViewById(R.id.iv_back).performClick();
        // Picking a choice alone writes nothing; only OK saves "Back" and dismisses the dialog.
        assertNull(swipes.getString("rightSwipe", null));
        dialog.findViewById(R.id.iv_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Back", swipes.getString("rightSwipe", null));
        assertEquals("Back", right.getText().toString());

        // A choice left by cancel is not saved, not even by a later OK of the other dialog.
        dialog = open(screen, R.id.left_bg);
        // Home is picked, and then the close button dismisses the dialog without saving leftSwipe.
        dialog.findViewById(R.id.iv_home).performClick();
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
        assertNull(swipes.getString("leftSwipe", null));
        dialog = open(screen, R.id.right_bg);
        dialog.findViewById(R.id.iv_camera).performClick();
        dialog.findViewById(R.id.iv_ok).performClick();
        assertEquals("Open Camera", right.getText().toString());
        // A later OK in the right-side dialog saves only the right choice. The left key stays
        // absent and its label stays "None".
        assertNull(swipes.getString("leftSwipe", null));
        assertEquals("None", left.getText().toString());

        dialog = open(screen, R.id.left_bg);
        dialog.findViewById(R.id.iv_volume_down).performClick();
        dialog.findViewById(R.id.iv_ok).performClick();
        assertEquals("Volume Down", swipes.getString("leftSwipe", null));
        assertEquals("Volume Down", left.getText().toString());

        SharedPreferences behaviour = screen.getSharedPreferences("behaviourSettings", Context.MODE_PRIVATE);
        ImageView longPressSwitch = screen.findViewById(R.id.iv_switch_onOff);
        // With no longPress saved, the switch starts on. Each click on the row flips both the
        // stored flag and the image.
        assertEquals(R.drawable.s2_on, shadowOf(longPressSwitch.getDrawable()).getCreatedFromResId());
        screen.findViewById(R.id.longTouch_bg).performClick();
        assertFalse(behaviour.getBoolean("longPress", true));
        assertEquals(R.drawable.s2_off, shadowOf(longPressSwitch.getDrawable()).getCreatedFromResId());
        screen.findViewById(R.id.longTouch_bg).performClick();
        assertTrue(behaviour.getBoolean("longPress", false));
        assertEquals(R.drawable.s2_on, shadowOf(longPressSwitch.getDrawable()).getCreatedFromResId());
    }

    private static Dialog open(DYNAMIC_GestureActivity screen, int row) {
        screen.findViewById(row).performClick();
        // Each open makes a new dialog, so the latest one is the one this row just showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
