/*
 * Reacts to battery-change broadcasts by updating a battery section inside an island overlay view
 * and resizing the overlay's window. While charging or full, it shows the level, adds a status
 * line at 100 percent or at 20 percent and below, and wraps the window around its content. At
 * other levels, and when not charging, it applies the island size saved in preferences. It reads
 * the current view from the same preference file and key that the call receiver writes. The island
 * view must already hold window layout params when the receiver is built.
 */
package com.belravel.dynamicisland.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belravel.dynamicisland.R;

public class DYNAMIC_BatteryReceiver extends BroadcastReceiver {

    //Battery View
    ConstraintLayout batteryView;
    TextView tvBatteryLevel, tvBatteryStatus;

    /**
     * Window parameters of the island. Their width and height are changed in place and pushed to
     * the window with updateViewLayout.
     */
    WindowManager.LayoutParams params;
    WindowManager windowManager;

    View islandView;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    /**
     * Leaves every view field null, so onReceive works only on an instance built with the
     * two-argument constructor.
     */
    public DYNAMIC_BatteryReceiver() {

    }

    public DYNAMIC_BatteryReceiver(Context context, View islandView) {

        this.islandView = islandView;
        this.batteryView = islandView.findViewById(R.id.battery_view);
        this.tvBatteryLevel = islandView.findViewById(R.id.tv_battery_level);
        this.tvBatteryStatus = islandView.findViewById(R.id.tv_battery_status);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Log.d("TAG", "DYNAMIC_BatteryReceiver: windowManager: " + windowManager);

        // The island must already carry window layout params when this runs. The cast requires
        // WindowManager.LayoutParams, and the log lines read width and height from them directly.
        params = (WindowManager.LayoutParams) islandView.getLayoutParams();
        Log.d("TAG", "DYNAMIC_BatteryReceiver: params: " + params);
        Log.d("TAG", "DYNAMIC_BatteryReceiver: params.width: " + params.width);
        Log.d("TAG", "DYNAMIC_BatteryReceiver: params.height: " + params.height);
    }

    /**
     * dpValue is used as a dimension resource ID, and the result is that resource's size in whole
     * pixels.
     */
    int sdpToPixel(Context context, int dpValue) {
        int pixel = context.getResources().getDimensionPixelSize(dpValue);
        Log.d("TAG", "sdpToPixel: pixel: " + pixel);
        return pixel;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The preferences and editor are set again on each broadcast. getCurrentView and
        // setCurrentView rely on them, so both work only after onReceive has run once.
        preferences = context.getSharedPreferences("pref_CurrentView", Context.MODE_PRIVATE);
        editor = preferences.edit();
        if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);


            // The percentage comes from level and scale, truncated by the int cast: level 3 on a
            // scale of 4 gives 75. A missing scale yields -1, which the checks below treat as 20
            // or less.
            float batteryPct = (level >= 0 && scale > 0) ? (level * 100 / (float) scale) : -1;
            int batteryPctInt = (int) batteryPct;
            if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {

                // The battery section shows only while the stored current view equals its default.
                // It stays hidden while the call receiver has stored "call".
                if (getCurrentView().equals("")) {
                    batteryView.setVisibility(View.VISIBLE);
                } else {
                    batteryView.setVisibility(View.GONE);
                }
                tvBatteryLevel.setText(batteryPctInt + "%");
                // At 100 percent, and at 20 percent or below, the status line shows and the window
                // wraps its content. Between those levels, the status line hides and the window
                // takes the stored island size.
                if (batteryPctInt == 100) {
                    tvBatteryStatus.setText("Battery Full");
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    // The window is resized only while the island is shown.
                    if (islandView.isShown()) {
                        windowManager.updateViewLayout(islandView, params);
                    }
                    tvBatteryStatus.setVisibility(View.VISIBLE);
                } else if (batteryPctInt <= 20) {
                    tvBatteryStatus.setText("Low Battery");
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    if (islandView.isShown()) {
                        windowManager.updateViewLayout(islandView, params);
                    }
                    tvBatteryStatus.setVisibility(View.VISIBLE);
                } else {
                    params.width = getSizeHorizontal(context);
                    params.height = getSizeVertical(context);
                    if (islandView.isShown()) {
                        windowManager.updateViewLayout(islandView, params);
                    }
                    tvBatteryStatus.setVisibility(View.GONE);
                }
            } else {
                // When not charging, the battery section hides and the island returns to the
                // stored size.
                params.width = getSizeHorizontal(context);
                params.height = getSizeVertical(context);
                if (islandView.isShown()) {
                    windowManager.updateViewLayout(islandView, params);
                }

                batteryView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Returns the stored island width from the "islandDimen" preferences, or WRAP_CONTENT when
     * none is saved. getSizeVertical does the same for the height.
     */
    int getSizeHorizontal(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("islandDimen", Context.MODE_PRIVATE);
        return prefs.getInt("sizeHorizontal", WindowManager.LayoutParams.WRAP_CONTENT);
    }

    int getSizeVertical(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("islandDimen", Context.MODE_PRIVATE);
        return prefs.getInt("sizeVertical", WindowManager.LayoutParams.WRAP_CONTENT);
    }

    String getCurrentView() {
        return preferences.getString("currentView", "");
    }

    void setCurrentView(String val) {
        editor.putString("currentView", val);
        editor.apply();
    }

}
