/*
 * Wraps the island_small_view layout, whose root is a LinearLayout, and exposes its two icons: a
 * CircleImageView and a plain ImageView. inflate builds the tree and passes its root to bind,
 * which requires iv_icon_1 and then iv_icon_2 and throws a NullPointerException naming the first
 * missing ID.
 */
package com.belravel.dynamicisland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.dynamicisland.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class IslandSmallViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView ivIcon1;

    @NonNull
    public final ImageView ivIcon2;

    private IslandSmallViewBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivIcon1,
            @NonNull ImageView ivIcon2) {
        this.rootView = rootView;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IslandSmallViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IslandSmallViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the inflated root as the return value; a true attachToParent
        // then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.island_small_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IslandSmallViewBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.iv_icon_1;
            // The assignment casts findViewById's result to CircleImageView, so a view of another
            // type under iv_icon_1 throws ClassCastException rather than breaking out.
            CircleImageView ivIcon1 = rootView.findViewById(id);
            if (ivIcon1 == null) {
                break missingId;
            }

            id = R.id.iv_icon_2;
            ImageView ivIcon2 = rootView.findViewById(id);
            if (ivIcon2 == null) {
                break missingId;
            }

            // Requires a LinearLayout root; another root type fails the cast with
            // ClassCastException.
            return new IslandSmallViewBinding((LinearLayout) rootView, ivIcon1, ivIcon2);
        }
        // id holds whichever of the two lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
