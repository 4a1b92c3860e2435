/*
 * Connects the island accessibility service much as the system would and drives it with the inputs
 * it listens for: app broadcasts ("Msg", TOGGLE_VIEW, behaviourChanges), system broadcasts for
 * battery, phone and Bluetooth, and touch events and accessibility events. The results are read
 * from the island, the one view the service adds to the window manager, and from the currentView
 * preference. Timed behaviour is reached by advancing the main looper's clock, with after() for
 * the 5 s auto-hides and press() for long presses. Settings are fed in by writing the same
 * SharedPreferences the service reads, and select() stores an app row so its notifications count
 * as selected.
 */
package com.belravel.dynamicisland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.os.UserHandle;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.belravel.dynamicisland.Activity.DYNAMIC_MainActivity;
import com.belravel.dynamicisland.Model.DYNAMIC_App;
import com.belravel.dynamicisland.Service.DYNAMIC_IslandService;
import com.belravel.dynamicisland.Service.DYNAMIC_NotificationListener;
import com.belravel.dynamicisland.Utils.DYNAMIC_DbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/** The island service, as the system connects it, and what reaches it. */
@RunWith(RobolectricTestRunner.class)
public class IslandServiceTest {

    private Application app;
    private DYNAMIC_IslandService service;

    @Before
    public void connect() {
        app = RuntimeEnvironment.getApplication();
        // onServiceConnected is protected on AccessibilityService, so it is called by reflection
        // after create(). That call is what adds the island window.
        service = Robolectric.buildService(DYNAMIC_IslandService.class).create().get();
        ReflectionHelpers.callInstanceMethod(service, "onServiceConnected");
    }

    private List<View> overlays() {
        ShadowWindowManagerImpl wm = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        return wm.getViews();
    }

    private View island() {
        // Right after connect the window manager holds one view, the island, so the first entry is
        // taken as the island.
        return overlays().get(0);
    }

    private View view(int id) {
        return island().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private boolean shown(int id) {
        return view(id).getVisibility() == View.VISIBLE;
    }

    private String currentView() {
        return app.getSharedPreferences("pref_CurrentView", 0).getString("currentView", null);
    }

    private int imageRes(int id) {
        return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
    }

    private void send(Intent intent) {
        // Broadcast receivers run on the main looper, so the looper is idled before any result is
        // read.
        app.sendBroadcast(intent);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void after(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** A fast swipe over the small island, as the window would deliver it. */
    private void fling(float dx) {
        // With dx 100, one down, three moves and one up go from x 5 to 405 within 40 ms. That is a
        // fast horizontal motion, and the sign of dx picks right or left.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view(R.id.small_island_view).dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 5 + i * dx, 5, 0));
        }
        idle();
    }

    /** A finger held on the view for the given time, as the window would deliver it. */
    private static void press(View v, int millis) {
        long t = SystemClock.uptimeMillis();
        // The looper is run for the hold time between down and up, so timers posted at the down,
        // such as a long-press check, fire or not by that time. A hold of 0 or 50 ms acts as a
        // tap, and 1000 ms as a long press.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    private void notificationEvent() {
        // A notification-state event tells the service to show the last notification it received
        // by "Msg".
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED));
        idle();
    }

    private static void select(String pack) {
        // Adds the package to the app database read by the service. Notifications from packages
        // not stored there do not open the big view.
        DYNAMIC_App chat = new DYNAMIC_App();
        chat.setPackageName(pack);
        chat.setAppName("Chat");
        new DYNAMIC_DbHelper(RuntimeEnvironment.getApplication()).addApp(chat);
    }

    /** Overlay, music and navigation islands, notification view, long press, taps, fling, toggles. */
    @Test
    public void islandService() {
        // After connect, the island is the only window and it is visible.
        assertEquals(1, overlays().size());
        assertTrue(island().isShown());

        // A "Msg" with category "transport" fills the music title and sets currentView to "music".
        send(new Intent("Msg").putExtra("category", "transport").putExtra("title", "Song").putExtra("package", app.getPackageName()));
        assertEquals("Song", text(R.id.tv_ibmv_title));
        assertEquals("music", currentView());
        assertTrue(shown(R.id.small_island_view));

        // Long press expands music; the play/pause image follows the player.
        shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setIsMusicActive(true);
        // With music playing, a 1000 ms hold expands the music view, and the play/pause image
        // shows pause. A click on it switches the image to play.
        press(view(R.id.small_island_view), 1000);
        assertTrue(shown(R.id.big_music_view));
        assertFalse(shown(R.id.small_island_view));
        assertEquals(R.drawable.ic_baseline_pause_24, imageRes(R.id.iv_ibmv_play_pause));
        view(R.id.iv_ibmv_play_pause).performClick();
        assertEquals(R.drawable.ic_baseline_play_arrow_24, imageRes(R.id.iv_ibmv_play_pause));
        view(R.id.iv_ibmv_next).performClick();
        view(R.id.iv_ibmv_previous).performClick();
        // The expanded music view hides itself after 5 s.
        after(5);
        assertFalse(shown(R.id.big_music_view));
        shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setIsMusicActive(false);
        // With no music active, the expanded view shows the play image.
        press(view(R.id.small_island_view), 1000);
        assertEquals(R.drawable.ic_baseline_play_arrow_24, imageRes(R.id.iv_ibmv_play_pause));
        after(5);

        // A tap on the island opens the app playing; the open-app button opens Home.
        press(view(R.id.small_island_view), 50);
        // The app playing here is this test package, so its launch intent is expected.
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                shadowOf(app).getNextStartedActivity().getComponent());
        view(R.id.iv_ibmv_open_app).performClick();
        assertEquals(DYNAMIC_MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A "Msg" with category "navigation" switches currentView.
        send(new Intent("Msg").putExtra("category", "navigation").putExtra("package", "com.maps"));
        assertEquals("navigation", currentView());

        // A notification of a selected app opens the big view, and it closes after 5 s.
        send(new Intent("Msg").putExtra("category", "msg").putExtra("package", "com.chat")
                .putExtra("title", "Ann").putExtra("text", "Hi there"));
        // Before select, the notification event leaves the big view hidden.
        notificationEvent();
        assertFalse(shown(R.id.big_notification_view));
        select("com.chat");
        notificationEvent();
        assertTrue(shown(R.id.big_notification_view));
        assertEquals("notification", currentView());
        assertEquals("Ann", text(R.id.tv_notification_title));
        assertEquals("Hi there", text(R.id.tv_notification_text));
        after(5);
        assertFalse(shown(R.id.big_notification_view));
        assertTrue(shown(R.id.small_island_view));
        // With autoHideExpanded off, the big view is still shown after 5 s, and only its close
        // button hides it.
        app.getSharedPreferences("behaviourSettings", 0).edit().putBoolean("autoHideExpanded", false).commit();
        notificationEvent();
        after(5);
        assertTrue(shown(R.id.big_notification_view));
        view(R.id.iv_notification_close).performClick();
        assertFalse(shown(R.id.big_notification_view));

        // Fling runs the gesture saved for its side.
        app.getSharedPreferences("SwipeGestures", 0).edit().putString("rightSwipe", "Home").putString("leftSwipe", "Clean Dynamic").commit();
        // The right fling runs the saved "Home" as a global action. The list holds only that
        // action, so the left fling's "Clean Dynamic" performs none and hides the small island
        // instead.
        fling(100);
        assertEquals(List.of(AccessibilityService.GLOBAL_ACTION_HOME), shadowOf(service).getGlobalActionsPerformed());
        fling(-100);
        assertFalse(shown(R.id.small_island_view));

        // With allow-move on, a drag moves the window and a tap opens Home.
        app.getSharedPreferences("behaviourSettings", 0).edit().putBoolean("allowMove", true).commit();
        // With allowMove on, a finger move of 100 right and 30 down leaves the window at x 100 and
        // y 80. The tap that follows opens Home.
        View island = island();
        long t = SystemClock.uptimeMillis();
        island.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        island.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 105, 35, 0));
        assertEquals(100, ((WindowManager.LayoutParams) island.getLayoutParams()).x);
        assertEquals(80, ((WindowManager.LayoutParams) island.getLayoutParams()).y);
        press(view(R.id.small_island_view), 0);
        assertEquals(DYNAMIC_MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // "hide" removes the island window, and "show" adds the same View object back.
        send(new Intent("TOGGLE_VIEW").putExtra("toggle", "hide"));
        assertTrue(overlays().isEmpty());
        send(new Intent("TOGGLE_VIEW").putExtra("toggle", "show"));
        assertEquals(List.of(island), overlays());
        // With no size saved, the icons keep wrapping their content, not a 0 or full size.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, island.findViewById(R.id.iv_icon_1).getLayoutParams().width);

        // After the behaviourChanges broadcast there is still one island window. It now has type
        // TYPE_ACCESSIBILITY_OVERLAY and the FLAG_SHOW_WHEN_LOCKED bit set.
        app.getSharedPreferences("behaviourSettings", 0).edit().putBoolean("showOnLockScreen", true).commit();
        send(new Intent("behaviourChanges").putExtra("behaviourSetting", "showOnLockScreen"));
        assertEquals(List.of(island), overlays());
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) island.getLayoutParams();
        assertEquals(WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, lp.type);
        assertNotEquals(0, lp.flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }

    /** A posted notification reaches the connected service as "Msg" and shows. */
    @Test
    public void notificationListener() {
        // The posting package is selected first, so the service opens the big view for it.
        select("com.chat");
        Notification n = new Notification.Builder(app, "chat").setSmallIcon(R.drawable.user_icon)
                .setContentTitle("Ann").setContentText("Hi there").setCategory(Notification.CATEGORY_MESSAGE).build();
        StatusBarNotification sbn = new StatusBarNotification("com.chat", "com.chat", 1, null, Process.myUid(), 0, n,
                UserHandle.getUserHandleForUid(Process.myUid()), null, System.currentTimeMillis());
        // The listener is created directly and handed a message notification. It turns that into a
        // "Msg" broadcast to the service.
        Robolectric.buildService(DYNAMIC_NotificationListener.class).create().get().onNotificationPosted(sbn);
        idle();

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The last broadcast sent is the listener's. Its category is "msg" because
        // CATEGORY_MESSAGE was set.
        Intent msg = sent.get(sent.size() - 1);
        assertEquals("Msg", msg.getAction());
        assertEquals("com.chat", msg.getStringExtra("package"));
        assertEquals("msg", msg.getStringExtra("category"));
        notificationEvent();
        assertTrue(shown(R.id.big_notification_view));
        assertEquals("Ann", text(R.id.tv_notification_title));
        assertEquals("Hi there", text(R.id.tv_notification_text));
    }

    private void battery(int level, int status) {
        // The scale is 100, so the level is a percentage directly. A sticky broadcast also reaches
        // receivers registered later.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, status));
        idle();
    }

    /** While charging the battery section shows the level and its status. */
    @Test
    public void battery() {
        // While charging, 100% reads "Battery Full" and 15% reads "Low Battery". At 50% the status
        // line is hidden, and discharging hides the whole battery section.
        battery(100, BatteryManager.BATTERY_STATUS_CHARGING);
        assertTrue(shown(R.id.battery_view));
        assertEquals("100%", text(R.id.tv_battery_level));
        assertEquals("Battery Full", text(R.id.tv_battery_status));
        assertTrue(shown(R.id.tv_battery_status));
        battery(15, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals("15%", text(R.id.tv_battery_level));
        assertEquals("Low Battery", text(R.id.tv_battery_status));
        assertTrue(shown(R.id.tv_battery_status));
        battery(50, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals("50%", text(R.id.tv_battery_level));
        assertFalse(shown(R.id.tv_battery_status));
        battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertFalse(shown(R.id.battery_view));
    }

    private void phone(String state) {
        send(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
    }

    /** Ringing shows the call section, off-hook counts mm:ss, idle hides it. */
    @Test
    public void calls() throws InterruptedException {
        // Ringing shows the call section and sets currentView to "call". A "Msg" of category
        // "call" sets the title from titleBig.
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        assertTrue(shown(R.id.call_view));
        assertEquals("call", currentView());
        send(new Intent("Msg").putExtra("category", "call").putExtra("titleBig", "Ann"));
        assertEquals("Ann", text(R.id.tv_icv_title));
        assertTrue(shown(R.id.tv_icv_title));

        // Off-hook delivered twice: only one timer counts, and idle stops it.
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK);
        // The duration counts in real time, so the loop sleeps in 100 ms steps and idles the
        // looper. It waits at most about 10 s for "00:01".
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK);
        assertTrue(shown(R.id.tv_icv_duration));
        for (int i = 0; i < 100 && !text(R.id.tv_icv_duration).equals("00:01"); i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals("00:01", text(R.id.tv_icv_duration));

        // Idle hides the call section and clears currentView to "". After a further 1.5 s the
        // duration still reads "00:01", so no timer kept counting.
        phone(TelephonyManager.EXTRA_STATE_IDLE);
        assertFalse(shown(R.id.call_view));
        assertEquals("", currentView());
        Thread.sleep(1500);
        idle();
        assertEquals("00:01", text(R.id.tv_icv_duration));
    }

    /**
     * A connected headset's name shows for 5 s; battery broadcasts set its level. A later
     * headset, connected without the connect permission, brings back only what it hid itself.
     */
    @Test
    public void bluetooth() {
        // The device's shadow is set to throw security exceptions, so whether BLUETOOTH_CONNECT is
        // granted decides if the name can be read. Charging at 100% shows the battery section
        // before the headset connects.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("Buds");
        shadowOf(device).setShouldThrowSecurityExceptions(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        battery(100, BatteryManager.BATTERY_STATUS_CHARGING);
        // ACL_CONNECTED shows the headset section with the name and hides the small island. The
        // battery-level broadcast for that device sets "80%".
        send(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        assertEquals("Buds", text(R.id.tv_ihv_name));
        assertTrue(shown(R.id.bluetooth_view));
        assertFalse(shown(R.id.small_island_view));
        send(new Intent("android.bluetooth.device.action.BATTERY_LEVEL_CHANGED")
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra("android.bluetooth.device.extra.BATTERY_LEVEL", 80));
        assertEquals("80%", text(R.id.tv_ihv_battery_level));
        // After 5 s the headset section hides and the small island returns.
        after(5);
        assertFalse(shown(R.id.bluetooth_view));
        assertTrue(shown(R.id.small_island_view));

        // Without the connect permission the headset section still shows, with no name.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // Discharging hides the battery section before the second connect. With the permission
        // denied, the name reads "". When the headset section closes, the battery section stays
        // hidden.
        battery(100, BatteryManager.BATTERY_STATUS_DISCHARGING);
        send(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        assertEquals("", text(R.id.tv_ihv_name));
        assertTrue(shown(R.id.bluetooth_view));
        after(5);
        assertFalse(shown(R.id.battery_view));
    }
}
