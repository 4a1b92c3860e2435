/*
 * Runs an accessibility service that draws a floating island overlay window near the top of the
 * screen and changes its content as broadcasts arrive. onCreate inflates the layout and prepares
 * the window parameters. onServiceConnected adds the window, wires the touch, click, long-press
 * and fling handlers, and registers the receivers. Notification data arriving under the "Msg"
 * action fills shared fields (title, icons, package) that the click handlers and
 * onAccessibilityEvent read later. The island's current state is kept in SharedPreferences under
 * "currentView", and user settings are re-read from preference files each time a handler needs
 * them.
 */
package com.belravel.dynamicisland.Service;

import android.accessibilityservice.AccessibilityService;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.Icon;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.TransitionManager;

import com.belravel.dynamicisland.Activity.DYNAMIC_MainActivity;
import com.belravel.dynamicisland.R;
import com.belravel.dynamicisland.Receiver.DYNAMIC_BatteryReceiver;
import com.belravel.dynamicisland.Receiver.DYNAMIC_BluetoothReceiver;
import com.belravel.dynamicisland.Receiver.DYNAMIC_CallReceiver;
import com.belravel.dynamicisland.Utils.DYNAMIC_DbHelper;
import com.belravel.dynamicisland.Utils.DYNAMIC_HelperResizer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public class DYNAMIC_IslandService extends AccessibilityService implements View.OnTouchListener {
    /**
     * Longest press, in milliseconds, that onTouch treats as a tap: a release after 100 ms opens
     * the main activity, while one after 200 ms does not.
     */
    final int CLICK_ACTION_THRESHOLD = 150;
    /**
     * Locked app package names, reloaded from dbHelper at the start of every accessibility event.
     */
    ArrayList<String> apps;
    ConstraintLayout bigNotificationView;
    ConstraintLayout bigMusicView;
    LinearLayout smallIslandView;
    ImageView icon1, icon2;
    TextView tvMusicTitle, tvCallTitleBig;
    /**
     * Text of the last notification, overwritten by notificationReceiver on each "Msg" broadcast
     * and read when the big notification view is filled.
     */
    String title, text, titleBig;
    String ticker;
    int smallIcon;
    Bitmap largeIcon1;
    /**
     * Notification icons. largeIcon is preferred over appIconBW, and when both are null the code
     * falls back to the user_icon drawable.
     */
    Icon appIconBW, largeIcon;
    boolean isMusic = false;
    AudioManager audioManager;
    String category;
    ImageView ivPrevious, ivPlayPause, ivNext, ivBigMusicClose, ivBigMusicIcon, ivBigMusicOpenApp, ivNotificationIcon, ivNotificationClose;
    TextView tvNotificationTitle, tvNotificationText;
    WindowManager windowManager;
    /**
     * One params object is shared by every addView and updateViewLayout call, so a size or
     * position set in one handler carries over to the next.
     */
    WindowManager.LayoutParams params;
    /**
     * Package of the last notification. A click on the small island launches it, and
     * onAccessibilityEvent checks it against the locked app list.
     */
    String pack;
    /**
     * Root overlay view holding the small island, the big music and notification views and the
     * battery view; switching between them only changes child visibility.
     */
    ConstraintLayout islandViewLayout;
    /**
     * Window position (x, y) and raw pointer position (px, py) captured on ACTION_DOWN, used as
     * the base for dragging.
     */
    double x, y, px, py;
    long lastTouchDown;
    ConstraintLayout batteryView;
    /**
     * Built in swipeGestureListener and fed every touch event by onTouch.
     */
    GestureDetector swipeGestures;
    /**
     * Receivers built in registerReceivers with the overlay root so they can change its views;
     * onDestroy unregisters them.
     */
    DYNAMIC_BatteryReceiver batteryReceiver;
    DYNAMIC_CallReceiver callReceiver;
    DYNAMIC_DbHelper dbHelper;
    DYNAMIC_BluetoothReceiver bluetoothReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        // init must run first because initViews looks up children of the layout that init
        // inflates.
        init();
        initViews();
        // Parameters are prepared here, but the window is only added once the service connects.
        setWindowManagerParams();
        // Starts the notification listener service; onDestroy stops it again.
        startService(new Intent(this, DYNAMIC_NotificationListener.class));
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();

        // Skips adding the view when it is already on screen, because the window manager refuses a
        // view that is already added.
        if (!islandViewLayout.isShown()) {
            windowManager.addView(islandViewLayout, params);
        }
        islandViewLayout.setVisibility(View.VISIBLE);
        // Clears the stored state so that clicks and long presses do nothing app-specific until a
        // notification sets a state.
        setCurrentView("");
        // All three views share one touch handler, so dragging and flings work wherever the island
        // is touched.
        islandViewLayout.setOnTouchListener(this);
        smallIslandView.setOnTouchListener(this);
        batteryView.setOnTouchListener(this);

        islandViewsClickListener();
        islandViewsLongClickListener();
        bigMusicViewClickListener();
        // The gesture detector is created here. onTouch calls it on every event, so it must exist
        // before the first touch arrives.
        swipeGestureListener();
        registerReceivers();

    }

    private void init() {
        //Inflating the island overlay view
        islandViewLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.layout_island_view, null);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        dbHelper = new DYNAMIC_DbHelper(this);

    }

    /**
     * Looks up every child view once. Children of the big views are taken from their parent view,
     * and the rest from the root layout.
     */
    private void initViews() {
        bigNotificationView = islandViewLayout.findViewById(R.id.big_notification_view);
        tvNotificationText = bigNotificationView.findViewById(R.id.tv_notification_text);
        ivNotificationIcon = bigNotificationView.findViewById(R.id.iv_notification_icon);
        tvNotificationTitle = bigNotificationView.findViewById(R.id.tv_notification_title);
        ivNotificationClose = bigNotificationView.findViewById(R.id.iv_notification_close);
        smallIslandView = islandViewLayout.findViewById(R.id.small_island_view);
        bigMusicView = islandViewLayout.findViewById(R.id.big_music_view);
        ivBigMusicIcon = islandViewLayout.findViewById(R.id.iv_ibmv_icon);
        ivBigMusicOpenApp = islandViewLayout.findViewById(R.id.iv_ibmv_open_app);
        tvMusicTitle = islandViewLayout.findViewById(R.id.tv_ibmv_title);
        batteryView = islandViewLayout.findViewById(R.id.battery_view);
        ivPrevious = bigMusicView.findViewById(R.id.iv_ibmv_previous);
        ivPlayPause = bigMusicView.findViewById(R.id.iv_ibmv_play_pause);
        ivNext = bigMusicView.findViewById(R.id.iv_ibmv_next);
        ivBigMusicClose = bigMusicView.findViewById(R.id.iv_ibmv_close);
        icon1 = smallIslandView.findViewById(R.id.iv_icon_1);
        icon2 = smallIslandView.findViewById(R.id.iv_icon_2);
        tvCallTitleBig = islandViewLayout.findViewById(R.id.tv_icv_title);
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Every event goes to the gesture detector first, so flings are detected even when
        // dragging is turned off.
        swipeGestures.onTouchEvent(event);
        // With moving turned off, returning false leaves the event to the views' own click and
        // long-click listeners.
        if (!getAllowMove()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Time of the press, compared on ACTION_UP to tell a tap from a drag.
                lastTouchDown = Calendar.getInstance().getTimeInMillis();
                x = params.x;
                y = params.y;
                Log.d("TAG", "onTouch: x: " + x);
                Log.d("TAG", "onTouch: y: " + y);
                px = event.getRawX();
                py = event.getRawY();
                Log.d("TAG", "onTouch: px: " + px);
                Log.d("TAG", "onTouch: py: " + py);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                // The new position is the start position plus how far the finger moved: params.x
                // 0, px 500 and a raw x of 560 give params.x 60.
                params.x = (int) (x + event.getRawX() - px);
                params.y = (int) (y + event.getRawY() - py);
                windowManager.updateViewLayout(islandViewLayout, params);
                break;
            case MotionEvent.ACTION_UP:
                // A release within 150 ms of the press counts as a tap and opens the main
                // activity, whether or not the finger moved.
                if (Calendar.getInstance().getTimeInMillis() - lastTouchDown < CLICK_ACTION_THRESHOLD) {
                    Intent i = new Intent(this, DYNAMIC_MainActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
                windowManager.updateViewLayout(islandViewLayout, params);
                break;
            default:
                // Other actions, such as ACTION_CANCEL, are not consumed.
                return false;
        }
        return true;
    }


    /**
     * Resets the size to wrap content, places the window at top centre 50 down, and picks the
     * window type by API level. Because it also resets x and y, calling it again drops any
     * position set by dragging.
     */
    void setWindowManagerParams() {
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Not focusable, so key input goes to the app behind. Outside-touch watching lets the
        // window be told about touches elsewhere on screen.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.TOP | Gravity.CENTER;
        params.x = 0;
        params.y = 50;

        // From Android O, overlay windows must use the application overlay type; older versions
        // use the system alert type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

    }

    void islandViewsClickListener() {
        // A click on the root outside the small island opens the main activity.
        islandViewLayout.setOnClickListener(v -> {
            Log.d("TAG", "islandViewsClickListener: islandViewLayout: " + getCurrentView());
            Intent i = new Intent(this, DYNAMIC_MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        });
        smallIslandView.setOnClickListener(v -> {
            Log.d("TAG", "islandViewsClickListener: smallIslandView: " + getCurrentView());
            // Only these four states have an app to open. With any other value, including the
            // empty value set on connect, the click does nothing.
            if (getCurrentView().equals("notification") || getCurrentView().equals("music") || getCurrentView().equals("navigation") || getCurrentView().equals("call")) {
                // pack comes from the last notification broadcast. When there is no launch intent
                // for it, or no activity resolves it, a toast is shown instead.
                Intent i = getPackageManager().getLaunchIntentForPackage(pack);
                if (i != null)
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (i != null && i.resolveActivity(getPackageManager()) != null)
                    startActivity(i);
                else
                    Toast.makeText(this, "Cannot find activity to open!", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void islandViewsLongClickListener() {
        smallIslandView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true while the setting is off still consumes the long press, so
                // nothing else reacts to it.
                if (!getLongPress()) return true;

                // The window is set to wrap content before the big view appears, so it grows to
                // fit. closeBigMusic and closeBigNotification later restore the stored size.
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                if (islandViewLayout.isShown()) {
                    windowManager.updateViewLayout(islandViewLayout, params);
                }
                Log.d("TAG", "onLongClick: smallIslandView: " + getCurrentView());

                if (getCurrentView().equals("music")) {
                    // Sets the play/pause icon from the current playback state, so the first tap
                    // in the big view matches what is playing.
                    if (audioManager.isMusicActive()) {
                        ivPlayPause.setImageResource(R.drawable.ic_baseline_pause_24);
                    } else {
                        ivPlayPause.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                    }
                    // With auto-hide on, the close button is hidden because the view closes itself
                    // after 5000 ms.
                    if (getAutoHideExpanded()) {
                        ivBigMusicClose.setVisibility(View.GONE);
                    } else {
                        ivBigMusicClose.setVisibility(View.VISIBLE);
                    }

                    // Each visibility change is wrapped in a delayed transition so the swap
                    // between small and big views animates.
                    TransitionManager.beginDelayedTransition(islandViewLayout);
                    smallIslandView.setVisibility(View.GONE);
                    TransitionManager.beginDelayedTransition(islandViewLayout);
                    bigMusicView.setVisibility(View.VISIBLE);


                    if (getAutoHideExpanded()) {
                        // closeBigMusic only sets sizes and visibility, so running it 5000 ms
                        // later after a manual close leaves the same state.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                closeBigMusic();

                            }
                        }, 5000);
                    }

                } else if (getCurrentView().equals("notification")) {
                    // Same expansion as the music branch but for the notification view, whose text
                    // and icons were filled by onAccessibilityEvent.
                    if (getAutoHideExpanded()) {
                        ivNotificationClose.setVisibility(View.GONE);
                    } else {
                        ivNotificationClose.setVisibility(View.VISIBLE);
                    }
                    TransitionManager.beginDelayedTransition(islandViewLayout);
                    smallIslandView.setVisibility(View.GONE);
                    TransitionManager.beginDelayedTransition(islandViewLayout);

                    bigNotificationView.setVisibility(View.VISIBLE);

                    if (getAutoHideExpanded()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                closeBigNotification();

                            }
                        }, 5000);
                    }


                } else {
                    Log.d("TAG", "onLongClick: no view to expand");
                }
                return true;
            }
        });
    }

    void swipeGestureListener() {
        // Only onFling acts. The other callbacks return false or do nothing.
        swipeGestures = new GestureDetector(this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(@NonNull MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(@NonNull MotionEvent e) {

            }

            @Override
            public boolean onFling(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                Log.d("TAG", "onFling: notification view flung");

                Log.d("TAG", "onFling: velocityX: " + velocityX);
                Log.d("TAG", "onFling: velocityY: " + velocityY);

                // When moving is allowed, flings are consumed without action, so a drag is not
                // taken as a swipe.
                if (getAllowMove()) return true;

                // Any positive horizontal speed counts as a right fling, and zero or negative as a
                // left fling; vertical speed is not checked. A velocityX of 1200 picks the
                // right-swipe action.
                if (velocityX > 0) {
                    //Right fling
                    String swipeGesture = getSwipeGestures("rightSwipe");
                    Log.d("TAG", "onFling: swipeGesture: " + swipeGesture);
                    // Action name stored for the right swipe. The default "None" matches no case,
                    // so nothing happens.
                    switch (swipeGesture) {
                        case "Lock Screen":
                            // The lock screen and screenshot global actions need Android P, so on
                            // older versions these choices do nothing.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                                performGlobalAction(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN);
                            break;

                        case "Recent":
                            performGlobalAction(AccessibilityService.GLOBAL_ACTION_RECENTS);
                            break;

                        case "Home":
                            performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME);
                            break;

                        case "Back":
                            performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                            break;

                        case "Take Screenshot":
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                                performGlobalAction(AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT);
                            break;

                        case "Volume Up":
                            // Moves the ring stream five steps from its current level and shows
                            // the system volume panel.
                            audioManager.setStreamVolume(AudioManager.STREAM_RING, audioManager.getStreamVolume(AudioManager.STREAM_RING) + 5, AudioManager.FLAG_SHOW_UI);
                            break;

                        case "Volume Down":
                            audioManager.setStreamVolume(AudioManager.STREAM_RING, audioManager.getStreamVolume(AudioManager.STREAM_RING) - 5, AudioManager.FLAG_SHOW_UI);
                            break;

                        case "Clean Dynamic":
                            // Hides only the small island; the overlay window itself stays added.
                            smallIslandView.setVisibility(View.GONE);
                            break;

                        case "Open Camera":
                            // Opens whichever app handles the image capture intent. NEW_TASK is
                            // needed because a service has no activity task of its own.
                            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            openCameraIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(openCameraIntent);
                            break;
                    }


                } else {
                    //  Left fling
                    String swipeGesture = getSwipeGestures("leftSwipe");
                    Log.d("TAG", "onFling: swipeGesture: " + swipeGesture);
                    // Mirrors the right-fling branch, using the action stored for the left swipe.
                    switch (swipeGesture) {
                        case "Lock Screen":
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                                performGlobalAction(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN);
                            break;

                        case "Recent":
                            performGlobalAction(AccessibilityService.GLOBAL_ACTION_RECENTS);
                            break;

                        case "Home":
                            performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME);
                            break;

                        case "Back":
                            performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                            break;

                        case "Take Screenshot":
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                                performGlobalAction(AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT);
                            break;

                        case "Volume Up":
                            audioManager.setStreamVolume(AudioManager.STREAM_RING, audioManager.getStreamVolume(AudioManager.STREAM_RING) + 5, AudioManager.FLAG_SHOW_UI);
                            break;

                        case "Volume Down":
                            audioManager.setStreamVolume(AudioManager.STREAM_RING, audioManager.getStreamVolume(AudioManager.STREAM_RING) - 5, AudioManager.FLAG_SHOW_UI);
                            break;

                        case "Clean Dynamic":
                            smallIslandView.setVisibility(View.GONE);
                            break;

                        case "Open Camera":
                            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            openCameraIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(openCameraIntent);
                            break;
                    }
                }
                return true;
            }
        });
    }

    /**
     * Reads the action name chosen for a swipe key such as "rightSwipe" from the SwipeGestures
     * preferences, or "None" when it is unset.
     */
    String getSwipeGestures(String gesture) {
        return getSharedPreferences("SwipeGestures", MODE_PRIVATE).getString(gesture, "None");
    }

    private void bigMusicViewClickListener() {
        ivPrevious.setOnClickListener(v -> {
            // Each media button dispatches only an ACTION_DOWN key event.
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
            audioManager.dispatchMediaKeyEvent(event);

        });

        ivPlayPause.setOnClickListener(v -> {
            // Chooses play or pause by whether any audio is playing, then swaps the icon right
            // away instead of waiting for playback to change.
            if (!audioManager.isMusicActive()) {
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY);
                audioManager.dispatchMediaKeyEvent(event);
                ivPlayPause.setImageResource(R.drawable.ic_baseline_pause_24);
            } else {
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE);
                audioManager.dispatchMediaKeyEvent(event);
                ivPlayPause.setImageResource(R.drawable.ic_baseline_play_arrow_24);
            }
        });

        ivNext.setOnClickListener(v -> {
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT);
            audioManager.dispatchMediaKeyEvent(event);
        });

        ivBigMusicOpenApp.setOnClickListener(v -> {
            Intent i = new Intent(this, DYNAMIC_MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        });

        ivBigMusicClose.setOnClickListener(v -> {
            closeBigMusic();
        });
    }

    void closeBigMusic() {
        // Restores the stored island size (wrap content when unset) before showing the small view
        // again.
        params.width = getSizeHorizontal();
        params.height = getSizeVertical();
        // updateViewLayout is only called while the view is on screen, because the window manager
        // refuses to update a view that is not added.
        if (islandViewLayout.isShown()) {
            windowManager.updateViewLayout(islandViewLayout, params);
        }
        TransitionManager.beginDelayedTransition(islandViewLayout);
        smallIslandView.setVisibility(View.VISIBLE);
        TransitionManager.beginDelayedTransition(islandViewLayout);
        bigMusicView.setVisibility(View.GONE);
    }

    /**
     * Same steps as closeBigMusic, applied to the notification view.
     */
    void closeBigNotification() {

        params.width = getSizeHorizontal();
        params.height = getSizeVertical();
        if (islandViewLayout.isShown()) {
            windowManager.updateViewLayout(islandViewLayout, params);
        }
        TransitionManager.beginDelayedTransition(islandViewLayout);
        smallIslandView.setVisibility(View.VISIBLE);
        TransitionManager.beginDelayedTransition(islandViewLayout);
        bigNotificationView.setVisibility(View.GONE);
    }

    // Register all receivers
    private void registerReceivers() {
        // "Msg" carries notification data and "TOGGLE_VIEW" shows or hides the window; both go
        // through registerAppReceiver.
        registerAppReceiver(notificationReceiver, new IntentFilter("Msg"));
        registerAppReceiver(hideViewReceiver, new IntentFilter("TOGGLE_VIEW"));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("behaviourChanges");
        intentFilter.addAction("appearanceChanges");
        registerAppReceiver(changesBroadcast, intentFilter);
        // Receivers for system broadcasts get the overlay root so they can change its views, and
        // are registered without the not-exported flag.
        batteryReceiver = new DYNAMIC_BatteryReceiver(this, islandViewLayout);
        IntentFilter batteryFilter = new IntentFilter();
        batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        batteryFilter.addAction(Intent.ACTION_BATTERY_LOW);
        registerReceiver(batteryReceiver, batteryFilter);
        callReceiver = new DYNAMIC_CallReceiver(this, islandViewLayout);
        IntentFilter callIntentFilter = new IntentFilter();
        callIntentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        callIntentFilter.addAction(Intent.ACTION_ANSWER);
        callIntentFilter.addAction(Intent.ACTION_CALL);
        callIntentFilter.addAction(Intent.ACTION_CALL_BUTTON);
        callIntentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        registerReceiver(callReceiver, callIntentFilter);
        bluetoothReceiver = new DYNAMIC_BluetoothReceiver(this, islandViewLayout);
        IntentFilter bluetoothFilter = new IntentFilter();
        bluetoothFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        bluetoothFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        bluetoothFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        bluetoothFilter.addAction("android.bluetooth.device.action.BATTERY_LEVEL_CHANGED");
        registerReceiver(bluetoothReceiver, bluetoothFilter);

    }

    /**
     * From Android 13 (TIRAMISU), receivers for the app's own actions are registered as not
     * exported, so other apps' broadcasts cannot reach them. Older versions have no such flag.
     */
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    // Extract Notification Data
    BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both icons are cleared first, so if reading appIconBW throws, the previous
            // notification's icon is not reused.
            largeIcon = null;
            appIconBW = null;
            title = intent.getStringExtra("title");
            text = intent.getStringExtra("text");
            // 0 when the extra is missing.
            smallIcon = intent.getIntExtra("smallIcon", 0);
            try {
                appIconBW = intent.getParcelableExtra("appIconBW");
            } catch (Exception e) {
                e.printStackTrace();
            }
            ticker = intent.getStringExtra("ticker");
            isMusic = intent.getBooleanExtra("isMusic", false);
            category = intent.getStringExtra("category");
            pack = intent.getStringExtra("package");
            largeIcon = intent.getParcelableExtra("largeIcon");
            largeIcon1 = intent.getParcelableExtra("largeIcon1");
            titleBig = intent.getStringExtra("titleBig");

            // icon2 is shown for every broadcast; onAccessibilityEvent hides it again when the big
            // notification opens.
            icon2.setVisibility(View.VISIBLE);

            // "transport" switches the island to the music state: battery view hidden, current
            // view "music", and title and icons filled. A track with no large icon but with an app
            // icon shows the app icon in both places.
            if (Objects.equals(category, "transport")) {

                Log.d("TAG", "onReceive: " + BitmapFactory.decodeResource(getResources(), smallIcon));

                TransitionManager.beginDelayedTransition(islandViewLayout);
                batteryView.setVisibility(View.GONE);
                setCurrentView("music");
                smallIslandView.setVisibility(View.VISIBLE);
                tvMusicTitle.setText(title);

                if (largeIcon != null) {
                    icon1.setImageIcon(largeIcon);
                    ivBigMusicIcon.setImageIcon(largeIcon);
                } else if (appIconBW != null) {
                    icon1.setImageIcon(appIconBW);
                    ivBigMusicIcon.setImageIcon(appIconBW);
                } else {
                    icon1.setImageResource(R.drawable.user_icon);
                    ivBigMusicIcon.setImageResource(R.drawable.user_icon);
                }
                icon2.setImageResource(R.drawable.sound_wave_white);

            } else if (Objects.equals(category, "navigation")) {
                // Like the music branch but with no big view, so a later long press only logs that
                // there is no view to expand.
                TransitionManager.beginDelayedTransition(islandViewLayout);
                batteryView.setVisibility(View.GONE);
                setCurrentView("navigation");
                smallIslandView.setVisibility(View.VISIBLE);
                if (largeIcon != null) {
                    icon1.setImageIcon(largeIcon);
                } else if (appIconBW != null) {
                    icon1.setImageIcon(appIconBW);
                } else {
                    icon1.setImageResource(R.drawable.user_icon);
                }
            } else if (Objects.equals(category, "call")) {
                // "call" only sets the big call title; the current view and visibility stay as
                // they are.
                tvCallTitleBig.setText(titleBig);
            }


        }
    };

    // Hide Island View
    BroadcastReceiver hideViewReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The toggle extra decides the action. "hide" removes the window only while it is
            // shown.
            if (intent.getAction().equals("TOGGLE_VIEW")) {
                String param = intent.getStringExtra("toggle");
                if (param.equals("hide")) {
                    if (islandViewLayout.isShown()) {
                        windowManager.removeView(islandViewLayout);
                    }
                } else if (param.equals("show")) {
                    // "show" reapplies the stored size and icon size before adding the window
                    // back, since params may still hold wrap content from an expanded view.
                    if (!islandViewLayout.isShown()) {
                        params.width = getSizeHorizontal();
                        params.height = getSizeVertical();
                        resize();
                        windowManager.addView(islandViewLayout, params);
                    }
                }
            }
        }
    };

    // Add changes
    BroadcastReceiver changesBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("behaviourChanges")) {
                String action = intent.getStringExtra("behaviourSetting");
                switch (action) {
                    // The window is removed, its params rebuilt from defaults, then given flags
                    // and a type by the lock screen setting, and added again.
                    case "showOnLockScreen":
                        if (islandViewLayout.isShown()) {
                            windowManager.removeView(islandViewLayout);
                        }
                        setWindowManagerParams();
                        if (getShowOnLockScreen()) {
                            //when view shows on lockscreen;
                            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    params.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
                                } else {
                                    params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
                                }
                            } catch (WindowManager.BadTokenException e) {
                                params.type = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
                                e.printStackTrace();
                            }
                        } else {
                            //when view hides on lockscreen;
                            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                            // Without lock screen display, the same overlay types as in
                            // setWindowManagerParams are used, minus outside-touch watching.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                            else
                                params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                        }

                        // Added back unconditionally because the view was removed above.
                        windowManager.addView(islandViewLayout, params);

                        break;
                }
            }
        }
    };

    /**
     * Lock screen display defaults to off.
     */
    boolean getShowOnLockScreen() {
        return getSharedPreferences("behaviourSettings", MODE_PRIVATE).getBoolean("showOnLockScreen", false);

    }

    /**
     * Long-press expansion defaults to on.
     */
    boolean getLongPress() {
        return getSharedPreferences("behaviourSettings", MODE_PRIVATE).getBoolean("longPress", true);
    }

    /**
     * Moving defaults to off, which sends touches to the clicks and flings.
     */
    boolean getAllowMove() {
        return getSharedPreferences("behaviourSettings", MODE_PRIVATE).getBoolean("allowMove", false);
    }

    /**
     * Auto-hide of expanded views defaults to on.
     */
    boolean getAutoHideExpanded() {
        return getSharedPreferences("behaviourSettings", MODE_PRIVATE).getBoolean("autoHideExpanded", true);
    }

    /**
     * Stored island width, or wrap content when it was never set.
     */
    int getSizeHorizontal() {
        return getSharedPreferences("islandDimen", MODE_PRIVATE).getInt("sizeHorizontal", WindowManager.LayoutParams.WRAP_CONTENT);

    }

    int getSizeVertical() {
        return getSharedPreferences("islandDimen", MODE_PRIVATE).getInt("sizeVertical", WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * State written by setCurrentView and compared against "music", "notification", "navigation"
     * and "call"; it is empty when unset.
     */
    String getCurrentView() {
        return getSharedPreferences("pref_CurrentView", MODE_PRIVATE).getString("currentView", "");
    }

    /**
     * apply saves in the background, but getCurrentView sees the new value straight away.
     */
    void setCurrentView(String view) {
        SharedPreferences pref = getSharedPreferences("pref_CurrentView", MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("currentView", view);
        edit.apply();
    }

    void resize() {
        // Below a stored height of 80, both small icons become a square of that height: 60 gives
        // 60 by 60. The unset default, wrap content, is negative and so also takes this branch.
        if (getSizeVertical() < 80) {
            DYNAMIC_HelperResizer.getheightandwidth(this);
            DYNAMIC_HelperResizer.setSize(icon1, getSizeVertical(), getSizeVertical());
            DYNAMIC_HelperResizer.setSize(icon2, getSizeVertical(), getSizeVertical());
        }
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Locked apps are reloaded from the database on every event.
        apps = dbHelper.getLockedApps();
        int eventType = event.getEventType();
        switch (eventType) {
            case AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED:
                // The check uses pack from the last "Msg" broadcast, not the event's own package,
                // so the result follows whichever notification was broadcast most recently.
                if (apps.contains(pack)) {

                    // The window is set to wrap content so it can grow to fit the big notification
                    // view.
                    params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    if (islandViewLayout.isShown()) {
                        windowManager.updateViewLayout(islandViewLayout, params);
                    }
                    setCurrentView("notification");

                    if (getAutoHideExpanded()) {
                        ivNotificationClose.setVisibility(View.GONE);
                    } else {
                        ivNotificationClose.setVisibility(View.VISIBLE);
                    }

                    TransitionManager.beginDelayedTransition(islandViewLayout);
                    smallIslandView.setVisibility(View.GONE);
                    TransitionManager.beginDelayedTransition(islandViewLayout);

                    bigNotificationView.setVisibility(View.VISIBLE);

                    if (largeIcon != null) {
                        icon1.setImageIcon(largeIcon);
                        ivNotificationIcon.setImageIcon(largeIcon);
                    } else if (appIconBW != null) {
                        icon1.setImageIcon(appIconBW);
                        ivNotificationIcon.setImageIcon(appIconBW);
                    } else {
                        // In this fallback only icon1 is reset; ivNotificationIcon keeps whatever
                        // image it last showed.
                        icon1.setImageResource(R.drawable.user_icon);
                    }

                    // Hides the second small icon while a notification is expanded;
                    // notificationReceiver makes it visible again.
                    icon2.setVisibility(View.INVISIBLE);

                    tvNotificationTitle.setText(title);
                    tvNotificationText.setText(text);

                    // A new close listener replaces the previous one on each event and repeats the
                    // steps of closeBigNotification.
                    ivNotificationClose.setOnClickListener(v -> {
                        params.width = getSizeHorizontal();
                        params.height = getSizeVertical();
                        if (islandViewLayout.isShown()) {
                            windowManager.updateViewLayout(islandViewLayout, params);
                        }
                        TransitionManager.beginDelayedTransition(islandViewLayout);
                        smallIslandView.setVisibility(View.VISIBLE);
                        TransitionManager.beginDelayedTransition(islandViewLayout);


                        bigNotificationView.setVisibility(View.GONE);
                    });

                    // With auto-hide on, the expanded notification closes itself after 5000 ms.
                    if (getAutoHideExpanded()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                closeBigNotification();

                            }
                        }, 5000);
                    }
                }
                break;
            default:
                // Do Nothing
                break;
        }
    }

    @Override
    public void onInterrupt() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The window is removed only while shown, for the same reason as in the hide toggle.
        if (islandViewLayout.isShown()) {
            windowManager.removeView(islandViewLayout);
        }
        // Unregisters all six receivers added in registerReceivers.
        unregisterReceiver(notificationReceiver);
        unregisterReceiver(batteryReceiver);
        unregisterReceiver(hideViewReceiver);
        unregisterReceiver(callReceiver);
        unregisterReceiver(bluetoothReceiver);
        unregisterReceiver(changesBroadcast);
        // Stops the notification listener service started in onCreate.
        stopService(new Intent(this, DYNAMIC_NotificationListener.class));
    }
}
