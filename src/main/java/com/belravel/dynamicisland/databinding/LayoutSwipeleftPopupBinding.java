/*
 * Binds the views of the layout_swipeleft_popup layout, radio buttons alongside their text labels,
 * to typed final fields. inflate builds the view tree, and bind resolves every required child by
 * ID before the private constructor stores them. Lookup stops at the first absent ID and reports
 * it by resource name in a NullPointerException, so a binding object exists only when all
 * twenty-three children were found. The root must be a ConstraintLayout and fills both rootView
 * and dialogBg. All fields are final and set once, so the binding only passes out references after
 * construction.
 */
package com.belravel.dynamicisland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belravel.dynamicisland.R;

public final class LayoutSwipeleftPopupBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind gives it the same object as dialogBg.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the inflated root itself, not a descendant, so its visibility or background governs
     * everything in the layout.
     */
    @NonNull
    public final ConstraintLayout dialogBg;

    @NonNull
    public final RadioButton ivBack;

    @NonNull
    public final RadioButton ivCamera;

    /**
     * One of twelve iv fields; ten are RadioButtons, while ivClose and ivOk below are ImageViews.
     */
    @NonNull
    public final RadioButton ivCleanDynamic;

    /**
     * Typed ImageView, so click handling works but checked state is unavailable through this
     * field.
     */
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RadioButton ivHome;

    @NonNull
    public final RadioButton ivLockSc;

    @NonNull
    public final RadioButton ivNone;

    @NonNull
    public final ImageView ivOk;

    @NonNull
    public final RadioButton ivRecent;

    @NonNull
    public final RadioButton ivScShot;

    @NonNull
    public final RadioButton ivVolumeDown;

    @NonNull
    public final RadioButton ivVolumeUp;

    /**
     * The eleven tv fields are TextViews found by their own IDs; bind does not tie any of them to
     * a RadioButton, so pairing a label with a button is left to the caller.
     */
    @NonNull
    public final TextView tvCamera;

    @NonNull
    public final TextView tvCleanDynamic;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvHome;

    /**
     * tvLeftGesture and tvRightGesture are required like the other labels; removing either ID from
     * the layout makes bind throw.
     */
    @NonNull
    public final TextView tvLeftGesture;

    @NonNull
    public final TextView tvLockSc;

    @NonNull
    public final TextView tvRecent;

    @NonNull
    public final TextView tvRightGesture;

    @NonNull
    public final TextView tvScShot;

    @NonNull
    public final TextView tvVolumeDown;

    @NonNull
    public final TextView tvVolumeUp;

    /**
     * Private so that only bind can construct it, after confirming that all twenty-five references
     * are non-null.
     */
    private LayoutSwipeleftPopupBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout dialogBg,
            @NonNull RadioButton ivBack, @NonNull RadioButton ivCamera,
            @NonNull RadioButton ivCleanDynamic, @NonNull ImageView ivClose, @NonNull RadioButton ivHome,
            @NonNull RadioButton ivLockSc, @NonNull RadioButton ivNone, @NonNull ImageView ivOk,
            @NonNull RadioButton ivRecent, @NonNull RadioButton ivScShot, @NonNull RadioButton ivVolumeDown,
            @NonNull RadioButton ivVolumeUp, @NonNull TextView tvCamera, @NonNull TextView tvCleanDynamic,
            @NonNull TextView tvHeader, @NonNull TextView tvHome, @NonNull TextView tvLeftGesture,
            @NonNull TextView tvLockSc, @NonNull TextView tvRecent, @NonNull TextView tvRightGesture,
            @NonNull TextView tvScShot, @NonNull TextView tvVolumeDown, @NonNull TextView tvVolumeUp) {
        this.rootView = rootView;
        this.dialogBg = dialogBg;
        this.ivBack = ivBack;
        this.ivCamera = ivCamera;
        this.ivCleanDynamic = ivCleanDynamic;
        this.ivClose = ivClose;
        this.ivHome = ivHome;
        this.ivLockSc = ivLockSc;
        this.ivNone = ivNone;
        this.ivOk = ivOk;
        this.ivRecent = ivRecent;
        this.ivScShot = ivScShot;
        this.ivVolumeDown = ivVolumeDown;
        this.ivVolumeUp = ivVolumeUp;
        this.tvCamera = tvCamera;
        this.tvCleanDynamic = tvCleanDynamic;
        this.tvHeader = tvHeader;
        this.tvHome = tvHome;
        this.tvLeftGesture = tvLeftGesture;
        this.tvLockSc = tvLockSc;
        this.tvRecent = tvRecent;
        this.tvRightGesture = tvRightGesture;
        this.tvScShot = tvScShot;
        this.tvVolumeDown = tvVolumeDown;
        this.tvVolumeUp = tvVolumeUp;
    }

    /**
     * Narrows the ViewBinding return type from View to ConstraintLayout, so constraint-specific
     * calls need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSwipeleftPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means no parent generates layout parameters for the root and
        // nothing is attached; the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSwipeleftPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false so the returned view is the layout root, which
        // bind expects; attaching afterwards with addView keeps that guarantee when the caller
        // asks to attach.
        View root = inflater.inflate(R.layout.layout_swipeleft_popup, parent, false);
        // parent may be null only when attachToParent is false; otherwise addView is called on
        // null and throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSwipeleftPopupBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The cast happens first, so a root of another class fails with ClassCastException
            // before any ID is checked.
            ConstraintLayout dialogBg = (ConstraintLayout) rootView;

            // Each findViewById result is cast to the declared type at assignment, so a view with
            // the right ID but another class throws ClassCastException instead of breaking out.
            id = R.id.iv_back;
            RadioButton ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_camera;
            RadioButton ivCamera = rootView.findViewById(id);
            if (ivCamera == null) {
                break missingId;
            }

            // iv_clean_dynamic is checked third; if it and tv_volume_up were both missing, the
            // exception would name iv_clean_dynamic, since id is left at the first failing value.
            id = R.id.iv_clean_dynamic;
            RadioButton ivCleanDynamic = rootView.findViewById(id);
            if (ivCleanDynamic == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_home;
            RadioButton ivHome = rootView.findViewById(id);
            if (ivHome == null) {
                break missingId;
            }

            id = R.id.iv_lock_sc;
            RadioButton ivLockSc = rootView.findViewById(id);
            if (ivLockSc == null) {
                break missingId;
            }

            id = R.id.iv_none;
            RadioButton ivNone = rootView.findViewById(id);
            if (ivNone == null) {
                break missingId;
            }

            id = R.id.iv_ok;
            ImageView ivOk = rootView.findViewById(id);
            if (ivOk == null) {
                break missingId;
            }

            id = R.id.iv_recent;
            RadioButton ivRecent = rootView.findViewById(id);
            if (ivRecent == null) {
                break missingId;
            }

            id = R.id.iv_sc_shot;
            RadioButton ivScShot = rootView.findViewById(id);
            if (ivScShot == null) {
                break missingId;
            }

            id = R.id.iv_volume_down;
            RadioButton ivVolumeDown = rootView.findViewById(id);
            if (ivVolumeDown == null) {
                break missingId;
            }

            id = R.id.iv_volume_up;
            RadioButton ivVolumeUp = rootView.findViewById(id);
            if (ivVolumeUp == null) {
                break missingId;
            }

            // The text labels are checked after all twelve iv IDs, so a missing label is reported
            // only when every iv view was found.
            id = R.id.tv_camera;
            TextView tvCamera = rootView.findViewById(id);
            if (tvCamera == null) {
                break missingId;
            }

            id = R.id.tv_clean_dynamic;
            TextView tvCleanDynamic = rootView.findViewById(id);
            if (tvCleanDynamic == null) {
                break missingId;
            }

            id = R.id.tv_header;
            TextView tvHeader = rootView.findViewById(id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tv_home;
            TextView tvHome = rootView.findViewById(id);
            if (tvHome == null) {
                break missingId;
            }

            id = R.id.tv_left_gesture;
            TextView tvLeftGesture = rootView.findViewById(id);
            if (tvLeftGesture == null) {
                break missingId;
            }

            id = R.id.tv_lock_sc;
            TextView tvLockSc = rootView.findViewById(id);
            if (tvLockSc == null) {
                break missingId;
            }

            id = R.id.tv_recent;
            TextView tvRecent = rootView.findViewById(id);
            if (tvRecent == null) {
                break missingId;
            }

            id = R.id.tv_right_gesture;
            TextView tvRightGesture = rootView.findViewById(id);
            if (tvRightGesture == null) {
                break missingId;
            }

            id = R.id.tv_sc_shot;
            TextView tvScShot = rootView.findViewById(id);
            if (tvScShot == null) {
                break missingId;
            }

            id = R.id.tv_volume_down;
            TextView tvVolumeDown = rootView.findViewById(id);
            if (tvVolumeDown == null) {
                break missingId;
            }

            id = R.id.tv_volume_up;
            TextView tvVolumeUp = rootView.findViewById(id);
            if (tvVolumeUp == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups succeed; the second cast of rootView
            // cannot fail, as the first already succeeded.
            return new LayoutSwipeleftPopupBinding((ConstraintLayout) rootView, dialogBg, ivBack, ivCamera,
                    ivCleanDynamic, ivClose, ivHome, ivLockSc, ivNone, ivOk, ivRecent, ivScShot,
                    ivVolumeDown, ivVolumeUp, tvCamera, tvCleanDynamic, tvHeader, tvHome,
                    tvLeftGesture, tvLockSc, tvRecent, tvRightGesture, tvScShot, tvVolumeDown,
                    tvVolumeUp);
        }
        // Reached only through a break; id still holds the failing resource, and getResourceName
        // turns it into a package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
