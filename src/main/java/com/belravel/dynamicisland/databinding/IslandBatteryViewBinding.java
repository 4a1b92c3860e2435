/*
 * Wraps the island_battery_view layout so callers reach its circular battery icon and the level
 * and status text views as fields. inflate creates the view tree and passes the root to bind,
 * which looks up iv_battery_icon, tv_battery_level and tv_battery_status in that order and builds
 * the instance only when all three exist. A missing ID ends binding with a NullPointerException
 * naming it, and a root that is not a ConstraintLayout fails at the cast.
 */
package com.belravel.dynamicisland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belravel.dynamicisland.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class IslandBatteryViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView ivBatteryIcon;

    @NonNull
    public final TextView tvBatteryLevel;

    @NonNull
    public final TextView tvBatteryStatus;

    private IslandBatteryViewBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView ivBatteryIcon,
            @NonNull TextView tvBatteryLevel, @NonNull TextView tvBatteryStatus) {
        this.rootView = rootView;
        this.ivBatteryIcon = ivBatteryIcon;
        this.tvBatteryLevel = tvBatteryLevel;
        this.tvBatteryStatus = tvBatteryStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IslandBatteryViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IslandBatteryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate's return value as the inflated root; attaching is done by
        // hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.island_battery_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IslandBatteryViewBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a missing view can be named in the error.
        int id;
        // Any null lookup breaks out of this block before the constructor runs; for example, with
        // the icon present and tv_battery_level absent, the error names tv_battery_level.
        missingId: {
            id = R.id.iv_battery_icon;
            CircleImageView ivBatteryIcon = rootView.findViewById(id);
            if (ivBatteryIcon == null) {
                break missingId;
            }

            id = R.id.tv_battery_level;
            TextView tvBatteryLevel = rootView.findViewById(id);
            if (tvBatteryLevel == null) {
                break missingId;
            }

            id = R.id.tv_battery_status;
            TextView tvBatteryStatus = rootView.findViewById(id);
            if (tvBatteryStatus == null) {
                break missingId;
            }

            return new IslandBatteryViewBinding((ConstraintLayout) rootView, ivBatteryIcon, tvBatteryLevel,
                    tvBatteryStatus);
        }
        // Reached only through a break, so id is the failing lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
