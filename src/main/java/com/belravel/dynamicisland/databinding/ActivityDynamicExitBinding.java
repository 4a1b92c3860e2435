/*
 * Binds the activity_dynamic_exit layout, a ConstraintLayout root holding image views and a
 * ProperRatingBar, to typed final fields. Either inflate overload inflates
 * R.layout.activity_dynamic_exit and passes the root to bind. bind finds the seven required
 * children by id, throws at the first absent one, and otherwise constructs the binding, which
 * holds only these references.
 */
package com.belravel.dynamicisland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belravel.dynamicisland.R;

import io.techery.properratingbar.ProperRatingBar;

public final class ActivityDynamicExitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clPopupBg;

    @NonNull
    public final ImageView ivExit;

    @NonNull
    public final ImageView ivNoThanks;

    @NonNull
    public final ImageView ivRateStar;

    @NonNull
    public final ImageView ivRateText;

    @NonNull
    public final ImageView ivRateUs;

    @NonNull
    public final ProperRatingBar rateBar;

    private ActivityDynamicExitBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clPopupBg, @NonNull ImageView ivExit,
            @NonNull ImageView ivNoThanks, @NonNull ImageView ivRateStar,
            @NonNull ImageView ivRateText, @NonNull ImageView ivRateUs,
            @NonNull ProperRatingBar rateBar) {
        this.rootView = rootView;
        this.clPopupBg = clPopupBg;
        this.ivExit = ivExit;
        this.ivNoThanks = ivNoThanks;
        this.ivRateStar = ivRateStar;
        this.ivRateText = ivRateText;
        this.ivRateUs = ivRateUs;
        this.rateBar = rateBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDynamicExitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when parent is given, then adds the root itself.
     * Because addView is called on parent directly, parent must be non-null whenever
     * attachToParent is true.
     */
    @NonNull
    public static ActivityDynamicExitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dynamic_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run from cl_popup_bg through rate_bar. If several views are absent, the error names
     * the earliest, for example cl_popup_bg rather than iv_exit.
     */
    @NonNull
    public static ActivityDynamicExitBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            id = R.id.cl_popup_bg;
            ConstraintLayout clPopupBg = rootView.findViewById(id);
            if (clPopupBg == null) {
                break missingId;
            }

            id = R.id.iv_exit;
            ImageView ivExit = rootView.findViewById(id);
            if (ivExit == null) {
                break missingId;
            }

            id = R.id.iv_no_thanks;
            ImageView ivNoThanks = rootView.findViewById(id);
            if (ivNoThanks == null) {
                break missingId;
            }

            id = R.id.iv_rate_star;
            ImageView ivRateStar = rootView.findViewById(id);
            if (ivRateStar == null) {
                break missingId;
            }

            id = R.id.iv_rate_text;
            ImageView ivRateText = rootView.findViewById(id);
            if (ivRateText == null) {
                break missingId;
            }

            id = R.id.iv_rate_us;
            ImageView ivRateUs = rootView.findViewById(id);
            if (ivRateUs == null) {
                break missingId;
            }

            id = R.id.rate_bar;
            // findViewById takes its type from this assignment. A view with id rate_bar that is
            // not a ProperRatingBar therefore fails here with ClassCastException, not through the
            // missing-id path.
            ProperRatingBar rateBar = rootView.findViewById(id);
            if (rateBar == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned views. The cast assumes the layout's
            // root is a ConstraintLayout.
            return new ActivityDynamicExitBinding((ConstraintLayout) rootView, clPopupBg, ivExit,
                    ivNoThanks, ivRateStar, ivRateText, ivRateUs, rateBar);
        }
        // The error reports the resource name rather than the numeric id. getResourceName itself
        // throws Resources.NotFoundException if id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
