/*
 * Binds the activity_display layout to typed, final fields, so callers reach each child view
 * without doing their own lookups. Either inflate overload builds the view tree from
 * R.layout.activity_display and hands its root to bind. bind looks up every required id beneath
 * that root, stops at the first one that is absent, and otherwise builds the binding through the
 * private constructor. The ma_top_bar child is kept as a LayoutTopbarBinding rather than a raw
 * view, so its nested views are reached through maTopBar. The instance holds only these view
 * references and changes none of them after construction.
 */
package com.belravel.dynamicisland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belravel.dynamicisland.R;

public final class ActivityDisplayBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot. It is the same view that bind received,
     * cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout adViewContainer;
    @NonNull
    public final FrameLayout adViewContainerTop;
    @NonNull
    public final ImageView display;
    @NonNull
    public final RelativeLayout displayLayout;
    @NonNull
    public final TextView displayTx;
    @NonNull
    public final ConstraintLayout height;
    @NonNull
    public final ImageView ivAllowmore;
    @NonNull
    public final TextView ivHeight;
    @NonNull
    public final ImageView ivNextShow;
    @NonNull
    public final ImageView ivRound;
    @NonNull
    public final ImageView ivShDec;
    @NonNull
    public final ImageView ivShInc;
    @NonNull
    public final TextView ivShowLock;
    @NonNull
    public final ImageView ivSvDec;
    @NonNull
    public final ImageView ivSvInc;
    @NonNull
    public final ImageView ivSwitchOnOff;
    @NonNull
    public final TextView ivWidth;
    @NonNull
    public final LinearLayout layADs;
    @NonNull
    public final LinearLayout layADsTop;
    /**
     * Holds a nested binding rather than the included view itself. It is built during bind from
     * the view with id ma_top_bar.
     */
    @NonNull
    public final LayoutTopbarBinding maTopBar;
    @NonNull
    public final TextView noneShow;
    @NonNull
    public final SeekBar sbSh;
    @NonNull
    public final SeekBar sbSv;
    @NonNull
    public final ConstraintLayout showlockBg;
    @NonNull
    public final LinearLayout tbMaTopBar;
    @NonNull
    public final ConstraintLayout trunonBg;
    @NonNull
    public final TextView valueHeight;
    @NonNull
    public final TextView valueWidth;
    @NonNull
    public final ConstraintLayout width;

    /**
     * Private, so the only shown way to get an instance is bind, which has already rejected any
     * null lookup. The arguments follow the same order as the lookups in bind.
     */
    private ActivityDisplayBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewContainer,
                                   @NonNull FrameLayout adViewContainerTop, @NonNull ImageView display, @NonNull RelativeLayout displayLayout,
                                   @NonNull TextView displayTx, @NonNull ConstraintLayout height, @NonNull ImageView ivAllowmore,
                                   @NonNull TextView ivHeight, @NonNull ImageView ivNextShow, @NonNull ImageView ivRound,
                                   @NonNull ImageView ivShDec, @NonNull ImageView ivShInc, @NonNull TextView ivShowLock,
                                   @NonNull ImageView ivSvDec, @NonNull ImageView ivSvInc, @NonNull ImageView ivSwitchOnOff,
                                   @NonNull TextView ivWidth, @NonNull LinearLayout layADs, @NonNull LinearLayout layADsTop,
                                   @NonNull LayoutTopbarBinding maTopBar, @NonNull TextView noneShow, @NonNull SeekBar sbSh,
                                   @NonNull SeekBar sbSv, @NonNull ConstraintLayout showlockBg, @NonNull LinearLayout tbMaTopBar,
                                   @NonNull ConstraintLayout trunonBg, @NonNull TextView valueHeight, @NonNull TextView valueWidth,
                                   @NonNull ConstraintLayout width) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.adViewContainerTop = adViewContainerTop;
        this.display = display;
        this.displayLayout = displayLayout;
        this.displayTx = displayTx;
        this.height = height;
        this.ivAllowmore = ivAllowmore;
        this.ivHeight = ivHeight;
        this.ivNextShow = ivNextShow;
        this.ivRound = ivRound;
        this.ivShDec = ivShDec;
        this.ivShInc = ivShInc;
        this.ivShowLock = ivShowLock;
        this.ivSvDec = ivSvDec;
        this.ivSvInc = ivSvInc;
        this.ivSwitchOnOff = ivSwitchOnOff;
        this.ivWidth = ivWidth;
        this.layADs = layADs;
        this.layADsTop = layADsTop;
        this.maTopBar = maTopBar;
        this.noneShow = noneShow;
        this.sbSh = sbSh;
        this.sbSv = sbSv;
        this.showlockBg = showlockBg;
        this.tbMaTopBar = tbMaTopBar;
        this.trunonBg = trunonBg;
        this.valueHeight = valueHeight;
        this.valueWidth = valueWidth;
        this.width = width;
    }

    /**
     * Returns the view passed to bind. When the binding comes from inflate, that is the top of the
     * freshly inflated tree.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach. Without a parent, the inflater ignores the
     * root's XML layout parameters until the caller places it in a container.
     */
    @NonNull
    public static ActivityDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Handing parent to the inflater with attachToRoot false lets it create layout parameters
        // for the root from parent, while attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.activity_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been attached, so a missing view throws only once the root
        // is already inside parent.
        return bind(root);
    }

    /**
     * findViewById searches rootView and all its descendants. The lookups run in a fixed order, so
     * when several views are missing, the error names only the first of them in that order, for
     * example ad_view_container ahead of display.
     */
    @NonNull
    public static ActivityDisplayBinding bind(@NonNull View rootView) {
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

            id = R.id.display;
            ImageView display = rootView.findViewById(id);
            if (display == null) {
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

            id = R.id.height;
            ConstraintLayout height = rootView.findViewById(id);
            if (height == null) {
                break missingId;
            }

            id = R.id.iv_allowmore;
            ImageView ivAllowmore = rootView.findViewById(id);
            if (ivAllowmore == null) {
                break missingId;
            }

            id = R.id.iv_height;
            TextView ivHeight = rootView.findViewById(id);
            if (ivHeight == null) {
                break missingId;
            }

            id = R.id.iv_next_show;
            ImageView ivNextShow = rootView.findViewById(id);
            if (ivNextShow == null) {
                break missingId;
            }

            id = R.id.iv_round;
            ImageView ivRound = rootView.findViewById(id);
            if (ivRound == null) {
                break missingId;
            }

            id = R.id.iv_sh_dec;
            ImageView ivShDec = rootView.findViewById(id);
            if (ivShDec == null) {
                break missingId;
            }

            id = R.id.iv_sh_inc;
            ImageView ivShInc = rootView.findViewById(id);
            if (ivShInc == null) {
                break missingId;
            }

            id = R.id.iv_show_lock;
            TextView ivShowLock = rootView.findViewById(id);
            if (ivShowLock == null) {
                break missingId;
            }

            id = R.id.iv_sv_dec;
            ImageView ivSvDec = rootView.findViewById(id);
            if (ivSvDec == null) {
                break missingId;
            }

            id = R.id.iv_sv_inc;
            ImageView ivSvInc = rootView.findViewById(id);
            if (ivSvInc == null) {
                break missingId;
            }

            id = R.id.iv_switch_onOff;
            ImageView ivSwitchOnOff = rootView.findViewById(id);
            if (ivSwitchOnOff == null) {
                break missingId;
            }

            id = R.id.iv_width;
            TextView ivWidth = rootView.findViewById(id);
            if (ivWidth == null) {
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

            // The top bar is first fetched as a plain View and null-checked like the others, then
            // wrapped. Anything thrown by LayoutTopbarBinding.bind propagates out of this method
            // rather than through the missing-id path.
            id = R.id.ma_top_bar;
            View maTopBar = rootView.findViewById(id);
            if (maTopBar == null) {
                break missingId;
            }
            LayoutTopbarBinding binding_maTopBar = LayoutTopbarBinding.bind(maTopBar);

            id = R.id.none_show;
            TextView noneShow = rootView.findViewById(id);
            if (noneShow == null) {
                break missingId;
            }

            id = R.id.sb_sh;
            SeekBar sbSh = rootView.findViewById(id);
            if (sbSh == null) {
                break missingId;
            }

            id = R.id.sb_sv;
            SeekBar sbSv = rootView.findViewById(id);
            if (sbSv == null) {
                break missingId;
            }

            id = R.id.showlock_bg;
            ConstraintLayout showlockBg = rootView.findViewById(id);
            if (showlockBg == null) {
                break missingId;
            }

            id = R.id.tb_ma_top_bar;
            LinearLayout tbMaTopBar = rootView.findViewById(id);
            if (tbMaTopBar == null) {
                break missingId;
            }

            id = R.id.trunon_bg;
            ConstraintLayout trunonBg = rootView.findViewById(id);
            if (trunonBg == null) {
                break missingId;
            }

            id = R.id.value_height;
            TextView valueHeight = rootView.findViewById(id);
            if (valueHeight == null) {
                break missingId;
            }

            id = R.id.value_width;
            TextView valueWidth = rootView.findViewById(id);
            if (valueWidth == null) {
                break missingId;
            }

            id = R.id.width;
            // width is the last of the 29 lookups, ma_top_bar included. Getting past this check
            // means every required view was found.
            ConstraintLayout width = rootView.findViewById(id);
            if (width == null) {
                break missingId;
            }

            // The cast requires rootView itself to be a ConstraintLayout, or it throws
            // ClassCastException. It is checked only after all id lookups succeed.
            return new ActivityDisplayBinding((ConstraintLayout) rootView, adViewContainer, adViewContainerTop,
                    display, displayLayout, displayTx, height, ivAllowmore, ivHeight, ivNextShow, ivRound,
                    ivShDec, ivShInc, ivShowLock, ivSvDec, ivSvInc, ivSwitchOnOff, ivWidth, layADs, layADsTop,
                    binding_maTopBar, noneShow, sbSh, sbSv, showlockBg, tbMaTopBar, trunonBg, valueHeight,
                    valueWidth, width);
        }
        // getResourceName gives the full "package:type/entry" form, for example
        // "com.belravel.dynamicisland:id/display".
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get either a complete binding or this exception, never null or a partly filled
        // binding. When display is absent, for example, the message is the fixed prefix followed
        // by that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
