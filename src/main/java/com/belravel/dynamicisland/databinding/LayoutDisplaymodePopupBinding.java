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

/**
 * <p>The ViewBinding for {@code R.layout.layout_displaymode_popup}.</p>
 * @see LayoutDisplaymodePopupBinding#inflate(LayoutInflater)
 * @see LayoutDisplaymodePopupBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see LayoutDisplaymodePopupBinding#bind(View)
 */
public final class LayoutDisplaymodePopupBinding implements ViewBinding {
    /**
     * Holds the root and every required child of layout_displaymode_popup. dialogBg is not a
     * separate child: it is the root view itself, so dialogBg and getRoot() return the same
     * object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout dialogBg;

    @NonNull
    public final ImageView ivCheckBoxAlways;

    @NonNull
    public final ImageView ivCheckBoxNotification;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivOk;

    @NonNull
    public final TextView tvAlways;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvNotification;

    private LayoutDisplaymodePopupBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout dialogBg,
            @NonNull ImageView ivCheckBoxAlways,
            @NonNull ImageView ivCheckBoxNotification,
            @NonNull ImageView ivClose,
            @NonNull ImageView ivOk,
            @NonNull TextView tvAlways,
            @NonNull TextView tvHeader,
            @NonNull TextView tvNotification
    ) {
        this.rootView = rootView;
        this.dialogBg = dialogBg;
        this.ivCheckBoxAlways = ivCheckBoxAlways;
        this.ivCheckBoxNotification = ivCheckBoxNotification;
        this.ivClose = ivClose;
        this.ivOk = ivOk;
        this.tvAlways = tvAlways;
        this.tvHeader = tvHeader;
        this.tvNotification = tvNotification;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the {@link LayoutDisplaymodePopupBinding} without a parent view.
     *
     * @param inflater The inflater used to inflate the View.
     * @return The inflated {@link LayoutDisplaymodePopupBinding}.
     */
    @NonNull
    public static LayoutDisplaymodePopupBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params are generated for the inflated root, so the layout_
        // attributes on the XML root take effect only once the view is added to a parent.
        return inflate(inflater, null ,false);
    }

    /**
     * Inflates the {@link LayoutDisplaymodePopupBinding}.
     *
     * @param inflater The inflater used to inflate the View.
     * @param root A {@link ViewGroup} that provides the layout parameters for the View.
     * @param attachToRoot Whether to immediately attach the inflated the View to the given {@link ViewGroup}.
     * @return The inflated {@link LayoutDisplaymodePopupBinding}.
     */
    @NonNull
    public static LayoutDisplaymodePopupBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // The layout is inflated with attachToRoot false even when attaching. Passing true would
        // return the parent rather than the layout root that bind expects. The parent still
        // supplies layout params.
        View rootView = inflater.inflate(R.layout.layout_displaymode_popup, root ,false);
        // Attaching needs a non-null root.
        if(attachToRoot)
            root.addView(rootView);

        return bind(rootView);
    }

    /**
     * Binds a {@link LayoutDisplaymodePopupBinding} to its layout parent {@link View}.
     *
     * @param rootView The View to bind the {@link LayoutDisplaymodePopupBinding} to.
     * @return The bound {@link LayoutDisplaymodePopupBinding}.
     * @throws NullPointerException When a required child View is missing.
     * @throws ClassCastException When any View does not match the specified type.
     */
    @NonNull
    public static LayoutDisplaymodePopupBinding bind(@NonNull View rootView) {
        // ID of the view currently looked up, reported if that view is missing
        int missingViewId;

        // region Binding logic
        ConstraintLayout root = (ConstraintLayout) rootView;
        // The root was cast before this block. A root that is not a ConstraintLayout therefore
        // fails with ClassCastException before any child lookup runs.
        bindViews: {
            // The ID is recorded before each lookup, so the exception names the first view not
            // found. A found view of an unexpected type throws ClassCastException at its
            // assignment.
            missingViewId = R.id.iv_checkBox_always;
            ImageView ivCheckBoxAlways = rootView.findViewById(R.id.iv_checkBox_always);
            if(ivCheckBoxAlways == null)
                break bindViews;
            missingViewId = R.id.iv_checkBox_notification;
            ImageView ivCheckBoxNotification = rootView.findViewById(R.id.iv_checkBox_notification);
            if(ivCheckBoxNotification == null)
                break bindViews;
            missingViewId = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if(ivClose == null)
                break bindViews;
            missingViewId = R.id.iv_ok;
            ImageView ivOk = rootView.findViewById(R.id.iv_ok);
            if(ivOk == null)
                break bindViews;
            missingViewId = R.id.tv_always;
            TextView tvAlways = rootView.findViewById(R.id.tv_always);
            if(tvAlways == null)
                break bindViews;
            missingViewId = R.id.tv_header;
            TextView tvHeader = rootView.findViewById(R.id.tv_header);
            if(tvHeader == null)
                break bindViews;
            missingViewId = R.id.tv_notification;
            TextView tvNotification = rootView.findViewById(R.id.tv_notification);
            if(tvNotification == null)
                break bindViews;

            // The root is passed twice: once as the binding root and once as dialogBg.
            return new LayoutDisplaymodePopupBinding(
                    root,
                    root,
                    ivCheckBoxAlways,
                    ivCheckBoxNotification,
                    ivClose,
                    ivOk,
                    tvAlways,
                    tvHeader,
                    tvNotification
            );
        }
        // endregion

        // region Case of a missing view
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(missingViewId)
                )
        );
        // endregion
    }
}
