/*
 * Wraps the island_big_notification_view layout, giving typed fields for its close image, circular
 * notification icon, and the title and text views. inflate creates the view tree and passes its
 * root to bind, which looks up each required ID and calls the private constructor only when all
 * four are present. If one is absent, bind throws a NullPointerException carrying that ID's
 * resource name instead of returning a partial binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class IslandBigNotificationViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivNotificationClose;

    @NonNull
    public final CircleImageView ivNotificationIcon;

    @NonNull
    public final TextView tvNotificationText;

    @NonNull
    public final TextView tvNotificationTitle;

    private IslandBigNotificationViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivNotificationClose, @NonNull CircleImageView ivNotificationIcon,
            @NonNull TextView tvNotificationText, @NonNull TextView tvNotificationTitle) {
        this.rootView = rootView;
        this.ivNotificationClose = ivNotificationClose;
        this.ivNotificationIcon = ivNotificationIcon;
        this.tvNotificationText = tvNotificationText;
        this.tvNotificationTitle = tvNotificationTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IslandBigNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IslandBigNotificationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the returned View is this layout's root; when
        // attachToParent is true the root is added to parent next, which throws
        // NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.island_big_notification_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order checks tv_notification_text before tv_notification_title, so when both are missing
     * the error names tv_notification_text.
     */
    @NonNull
    public static IslandBigNotificationViewBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.iv_notification_close;
            ImageView ivNotificationClose = rootView.findViewById(id);
            if (ivNotificationClose == null) {
                break missingId;
            }

            id = R.id.iv_notification_icon;
            CircleImageView ivNotificationIcon = rootView.findViewById(id);
            if (ivNotificationIcon == null) {
                break missingId;
            }

            id = R.id.tv_notification_text;
            TextView tvNotificationText = rootView.findViewById(id);
            if (tvNotificationText == null) {
                break missingId;
            }

            id = R.id.tv_notification_title;
            TextView tvNotificationTitle = rootView.findViewById(id);
            if (tvNotificationTitle == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout, so binding a view with another root type
            // throws ClassCastException.
            return new IslandBigNotificationViewBinding((ConstraintLayout) rootView, ivNotificationClose,
                    ivNotificationIcon, tvNotificationText, tvNotificationTitle);
        }
        // getResourceName yields the package-qualified name of the failing ID, e.g.
        // com.belravel.dynamicisland:id/iv_notification_icon when the icon lookup broke out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
