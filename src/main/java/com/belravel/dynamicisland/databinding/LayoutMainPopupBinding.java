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
 * <p>The ViewBinding for {@code R.layout.layout_main_popup}.</p>
 * @see LayoutMainPopupBinding#inflate(LayoutInflater)
 * @see LayoutMainPopupBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see LayoutMainPopupBinding#bind(View)
 */
public final class LayoutMainPopupBinding implements ViewBinding {
    /**
     * Holds the root and every required child of layout_main_popup. dialogBg is the root view
     * itself, so it is the same object that getRoot() returns.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout dialogBg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivOk;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvText;

    private LayoutMainPopupBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout dialogBg,
            @NonNull ImageView ivClose,
            @NonNull ImageView ivOk,
            @NonNull TextView tvHeader,
            @NonNull TextView tvText
    ) {
        this.rootView = rootView;
        this.dialogBg = dialogBg;
        this.ivClose = ivClose;
        this.ivOk = ivOk;
        this.tvHeader = tvHeader;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the {@link LayoutMainPopupBinding} without a parent view.
     *
     * @param inflater The inflater used to inflate the View.
     * @return The inflated {@link LayoutMainPopupBinding}.
     */
    @NonNull
    public static LayoutMainPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params are generated for the inflated root, so the layout_
        // attributes on the XML root apply only once the view is added to a parent.
        return inflate(inflater, null ,false);
    }

    /**
     * Inflates the {@link LayoutMainPopupBinding}.
     *
     * @param inflater The inflater used to inflate the View.
     * @param root A {@link ViewGroup} that provides the layout parameters for the View.
     * @param attachToRoot Whether to immediately attach the inflated the View to the given {@link ViewGroup}.
     * @return The inflated {@link LayoutMainPopupBinding}.
     */
    @NonNull
    public static LayoutMainPopupBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // The layout is inflated with attachToRoot false. Passing true would return the parent,
        // not the layout root that bind needs. The parent still supplies layout params.
        View rootView = inflater.inflate(R.layout.layout_main_popup, root ,false);
        // Attaching needs a non-null root.
        if(attachToRoot)
            root.addView(rootView);

        return bind(rootView);
    }

    /**
     * Binds a {@link LayoutMainPopupBinding} to its layout parent {@link View}.
     *
     * @param rootView The View to bind the {@link LayoutMainPopupBinding} to.
     * @return The bound {@link LayoutMainPopupBinding}.
     * @throws NullPointerException When a required child View is missing.
     * @throws ClassCastException When any View does not match the specified type.
     */
    @NonNull
    public static LayoutMainPopupBinding bind(@NonNull View rootView) {
        // ID of the view currently looked up, reported if that view is missing
        int missingViewId;

        // region Binding logic
        ConstraintLayout root = (ConstraintLayout) rootView;
        // The root was cast before this block, so a root that is not a ConstraintLayout fails
        // before any child lookup.
        bindViews: {
            // The ID is recorded before each lookup, so the exception names the first view not
            // found. A wrong view type throws ClassCastException at the assignment.
            missingViewId = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if(ivClose == null)
                break bindViews;
            missingViewId = R.id.iv_ok;
            ImageView ivOk = rootView.findViewById(R.id.iv_ok);
            if(ivOk == null)
                break bindViews;
            missingViewId = R.id.tv_header;
            TextView tvHeader = rootView.findViewById(R.id.tv_header);
            if(tvHeader == null)
                break bindViews;
            missingViewId = R.id.tv_text;
            TextView tvText = rootView.findViewById(R.id.tv_text);
            if(tvText == null)
                break bindViews;

            // The root is passed twice: once as the binding root and once as dialogBg.
            return new LayoutMainPopupBinding(
                    root,
                    root,
                    ivClose,
                    ivOk,
                    tvHeader,
                    tvText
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
