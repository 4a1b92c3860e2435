/*
 * Binds the activity_gesture layout to typed final fields for its containers, labels, images and
 * the included top bar. Either inflate overload inflates R.layout.activity_gesture and forwards
 * the root to bind. bind finds the 22 children by id under that root, fails on the first absent
 * one, and otherwise passes them to the private constructor. The view with id ma_top_bar is
 * wrapped in a LayoutTopbarBinding, so its contents are reached through maTopBar rather than as a
 * raw view.
 */
package com.belravel.dynamicisland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belravel.dynamicisland.R;

public final class ActivityGestureBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot. It is the view bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout adViewContainer;
    @NonNull
    public final FrameLayout adViewContainerTop;
    @NonNull
    public final RelativeLayout displayLayout;
    @NonNull
    public final TextView displayTx;
    @NonNull
    public final TextView displayTx2;
    @NonNull
    public final ImageView gesture;
    /**
     * Declared as a TextView, as is ivRight. The lookup assigns to that type, so the view with id
     * iv_left must be a TextView, or bind throws ClassCastException.
     */
    @NonNull
    public final TextView ivLeft;
    @NonNull
    public final ImageView ivLongtouch;
    @NonNull
    public final ImageView ivNextLeft;
    @NonNull
    public final ImageView ivNextRight;
    @NonNull
    public final TextView ivRight;
    @NonNull
    public final ImageView ivRound;
    @NonNull
    public final ImageView ivSwitchOnOff;
    @NonNull
    public final LinearLayout layADs;
    @NonNull
    public final LinearLayout layADsTop;
    @NonNull
    public final ConstraintLayout leftBg;
    @NonNull
    public final ConstraintLayout longTouchBg;
    /**
     * A nested binding over the view found with id ma_top_bar, not that view itself.
     */
    @NonNull
    public final LayoutTopbarBinding maTopBar;
    @NonNull
    public final ConstraintLayout rightBg;
    @NonNull
    public final LinearLayout tbMaTopBar;
    @NonNull
    public final TextView tvLeftGesture;
    @NonNull
    public final TextView tvRightGesture;

    /**
     * Private, so instances come only from bind, after every argument has passed its null check.
     * The parameter order matches the lookup order in bind.
     */
    private ActivityGestureBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewContainer,
                                   @NonNull FrameLayout adViewContainerTop, @NonNull RelativeLayout displayLayout,
                                   @NonNull TextView displayTx, @NonNull TextView displayTx2, @NonNull ImageView gesture,
                                   @NonNull TextView ivLeft, @NonNull ImageView ivLongtouch,
                                   @NonNull ImageView ivNextLeft, @NonNull ImageView ivNextRight,
                                   @NonNull TextView ivRight, @NonNull ImageView ivRound,
                                   @NonNull ImageView ivSwitchOnOff, @NonNull LinearLayout layADs,
                                   @NonNull LinearLayout layADsTop, @NonNull ConstraintLayout leftBg,
                                   @NonNull ConstraintLayout longTouchBg, @NonNull LayoutTopbarBinding maTopBar,
                                   @NonNull ConstraintLayout rightBg, @NonNull LinearLayout tbMaTopBar,
                                   @NonNull TextView tvLeftGesture, @NonNull TextView tvRightGesture) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.adViewContainerTop = adViewContainerTop;
        this.displayLayout = displayLayout;
        this.displayTx = displayTx;
        this.displayTx2 = displayTx2;
        this.gesture = gesture;
        this.ivLeft = ivLeft;
        this.ivLongtouch = ivLongtouch;
        this.ivNextLeft = ivNextLeft;
        this.ivNextRight = ivNextRight;
        this.ivRight = ivRight;
        this.ivRound = ivRound;
        this.ivSwitchOnOff = ivSwitchOnOff;
        this.layADs = layADs;
        this.layADsTop = layADsTop;
        this.leftBg = leftBg;
        this.longTouchBg = longTouchBg;
        this.maTopBar = maTopBar;
        this.rightBg = rightBg;
        this.tbMaTopBar = tbMaTopBar;
        this.tvLeftGesture = tvLeftGesture;
        this.tvRightGesture = tvRightGesture;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching. The caller must add getRoot to a container,
     * and the root's XML layout parameters are not applied until then.
     */
    @NonNull
    public static ActivityGestureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * without a check.
     */
    @NonNull
    public static ActivityGestureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. Passing parent only lets the inflater build the
        // root's layout parameters, and attaching is done by the addView below.
        View root = inflater.inflate(R.layout.activity_gesture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing child throws after the root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * Each lookup searches rootView and its descendants. With several views absent, the earliest
     * in this order is reported, for example display_tx before gesture.
     */
    @NonNull
    public static ActivityGestureBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            id = R.id.ad_view_container;
            FrameLayout adViewContainer = rootView.findViewById(id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.ad_view_container_top;
            FrameLayout adViewContainerTop = rootView.findViewById(id);
            if (adViewContainerTop == null) {
                break missingId;
            }

            id = R.id.display_layout;
            RelativeLayout displayLayout = rootView.findViewById(id);
            if (displayLayout == null) {
                break missingId;
            }

            id = R.id.display_tx;
            TextView displayTx = rootView.findViewById(id);
            if (displayTx == null) {
                break missingId;
            }

            id = R.id.display_tx2;
            TextView displayTx2 = rootView.findViewById(id);
            if (displayTx2 == null) {
                break missingId;
            }

            id = R.id.gesture;
            ImageView gesture = rootView.findViewById(id);
            if (gesture == null) {
                break missingId;
            }

            id = R.id.iv_left;
            TextView ivLeft = rootView.findViewById(id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_longtouch;
            ImageView ivLongtouch = rootView.findViewById(id);
            if (ivLongtouch == null) {
                break missingId;
            }

            id = R.id.iv_next_left;
            ImageView ivNextLeft = rootView.findViewById(id);
            if (ivNextLeft == null) {
                break missingId;
            }

            id = R.id.iv_next_right;
            ImageView ivNextRight = rootView.findViewById(id);
            if (ivNextRight == null) {
                break missingId;
            }

            id = R.id.iv_right;
            TextView ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.iv_round;
            ImageView ivRound = rootView.findViewById(id);
            if (ivRound == null) {
                break missingId;
            }

            id = R.id.iv_switch_onOff;
            ImageView ivSwitchOnOff = rootView.findViewById(id);
            if (ivSwitchOnOff == null) {
                break missingId;
            }

            id = R.id.layADs;
            LinearLayout layADs = rootView.findViewById(id);
            if (layADs == null) {
                break missingId;
            }

            id = R.id.layADs_top;
            LinearLayout layADsTop = rootView.findViewById(id);
            if (layADsTop == null) {
                break missingId;
            }

            id = R.id.left_bg;
            ConstraintLayout leftBg = rootView.findViewById(id);
            if (leftBg == null) {
                break missingId;
            }

            id = R.id.longTouch_bg;
            ConstraintLayout longTouchBg = rootView.findViewById(id);
            if (longTouchBg == null) {
                break missingId;
            }

            // The top bar is fetched as a plain View, null-checked like the others, and only then
            // wrapped. An exception from LayoutTopbarBinding.bind propagates directly instead of
            // taking the missing-id path.
            id = R.id.ma_top_bar;
            View maTopBar = rootView.findViewById(id);
            if (maTopBar == null) {
                break missingId;
            }
            LayoutTopbarBinding binding_maTopBar = LayoutTopbarBinding.bind(maTopBar);

            id = R.id.right_bg;
            ConstraintLayout rightBg = rootView.findViewById(id);
            if (rightBg == null) {
                break missingId;
            }

            id = R.id.tb_ma_top_bar;
            LinearLayout tbMaTopBar = rootView.findViewById(id);
            if (tbMaTopBar == null) {
                break missingId;
            }

            id = R.id.tv_left_gesture;
            TextView tvLeftGesture = rootView.findViewById(id);
            if (tvLeftGesture == null) {
                break missingId;
            }

            id = R.id.tv_right_gesture;
            TextView tvRightGesture = rootView.findViewById(id);
            if (tvRightGesture == null) {
                break missingId;
            }

            // Reached only after all 22 lookups succeed. The cast throws ClassCastException if the
            // root is not a ConstraintLayout, so it is checked after, not before, the id lookups.
            return new ActivityGestureBinding((ConstraintLayout) rootView, adViewContainer, adViewContainerTop,
                    displayLayout, displayTx, displayTx2, gesture, ivLeft, ivLongtouch, ivNextLeft, ivNextRight,
                    ivRight, ivRound, ivSwitchOnOff, layADs, layADsTop, leftBg, longTouchBg, binding_maTopBar,
                    rightBg, tbMaTopBar, tvLeftGesture, tvRightGesture);
        }
        // The message carries the full resource name, for example
        // "com.belravel.dynamicisland:id/gesture", not the numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers receive a complete binding or this exception, never a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
