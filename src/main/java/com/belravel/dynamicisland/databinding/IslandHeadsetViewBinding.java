/*
 * Wraps the island_headset_view layout, exposing its icon and the name and battery level text
 * views as fields. inflate builds the view tree and hands its root to bind, which finds
 * iv_ihv_icon, tv_ihv_battery_level and tv_ihv_name in that order and constructs the binding only
 * when all three exist. The first absent ID ends binding with a NullPointerException naming it.
 */
package com.belravel.dynamicisland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belravel.dynamicisland.R;

public final class IslandHeadsetViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIhvIcon;

    @NonNull
    public final TextView tvIhvBatteryLevel;

    @NonNull
    public final TextView tvIhvName;

    private IslandHeadsetViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIhvIcon,
            @NonNull TextView tvIhvBatteryLevel, @NonNull TextView tvIhvName) {
        this.rootView = rootView;
        this.ivIhvIcon = ivIhvIcon;
        this.tvIhvBatteryLevel = tvIhvBatteryLevel;
        this.tvIhvName = tvIhvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IslandHeadsetViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, leaving the returned root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IslandHeadsetViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With false, inflate returns this layout's root rather than parent, which is the view
        // bind must check.
        View root = inflater.inflate(R.layout.island_headset_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IslandHeadsetViewBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a missing view can be named in the error.
        int id;
        // For example, if the icon is found but tv_ihv_battery_level is missing, the block exits
        // there and tv_ihv_name is never looked up.
        missingId: {
            id = R.id.iv_ihv_icon;
            ImageView ivIhvIcon = rootView.findViewById(id);
            if (ivIhvIcon == null) {
                break missingId;
            }

            id = R.id.tv_ihv_battery_level;
            TextView tvIhvBatteryLevel = rootView.findViewById(id);
            if (tvIhvBatteryLevel == null) {
                break missingId;
            }

            id = R.id.tv_ihv_name;
            TextView tvIhvName = rootView.findViewById(id);
            if (tvIhvName == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new IslandHeadsetViewBinding((ConstraintLayout) rootView, ivIhvIcon, tvIhvBatteryLevel, tvIhvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
