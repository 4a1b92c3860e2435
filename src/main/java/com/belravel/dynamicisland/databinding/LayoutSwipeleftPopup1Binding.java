/*
 * Binds the views of the layout_swipeleft_popup_1 layout to typed final fields so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds each required child by ID and throws a NullPointerException naming the first
 * one absent; otherwise it passes them all to the private constructor. The root must be a
 * ConstraintLayout, and it is stored twice: as the value of getRoot and as dialogBg. After
 * construction the object holds only final references and changes no state.
 */
package com.belravel.dynamicisland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belravel.dynamicisland.R;

public final class LayoutSwipeleftPopup1Binding implements ViewBinding {
    /**
     * Same instance as dialogBg; it is kept private and reached through getRoot, which the
     * ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a child view: bind assigns the root itself here, so changes made through this field
     * apply to the top container of the whole inflated tree.
     */
    @NonNull
    public final ConstraintLayout dialogBg;

    @NonNull
    public final RadioButton ivBack;

    @NonNull
    public final RadioButton ivCamera;

    /**
     * ivClose and ivOk are plain ImageViews, unlike the other iv fields, which are RadioButtons,
     * so checked-state calls on them will not compile.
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
     * bind checks only that a RadioGroup with this ID exists somewhere under the root, not that
     * the RadioButton fields are its children.
     */
    @NonNull
    public final RadioGroup leftRadioGroup;

    @NonNull
    public final TextView tvHeader;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is non-null.
     */
    private LayoutSwipeleftPopup1Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout dialogBg,
            @NonNull RadioButton ivBack, @NonNull RadioButton ivCamera, @NonNull ImageView ivClose,
            @NonNull RadioButton ivHome, @NonNull RadioButton ivLockSc, @NonNull RadioButton ivNone,
            @NonNull ImageView ivOk, @NonNull RadioButton ivRecent, @NonNull RadioButton ivScShot,
            @NonNull RadioButton ivVolumeDown, @NonNull RadioButton ivVolumeUp,
            @NonNull RadioGroup leftRadioGroup, @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.dialogBg = dialogBg;
        this.ivBack = ivBack;
        this.ivCamera = ivCamera;
        this.ivClose = ivClose;
        this.ivHome = ivHome;
        this.ivLockSc = ivLockSc;
        this.ivNone = ivNone;
        this.ivOk = ivOk;
        this.ivRecent = ivRecent;
        this.ivScShot = ivScShot;
        this.ivVolumeDown = ivVolumeDown;
        this.ivVolumeUp = ivVolumeUp;
        this.leftRadioGroup = leftRadioGroup;
        this.tvHeader = tvHeader;
    }

    /**
     * Declares ConstraintLayout instead of View as a covariant override, so callers need no cast
     * to use layout-specific methods.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSwipeleftPopup1Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout parameters are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSwipeleftPopup1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view afterwards, so bind receives the
        // layout's own root rather than the parent; passing parent still lets the root get layout
        // parameters generated by it.
        View root = inflater.inflate(R.layout.layout_swipeleft_popup_1, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSwipeleftPopup1Binding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // This cast throws ClassCastException before any lookup when the root is not a
            // ConstraintLayout.
            ConstraintLayout dialogBg = (ConstraintLayout) rootView;

            // findViewById searches the root and its descendants. Lookups run in this fixed order,
            // so if both iv_home and tv_header were absent, id would still hold iv_home when the
            // block exits, and iv_home is the name reported.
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

            id = R.id.left_radio_group;
            RadioGroup leftRadioGroup = rootView.findViewById(id);
            if (leftRadioGroup == null) {
                break missingId;
            }

            id = R.id.tv_header;
            TextView tvHeader = rootView.findViewById(id);
            if (tvHeader == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed; both rootView and dialogBg end up
            // referring to the same object.
            return new LayoutSwipeleftPopup1Binding((ConstraintLayout) rootView, dialogBg, ivBack, ivCamera,
                    ivClose, ivHome, ivLockSc, ivNone, ivOk, ivRecent, ivScShot, ivVolumeDown, ivVolumeUp,
                    leftRadioGroup, tvHeader);
        }
        // Runs only after a break, when id holds the ID whose lookup failed; getResourceName gives
        // its package:type/entry form, so the message names the resource instead of a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
