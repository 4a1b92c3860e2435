/*
 * Wraps the app_list_item layout, giving typed access to its checkbox, app icon, app name text and
 * the inner subContainer. inflate builds the tree and delegates to bind, which requires all four
 * IDs and returns an instance only when each one is found. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.belravel.dynamicisland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belravel.dynamicisland.R;

public final class AppListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbSelectApp;

    @NonNull
    public final ImageView ivAliAppIcon;

    @NonNull
    public final ConstraintLayout subContainer;

    @NonNull
    public final TextView tvAliAppName;

    private AppListItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelectApp,
            @NonNull ImageView ivAliAppIcon, @NonNull ConstraintLayout subContainer,
            @NonNull TextView tvAliAppName) {
        this.rootView = rootView;
        this.cbSelectApp = cbSelectApp;
        this.ivAliAppIcon = ivAliAppIcon;
        this.subContainer = subContainer;
        this.tvAliAppName = tvAliAppName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's root, which bind needs; when
        // attaching, the root is added to parent explicitly afterward.
        View root = inflater.inflate(R.layout.app_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks cb_select_app, iv_ali_app_icon, subContainer and tv_ali_app_name in that order; if
     * the checkbox and icon exist but subContainer does not, the exception names subContainer and
     * tv_ali_app_name is never searched.
     */
    @NonNull
    public static AppListItemBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.cb_select_app;
            CheckBox cbSelectApp = rootView.findViewById(id);
            if (cbSelectApp == null) {
                break missingId;
            }

            id = R.id.iv_ali_app_icon;
            ImageView ivAliAppIcon = rootView.findViewById(id);
            if (ivAliAppIcon == null) {
                break missingId;
            }

            id = R.id.subContainer;
            ConstraintLayout subContainer = rootView.findViewById(id);
            if (subContainer == null) {
                break missingId;
            }

            id = R.id.tv_ali_app_name;
            TextView tvAliAppName = rootView.findViewById(id);
            if (tvAliAppName == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout or the cast throws ClassCastException.
            return new AppListItemBinding((ConstraintLayout) rootView, cbSelectApp, ivAliAppIcon, subContainer,
                    tvAliAppName);
        }
        // id still holds the ID whose lookup returned null, so the message names exactly that
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
