/*
 * Drives the island's call section from phone-state broadcasts. Ringing shows the section and
 * stores "call" as the current view. An answered call starts a timer that writes the elapsed mm:ss
 * to the duration text every second. Idle stops the timer, clears the current view and hides the
 * section. The current view lives in the same preference file and key that the battery receiver
 * reads. While a call is current, a long press on the call section hides it for 5000 ms.
 */
package com.belravel.dynamicisland.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.transition.TransitionManager;

import com.belravel.dynamicisland.R;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class DYNAMIC_CallReceiver extends BroadcastReceiver {

    private static final String MANUFACTURER_HTC = "HTC";

    /**
     * Timer and task of the running call timer. startTimer sets both, and stopTimer cancels both.
     */
    Timer timer;
    TimerTask timerTask;
    View islandView, smallIslandView, callView;

    ImageView ivIcon;
    TextView tvDuration, tvBigDuration;

    AudioManager audioManager;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;


    public DYNAMIC_CallReceiver(Context context, View islandView) {
        this.islandView = islandView;
        this.callView = this.islandView.findViewById(R.id.call_view);
        this.smallIslandView = this.islandView.findViewById(R.id.small_island_view);
        this.tvDuration = this.callView.findViewById(R.id.tv_icv_duration);
        this.tvBigDuration = this.callView.findViewById(R.id.tv_icv_duration);
    }

    int sdpToPixel(Context context, int dpValue) {
        int pixel = context.getResources().getDimensionPixelSize(dpValue);
        Log.d("TAG", "sdpToPixel: pixel: " + pixel);
        return pixel;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The preferences and editor are set again on each broadcast. The long-click handler reads
        // them later through getCurrentView.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        sharedPreferences = context.getSharedPreferences("pref_CurrentView", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        callView.setOnClickListener(view -> {

        });
        if (intent.getAction().equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
            // The long-click listener is set again on every phone-state broadcast. While the
            // current view is "call", a long click hides the call section for 5000 ms, or until
            // the call ends.
            callView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (getCurrentView().equals("call")) {
                        TransitionManager.beginDelayedTransition((ViewGroup) islandView);
                        callView.setVisibility(View.GONE);
                        TransitionManager.beginDelayedTransition((ViewGroup) islandView);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                TransitionManager.beginDelayedTransition((ViewGroup) islandView);
                                // A call that went idle meanwhile keeps the section hidden.
                                if (getCurrentView().equals("call"))
                                    callView.setVisibility(View.VISIBLE);
                                TransitionManager.beginDelayedTransition((ViewGroup) islandView);
                            }
                        }, 5000);
                    }
                    // Returning true consumes the long press.
                    return true;
                }
            });


            Log.d("TAG", "onReceive: call received");
            String stateString = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            // Ringing stores "call" as the current view, which the battery receiver reads to hide
            // its section, and shows the call section. The incoming number is only logged.
            if (stateString.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                String phoneNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                setCurrentView("call");
                callView.setVisibility(View.VISIBLE);

                Log.d("TAG", "onReceive: Ringing State Number is: " + phoneNumber);
            }
            if ((stateString.equals(TelephonyManager.EXTRA_STATE_OFFHOOK))) {
                tvBigDuration.setVisibility(View.VISIBLE);
                tvDuration.setVisibility(View.VISIBLE);

                Log.d("TAG", "onReceive: Received State");
                // startTimer cancels the timer the fields still hold before replacing them, and
                // stopTimer cancels whichever timer they hold.
                startTimer();
            }
            // Idle clears the current view, so a long-click task still pending leaves the call
            // section hidden.
            if ((stateString.equals(TelephonyManager.EXTRA_STATE_IDLE))) {

                stopTimer();
                setCurrentView("");
                tvDuration.setVisibility(View.GONE);
                callView.setVisibility(View.GONE);
                Log.d("TAG", "onReceive: Idle State");
            }

        } else {
            Log.d("TAG", "onReceive: action: " + intent.getAction());
        }
    }


    void startTimer() {
        stopTimer();
        // The elapsed time lives in a one-element array so the anonymous task can change it. The
        // count starts at 0, and each tick adds 1000; ticks come 1000 ms apart, the first 1000 ms
        // after the start.
        final int[] time = {0};
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on the timer's own thread, so the text updates are posted to the
                // main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        tvBigDuration.setText(getHumanReadableTime(time[0]));
                        tvDuration.setText(getHumanReadableTime(time[0]));
                    }
                });

                Log.d("TAG", "run: " + getHumanReadableTime(time[0]));
                time[0] += 1000;
            }
        };
        timer = new Timer();
        timer.scheduleAtFixedRate(timerTask, 1000, 1000);
    }

    /**
     * timer is set together with timerTask, so the null check on the task covers both. Calling
     * this again only cancels the already cancelled objects a second time.
     */
    void stopTimer() {
        if (timerTask != null) {
            timerTask.cancel();

            timer.cancel();
            timer.purge();
        }
    }

    /**
     * Gives whole minutes and the seconds left over: 125000 ms gives 2 and 5, shown as "02:05".
     * Minutes don't wrap at an hour, so 3600000 ms shows "60:00".
     */
    public static String getHumanReadableTime(int milliseconds) {

        return String.format(Locale.getDefault(), "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(milliseconds),
                TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds))
        );
    }

    /**
     * Uses the same preference file and key as the battery receiver. It works only after onReceive
     * has set sharedPreferences.
     */
    String getCurrentView() {
        return sharedPreferences.getString("currentView", "");
    }

    /**
     * apply writes to disk in the background, but later reads see the new value at once.
     */
    void setCurrentView(String val) {
        editor.putString("currentView", val);
        editor.apply();
    }
}
