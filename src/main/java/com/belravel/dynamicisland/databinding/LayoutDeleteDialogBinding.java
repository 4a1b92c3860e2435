package com.belravel.dynamicisland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belravel.dynamicisland.R;

/**
 * <p>The ViewBinding for {@code R.layout.layout_delete_dialog}.</p>
 * @see LayoutDeleteDialogBinding#inflate(LayoutInflater)
 * @see LayoutDeleteDialogBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see LayoutDeleteDialogBinding#bind(View)
 */
public final class LayoutDeleteDialogBinding implements ViewBinding {
    /**
     * Holds the root and every required child of layout_delete_dialog. Each field is set once in
     * the private constructor and is never null, because bind throws before construction if any
     * child is missing.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnOk;

    @NonNull
    public final ImageView ivDeleteNotificationHeader;

    @NonNull
    public final ImageView ivDialogClose;

    @NonNull
    public final RadioButton rbAutoDelete;

    @NonNull
    public final RadioButton rbManuallyDelete;

    @NonNull
    public final RadioGroup rgDeleteNotification;

    private LayoutDeleteDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView btnOk,
            @NonNull ImageView ivDeleteNotificationHeader,
            @NonNull ImageView ivDialogClose,
            @NonNull RadioButton rbAutoDelete,
            @NonNull RadioButton rbManuallyDelete,
            @NonNull RadioGroup rgDeleteNotification
    ) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.ivDeleteNotificationHeader = ivDeleteNotificationHeader;
        this.ivDialogClose = ivDialogClose;
        this.rbAutoDelete = rbAutoDelete;
        this.rbManuallyDelete = rbManuallyDelete;
        this.rgDeleteNotification = rgDeleteNotification;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the {@link LayoutDeleteDialogBinding} without a parent view.
     *
     * @param inflater The inflater used to inflate the View.
     * @return The inflated {@link LayoutDeleteDialogBinding}.
     */
    @NonNull
    public static LayoutDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params are generated for the inflated root, so the layout_
        // attributes on the XML root take effect only once the view is added to a parent.
        return inflate(inflater, null ,false);
    }

    /**
     * Inflates the {@link LayoutDeleteDialogBinding}.
     *
     * @param inflater The inflater used to inflate the View.
     * @param root A {@link ViewGroup} that provides the layout parameters for the View.
     * @param attachToRoot Whether to immediately attach the inflated the View to the given {@link ViewGroup}.
     * @return The inflated {@link LayoutDeleteDialogBinding}.
     */
    @NonNull
    public static LayoutDeleteDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // The layout is always inflated with attachToRoot false. Passing true would make inflate
        // return the parent instead of the layout root, and bind needs the layout root. The parent
        // is still passed so it can supply layout params.
        View rootView = inflater.inflate(R.layout.layout_delete_dialog, root ,false);
        // Attaching needs a non-null root.
        if(attachToRoot)
            root.addView(rootView);

        return bind(rootView);
    }

    /**
     * Binds a {@link LayoutDeleteDialogBinding} to its layout parent {@link View}.
     *
     * @param rootView The View to bind the {@link LayoutDeleteDialogBinding} to.
     * @return The bound {@link LayoutDeleteDialogBinding}.
     * @throws NullPointerException When a required child View is missing.
     * @throws ClassCastException When any View does not match the specified type.
     */
    @NonNull
    public static LayoutDeleteDialogBinding bind(@NonNull View rootView) {
        // ID of the view currently looked up, reported if that view is missing
        int missingViewId;

        // region Binding logic
        bindViews: {
            // The ID is recorded before each lookup so that the exception names the first view not
            // found. A view found with an unexpected type throws ClassCastException at the
            // assignment instead.
            missingViewId = R.id.btn_ok;
            ImageView btnOk = rootView.findViewById(R.id.btn_ok);
            if(btnOk == null)
                break bindViews;
            missingViewId = R.id.iv_delete_notification_header;
            ImageView ivDeleteNotificationHeader = rootView.findViewById(R.id.iv_delete_notification_header);
            if(ivDeleteNotificationHeader == null)
                break bindViews;
            missingViewId = R.id.iv_dialog_close;
            ImageView ivDialogClose = rootView.findViewById(R.id.iv_dialog_close);
            if(ivDialogClose == null)
                break bindViews;
            missingViewId = R.id.rb_auto_delete;
            RadioButton rbAutoDelete = rootView.findViewById(R.id.rb_auto_delete);
            if(rbAutoDelete == null)
                break bindViews;
            missingViewId = R.id.rb_manually_delete;
            RadioButton rbManuallyDelete = rootView.findViewById(R.id.rb_manually_delete);
            if(rbManuallyDelete == null)
                break bindViews;
            missingViewId = R.id.rg_delete_notification;
            RadioGroup rgDeleteNotification = rootView.findViewById(R.id.rg_delete_notification);
            if(rgDeleteNotification == null)
                break bindViews;

            // The root must itself be a ConstraintLayout. This cast runs only after all six
            // children are found, so a missing child is reported before a wrong root type is.
            return new LayoutDeleteDialogBinding(
                    (ConstraintLayout) rootView,
                    btnOk,
                    ivDeleteNotificationHeader,
                    ivDialogClose,
                    rbAutoDelete,
                    rbManuallyDelete,
                    rgDeleteNotification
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
