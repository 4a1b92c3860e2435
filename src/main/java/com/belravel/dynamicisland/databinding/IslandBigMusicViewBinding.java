/*
 * Wraps the island_big_music_view layout, exposing its close, next, previous, play/pause and
 * open-app image views, the circular icon and the title text as fields. inflate builds the tree
 * and hands the root to bind. bind resolves all seven IDs in field order and only then calls the
 * private constructor, so every field of a returned instance is non-null. The first missing ID
 * aborts binding with a NullPointerException that names it.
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

public final class IslandBigMusicViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIbmvClose;

    @NonNull
    public final CircleImageView ivIbmvIcon;

    @NonNull
    public final ImageView ivIbmvNext;

    @NonNull
    public final ImageView ivIbmvOpenApp;

    @NonNull
    public final ImageView ivIbmvPlayPause;

    @NonNull
    public final ImageView ivIbmvPrevious;

    @NonNull
    public final TextView tvIbmvTitle;

    /**
     * Reachable only from bind, which has already null-checked every argument.
     */
    private IslandBigMusicViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIbmvClose,
            @NonNull CircleImageView ivIbmvIcon, @NonNull ImageView ivIbmvNext, @NonNull ImageView ivIbmvOpenApp,
            @NonNull ImageView ivIbmvPlayPause, @NonNull ImageView ivIbmvPrevious, @NonNull TextView tvIbmvTitle) {
        this.rootView = rootView;
        this.ivIbmvClose = ivIbmvClose;
        this.ivIbmvIcon = ivIbmvIcon;
        this.ivIbmvNext = ivIbmvNext;
        this.ivIbmvOpenApp = ivIbmvOpenApp;
        this.ivIbmvPlayPause = ivIbmvPlayPause;
        this.ivIbmvPrevious = ivIbmvPrevious;
        this.tvIbmvTitle = tvIbmvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IslandBigMusicViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached view tree; the caller adds getRoot() to a parent when ready.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IslandBigMusicViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false here makes inflate return the layout root itself rather than parent, which is what
        // bind must receive.
        View root = inflater.inflate(R.layout.island_big_music_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If iv_ibmv_close, iv_ibmv_icon and iv_ibmv_next resolve but iv_ibmv_open_app does not,
     * binding stops there, the error names iv_ibmv_open_app, and the three later IDs are not
     * searched.
     */
    @NonNull
    public static IslandBigMusicViewBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.iv_ibmv_close;
            ImageView ivIbmvClose = rootView.findViewById(id);
            if (ivIbmvClose == null) {
                break missingId;
            }

            id = R.id.iv_ibmv_icon;
            // The assignment casts findViewById's generic result to CircleImageView, so a view of
            // another type under iv_ibmv_icon throws ClassCastException instead of reaching the
            // null check.
            CircleImageView ivIbmvIcon = rootView.findViewById(id);
            if (ivIbmvIcon == null) {
                break missingId;
            }

            id = R.id.iv_ibmv_next;
            ImageView ivIbmvNext = rootView.findViewById(id);
            if (ivIbmvNext == null) {
                break missingId;
            }

            id = R.id.iv_ibmv_open_app;
            ImageView ivIbmvOpenApp = rootView.findViewById(id);
            if (ivIbmvOpenApp == null) {
                break missingId;
            }

            id = R.id.iv_ibmv_play_pause;
            ImageView ivIbmvPlayPause = rootView.findViewById(id);
            if (ivIbmvPlayPause == null) {
                break missingId;
            }

            id = R.id.iv_ibmv_previous;
            ImageView ivIbmvPrevious = rootView.findViewById(id);
            if (ivIbmvPrevious == null) {
                break missingId;
            }

            id = R.id.tv_ibmv_title;
            TextView tvIbmvTitle = rootView.findViewById(id);
            if (tvIbmvTitle == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout; any other type throws ClassCastException
            // after all lookups have passed.
            return new IslandBigMusicViewBinding((ConstraintLayout) rootView, ivIbmvClose, ivIbmvIcon, ivIbmvNext,
                    ivIbmvOpenApp, ivIbmvPlayPause, ivIbmvPrevious, tvIbmvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
