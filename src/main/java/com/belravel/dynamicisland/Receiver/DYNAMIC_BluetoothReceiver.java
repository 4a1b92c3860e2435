/*
 * Shows a Bluetooth section in the island view for 5000 ms when a device connects, with the device
 * name and battery level. While it is up, the small island and battery sections are hidden. Two
 * flags shared with the delayed task tell it which of them to show again. Battery-level broadcasts
 * update the level text whenever they arrive.
 */
package com.belravel.dynamicisland.Receiver;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.transition.TransitionManager;

import com.belravel.dynamicisland.R;

public class DYNAMIC_BluetoothReceiver extends BroadcastReceiver {

    // Island Views
    View islandViewLayout;
    /**
     * Record which sections the connect branch hid, so the delayed task restores only those.
     */
    boolean smallIslandVisible, batteryVisible;
    View bluetoothView, batteryView, smallIslandView;

    ////Headset View
    TextView tvHeadsetName, tvHeadsetBatteryLevel;


    public DYNAMIC_BluetoothReceiver(Context context, View islandViewLayout) {

        this.islandViewLayout = islandViewLayout;

        this.bluetoothView = islandViewLayout.findViewById(R.id.bluetooth_view);
        this.batteryView = islandViewLayout.findViewById(R.id.battery_view);
        this.smallIslandView = islandViewLayout.findViewById(R.id.small_island_view);

        tvHeadsetName = bluetoothView.findViewById(R.id.tv_ihv_name);
        tvHeadsetBatteryLevel = bluetoothView.findViewById(R.id.tv_ihv_battery_level);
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

        String action = intent.getAction();
        if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            // From Android 12 getName throws without BLUETOOTH_CONNECT, so the name stays empty then.
            String name = Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED ? device.getName() : null;
            Log.d("TAG", "onReceive: name" + name);
            tvHeadsetName.setText(name);
            // The level falls back to 100 when the connect broadcast doesn't carry the battery
            // extra.
            int batteryLevel = intent.getIntExtra("android.bluetooth.device.extra.BATTERY_LEVEL", 100);
            Log.d("TAG", "onReceive: battery level: " + batteryLevel);
            tvHeadsetBatteryLevel.setText(batteryLevel + "%");

            // Sections hidden here are remembered in flags so the delayed task can show them
            // again; the task clears the flags once it has.
            if (smallIslandView.getVisibility() == View.VISIBLE) {
                // The delayed transition animates the section leaving. The cast requires the
                // island layout to be a ViewGroup.
                TransitionManager.beginDelayedTransition((ViewGroup) islandViewLayout);
                smallIslandView.setVisibility(View.GONE);
                smallIslandVisible = true;
            }

            if (batteryView.getVisibility() == View.VISIBLE) {
                TransitionManager.beginDelayedTransition((ViewGroup) islandViewLayout);
                batteryView.setVisibility(View.GONE);
                batteryVisible = true;
            }
            bluetoothView.setVisibility(View.VISIBLE);
            // bringToFront puts the Bluetooth section above its siblings in drawing order.
            bluetoothView.bringToFront();
            // Each connection posts its own task to run after 5000 ms. If two connections arrive
            // within that time, the first task restores the sections and clears the flags, so the
            // second one only hides the Bluetooth section.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    bluetoothView.setVisibility(View.GONE);

                    if (smallIslandVisible)
                        smallIslandView.setVisibility(View.VISIBLE);
                    if (batteryVisible)
                        batteryView.setVisibility(View.VISIBLE);
                    smallIslandVisible = batteryVisible = false;
                }
            }, 5000);

            Log.d("TAG", "onReceive: device connected");
        } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
            Log.d("TAG", "onReceive: device disconnected");
        }

        // This check runs separately from the connection branch. The level is read as a string
        // only for logging, and as an int with default 0 for the text.
        if (intent.getAction().equals("android.bluetooth.device.action.BATTERY_LEVEL_CHANGED")) {

            String extra = intent.getStringExtra("android.bluetooth.device.extra.BATTERY_LEVEL");
            Log.d("TAG", "onReceive: " + extra);

            int batteryLevel = intent.getIntExtra("android.bluetooth.device.extra.BATTERY_LEVEL", 0);
            Log.d("TAG", "onReceive: battery level: " + batteryLevel);
            tvHeadsetBatteryLevel.setText(batteryLevel + "%");

        }

    }

}
