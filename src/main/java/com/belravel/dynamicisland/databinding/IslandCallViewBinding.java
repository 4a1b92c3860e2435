/*
 * Wraps the island_call_view layout, whose root is a RelativeLayout, and exposes its icon image
 * and duration text as fields. inflate builds the tree and passes the root to bind, which requires
 * iv_icv_icon and then tv_icv_duration and throws a NullPointerException naming the first one
 * missing.
 */
package com.belravel.dynamicisland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.dynamicisland.R;

public final class IslandCallViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivIcvIcon;

    @NonNull
    public final TextView tvIcvDuration;

    private IslandCallViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcvIcon,
            @NonNull TextView tvIcvDuration) {
        this.rootView = rootView;
        this.ivIcvIcon = ivIcvIcon;
        this.tvIcvDuration = tvIcvDuration;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IslandCallViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IslandCallViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root for bind; attachment, if
        // requested, happens on the next lines.
        View root = inflater.inflate(R.layout.island_call_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IslandCallViewBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.iv_icv_icon;
            ImageView ivIcvIcon = rootView.findViewById(id);
            if (ivIcvIcon == null) {
                break missingId;
            }

            id = R.id.tv_icv_duration;
            TextView tvIcvDuration = rootView.findViewById(id);
            if (tvIcvDuration == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after both
            // lookups succeed.
            return new IslandCallViewBinding((RelativeLayout) rootView, ivIcvIcon, tvIcvDuration);
        }
        // Reached only after a break, so id is the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
