/*
 * Wraps the view tree of the activity_permission layout so callers get typed, non-null references
 * to its children instead of repeated findViewById calls. Both inflate methods turn the layout
 * resource into a view and hand the root to bind. bind looks up each required child by id in a
 * fixed order and builds the binding only if all are found. The root passed to bind must itself be
 * a ConstraintLayout. If a child is missing, bind throws a NullPointerException, so a layout edit
 * that drops or renames one of these ids fails at bind time rather than at first use.
 */
package com.belravel.dynamicisland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belravel.dynamicisland.R;

/**
 * Holds one final reference per required child plus the root; instances come only from bind, so
 * every field is non-null once a binding exists.
 */
public final class ActivityPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every view field here, assigned once in the constructor and never changed; a different
     * view tree needs a fresh call to bind.
     */
    @NonNull
    public final ImageView btnPaDone;

    @NonNull
    public final ConstraintLayout clAccessibility;

    @NonNull
    public final ConstraintLayout clDrawOnScreenPermission;

    @NonNull
    public final ConstraintLayout clNotificationPermission;

    @NonNull
    public final ConstraintLayout clSelectAppsPermission;

    @NonNull
    public final ImageView ivAccessibilityAllowed;

    /**
     * Typed TextView, as is ivAccessibilityHeader; bind casts the found view to TextView, so the
     * layout must use a TextView or subclass for this id or a ClassCastException follows.
     */
    @NonNull
    public final TextView ivAccessibilityDesc;

    @NonNull
    public final TextView ivAccessibilityHeader;

    @NonNull
    public final ImageView ivDataProtectionText;

    @NonNull
    public final ImageView ivDrawOnScreenAllowed;

    @NonNull
    public final ImageView ivDrawOnScreenText;

    @NonNull
    public final ImageView ivNotificationAllowed;

    @NonNull
    public final ImageView ivNotificationText;

    @NonNull
    public final ImageView ivPaText;

    @NonNull
    public final ImageView ivSelectAppsAllowed;

    @NonNull
    public final ImageView ivSelectAppsText;

    @NonNull
    public final LinearLayout llDataProtection;

    /**
     * Private so that only bind can create a binding, after it has checked each argument against
     * null.
     */
    private ActivityPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPaDone,
            @NonNull ConstraintLayout clAccessibility,
            @NonNull ConstraintLayout clDrawOnScreenPermission,
            @NonNull ConstraintLayout clNotificationPermission,
            @NonNull ConstraintLayout clSelectAppsPermission,
            @NonNull ImageView ivAccessibilityAllowed, @NonNull TextView ivAccessibilityDesc,
            @NonNull TextView ivAccessibilityHeader, @NonNull ImageView ivDataProtectionText,
            @NonNull ImageView ivDrawOnScreenAllowed, @NonNull ImageView ivDrawOnScreenText,
            @NonNull ImageView ivNotificationAllowed, @NonNull ImageView ivNotificationText,
            @NonNull ImageView ivPaText, @NonNull ImageView ivSelectAppsAllowed,
            @NonNull ImageView ivSelectAppsText, @NonNull LinearLayout llDataProtection) {
        this.rootView = rootView;
        this.btnPaDone = btnPaDone;
        this.clAccessibility = clAccessibility;
        this.clDrawOnScreenPermission = clDrawOnScreenPermission;
        this.clNotificationPermission = clNotificationPermission;
        this.clSelectAppsPermission = clSelectAppsPermission;
        this.ivAccessibilityAllowed = ivAccessibilityAllowed;
        this.ivAccessibilityDesc = ivAccessibilityDesc;
        this.ivAccessibilityHeader = ivAccessibilityHeader;
        this.ivDataProtectionText = ivDataProtectionText;
        this.ivDrawOnScreenAllowed = ivDrawOnScreenAllowed;
        this.ivDrawOnScreenText = ivDrawOnScreenText;
        this.ivNotificationAllowed = ivNotificationAllowed;
        this.ivNotificationText = ivNotificationText;
        this.ivPaText = ivPaText;
        this.ivSelectAppsAllowed = ivSelectAppsAllowed;
        this.ivSelectAppsText = ivSelectAppsText;
        this.llDataProtection = llDataProtection;
    }

    /**
     * Satisfies ViewBinding; the return type is narrowed to ConstraintLayout because bind casts
     * the root to that type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root to a
     * window or parent itself.
     */
    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: passing parent lets LayoutInflater build layout
        // params suited to that parent, while adding is left to the explicit addView below, so the
        // returned view is the inflated layout rather than the parent.
        View root = inflater.inflate(R.layout.activity_permission, parent, false);
        // parent must be non-null when attachToParent is true, otherwise addView is called on null
        // and throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a view already inflated from this layout, such as one returned by inflate, and
     * checks it before any binding exists.
     */
    @NonNull
    public static ActivityPermissionBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the id of the failed lookup stays readable after a
        // break.
        int id;
        // Each lookup sets id, then breaks out on null; reaching the return means all seventeen
        // children were found.
        missingId: {
            // findViewById searches rootView and its descendants, so a match anywhere in the tree
            // counts; the cast throws ClassCastException if the view with this id is not an
            // ImageView.
            id = R.id.btn_pa_done;
            ImageView btnPaDone = (ImageView) rootView.findViewById(id);
            if (btnPaDone == null) {
                break missingId;
            }

            id = R.id.cl_accessibility;
            ConstraintLayout clAccessibility = (ConstraintLayout) rootView.findViewById(id);
            if (clAccessibility == null) {
                break missingId;
            }

            id = R.id.cl_draw_on_screen_permission;
            ConstraintLayout clDrawOnScreenPermission = (ConstraintLayout) rootView.findViewById(id);
            if (clDrawOnScreenPermission == null) {
                break missingId;
            }

            id = R.id.cl_notification_permission;
            ConstraintLayout clNotificationPermission = (ConstraintLayout) rootView.findViewById(id);
            if (clNotificationPermission == null) {
                break missingId;
            }

            id = R.id.cl_select_apps_permission;
            ConstraintLayout clSelectAppsPermission = (ConstraintLayout) rootView.findViewById(id);
            if (clSelectAppsPermission == null) {
                break missingId;
            }

            id = R.id.iv_accessibility_allowed;
            ImageView ivAccessibilityAllowed = (ImageView) rootView.findViewById(id);
            if (ivAccessibilityAllowed == null) {
                break missingId;
            }

            id = R.id.iv_accessibility_desc;
            TextView ivAccessibilityDesc = (TextView) rootView.findViewById(id);
            if (ivAccessibilityDesc == null) {
                break missingId;
            }

            id = R.id.iv_accessibility_header;
            TextView ivAccessibilityHeader = (TextView) rootView.findViewById(id);
            if (ivAccessibilityHeader == null) {
                break missingId;
            }

            id = R.id.iv_data_protection_text;
            ImageView ivDataProtectionText = (ImageView) rootView.findViewById(id);
            if (ivDataProtectionText == null) {
                break missingId;
            }

            id = R.id.iv_draw_on_screen_allowed;
            ImageView ivDrawOnScreenAllowed = (ImageView) rootView.findViewById(id);
            if (ivDrawOnScreenAllowed == null) {
                break missingId;
            }

            id = R.id.iv_draw_on_screen_text;
            ImageView ivDrawOnScreenText = (ImageView) rootView.findViewById(id);
            if (ivDrawOnScreenText == null) {
                break missingId;
            }

            id = R.id.iv_notification_allowed;
            ImageView ivNotificationAllowed = (ImageView) rootView.findViewById(id);
            if (ivNotificationAllowed == null) {
                break missingId;
            }

            id = R.id.iv_notification_text;
            ImageView ivNotificationText = (ImageView) rootView.findViewById(id);
            if (ivNotificationText == null) {
                break missingId;
            }

            id = R.id.iv_pa_text;
            ImageView ivPaText = (ImageView) rootView.findViewById(id);
            if (ivPaText == null) {
                break missingId;
            }

            id = R.id.iv_select_apps_allowed;
            ImageView ivSelectAppsAllowed = (ImageView) rootView.findViewById(id);
            if (ivSelectAppsAllowed == null) {
                break missingId;
            }

            id = R.id.iv_select_apps_text;
            ImageView ivSelectAppsText = (ImageView) rootView.findViewById(id);
            if (ivSelectAppsText == null) {
                break missingId;
            }

            id = R.id.ll_data_protection;
            LinearLayout llDataProtection = (LinearLayout) rootView.findViewById(id);
            if (llDataProtection == null) {
                break missingId;
            }

            // The root cast requires the layout's top-level view to be a ConstraintLayout; any
            // other root type throws ClassCastException here even when every child was found.
            return new ActivityPermissionBinding((ConstraintLayout) rootView, btnPaDone,
                    clAccessibility, clDrawOnScreenPermission, clNotificationPermission,
                    clSelectAppsPermission, ivAccessibilityAllowed, ivAccessibilityDesc,
                    ivAccessibilityHeader, ivDataProtectionText, ivDrawOnScreenAllowed,
                    ivDrawOnScreenText, ivNotificationAllowed, ivNotificationText, ivPaText,
                    ivSelectAppsAllowed, ivSelectAppsText, llDataProtection);
        }
        // getResourceName yields "package:type/entry", e.g.
        // "com.belravel.dynamicisland:id/btn_pa_done" if the first lookup fails. Only the first
        // missing view in lookup order is named, even when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException, so code handling a missing view must
        // catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
