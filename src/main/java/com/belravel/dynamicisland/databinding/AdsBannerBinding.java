/*
 * Binds the ads_banner layout: a ConstraintLayout root holding a FrameLayout, a TextView and a
 * LinearLayout, each looked up by id. inflate builds the view from the resource and passes it to
 * bind, which returns a binding only when all three children exist and otherwise throws a
 * NullPointerException.
 */
package com.belravel.dynamicisland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belravel.dynamicisland.R;

public final class AdsBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final TextView bannerAds;

    @NonNull
    public final LinearLayout layADs;

    /**
     * Private constructor; bind alone supplies the three views, after checking each against null.
     */
    private AdsBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adViewContainer, @NonNull TextView bannerAds,
            @NonNull LinearLayout layADs) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.bannerAds = bannerAds;
        this.layADs = layADs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdsBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdsBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned root is always the banner layout itself;
        // attaching is done below with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.ads_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdsBannerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order ad_view_container, bannerAds, layADs; the value left in id when
        // a check fails decides the message.
        missingId: {
            id = R.id.ad_view_container;
            FrameLayout adViewContainer = (FrameLayout) rootView.findViewById(id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.bannerAds;
            TextView bannerAds = (TextView) rootView.findViewById(id);
            if (bannerAds == null) {
                break missingId;
            }

            id = R.id.layADs;
            LinearLayout layADs = (LinearLayout) rootView.findViewById(id);
            if (layADs == null) {
                break missingId;
            }

            // Throws ClassCastException if the top-level view of ads_banner is not a
            // ConstraintLayout.
            return new AdsBannerBinding((ConstraintLayout) rootView, adViewContainer, bannerAds,
                    layADs);
        }
        // The message names only the first missing view, e.g.
        // "com.belravel.dynamicisland:id/layADs" when the first two exist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
