package com.belravel.dynamicisland.Model;

import android.graphics.drawable.Drawable;

/**
 * One launchable app in the app list. checked tells whether the app is selected for the island.
 */
public class DYNAMIC_App {
    String appName;
    String packageName;
    Drawable icon;
    boolean checked;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
