/*
 * Wraps the ads_small_native layout so callers reach its ad text views, icon, rating bar,
 * call-to-action button, NativeAdView, shimmer placeholder and loading label through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves every required ID in a fixed order and calls the private constructor only
 * after each lookup succeeds, so a returned instance never holds a view that was not found. A
 * missing view stops binding with a NullPointerException naming the first absent ID, and a root
 * that is not a ConstraintLayout fails at the cast.
 */
package com.belravel.dynamicisland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belravel.dynamicisland.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;

public final class AdsSmallNativeBinding implements ViewBinding {
    /**
     * Private and returned by getRoot, typed as ConstraintLayout to match the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView adAdvertiser;

    @NonNull
    public final TextView adAttribution;

    @NonNull
    public final TextView adAttribution2;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final AppCompatButton adCallToAction;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final ImageView adIcon;

    @NonNull
    public final RatingBar adStars;

    @NonNull
    public final NativeAdView adView;

    @NonNull
    public final MaterialCardView adsContiner;

    @NonNull
    public final FrameLayout flNativeAds;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final LinearLayout ll2;

    @NonNull
    public final ShimmerFrameLayout shimmerEffect;

    /**
     * Holds a nested binding rather than a view: bind wraps the view found under shimmer_native
     * with ShimmerAdsSmallNativeBinding.bind, so callers work with that object instead.
     */
    @NonNull
    public final ShimmerAdsSmallNativeBinding shimmerNative;

    @NonNull
    public final TextView txtLoading;

    private AdsSmallNativeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adAdvertiser,
            @NonNull TextView adAttribution, @NonNull TextView adAttribution2, @NonNull TextView adBody,
            @NonNull AppCompatButton adCallToAction, @NonNull TextView adHeadline, @NonNull ImageView adIcon,
            @NonNull RatingBar adStars, @NonNull NativeAdView adView, @NonNull MaterialCardView adsContiner,
            @NonNull FrameLayout flNativeAds, @NonNull LinearLayout ll, @NonNull LinearLayout ll2,
            @NonNull ShimmerFrameLayout shimmerEffect, @NonNull ShimmerAdsSmallNativeBinding shimmerNative,
            @NonNull TextView txtLoading) {
        this.rootView = rootView;
        this.adAdvertiser = adAdvertiser;
        this.adAttribution = adAttribution;
        this.adAttribution2 = adAttribution2;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adIcon = adIcon;
        this.adStars = adStars;
        this.adView = adView;
        this.adsContiner = adsContiner;
        this.flNativeAds = flNativeAds;
        this.ll = ll;
        this.ll2 = ll2;
        this.shimmerEffect = shimmerEffect;
        this.shimmerNative = shimmerNative;
        this.txtLoading = txtLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdsSmallNativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdsSmallNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attaching, so inflate returns the layout's own root
        // rather than parent, which is the view bind must receive; attaching happens just below.
        View root = inflater.inflate(R.layout.ads_small_native, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is fixed and stops at the first null; for example, if ad_advertiser through
     * ad_call_to_action are found but ad_headline is absent, the error names ad_headline and the
     * later IDs are never searched.
     */
    @NonNull
    public static AdsSmallNativeBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a missing view can be named in the error.
        int id;
        // Leaving this labelled block with break skips the constructor call and falls through to
        // the error path, with id still set to the lookup that failed.
        missingId: {
            id = R.id.ad_advertiser;
            TextView adAdvertiser = rootView.findViewById(id);
            if (adAdvertiser == null) {
                break missingId;
            }

            id = R.id.ad_attribution;
            TextView adAttribution = rootView.findViewById(id);
            if (adAttribution == null) {
                break missingId;
            }

            id = R.id.ad_attribution2;
            TextView adAttribution2 = rootView.findViewById(id);
            if (adAttribution2 == null) {
                break missingId;
            }

            id = R.id.ad_body;
            TextView adBody = rootView.findViewById(id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            AppCompatButton adCallToAction = rootView.findViewById(id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = rootView.findViewById(id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.ad_icon;
            ImageView adIcon = rootView.findViewById(id);
            if (adIcon == null) {
                break missingId;
            }

            id = R.id.ad_stars;
            RatingBar adStars = rootView.findViewById(id);
            if (adStars == null) {
                break missingId;
            }

            id = R.id.ad_view;
            NativeAdView adView = rootView.findViewById(id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.adsContiner;
            MaterialCardView adsContiner = rootView.findViewById(id);
            if (adsContiner == null) {
                break missingId;
            }

            id = R.id.flNativeAds;
            FrameLayout flNativeAds = rootView.findViewById(id);
            if (flNativeAds == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = rootView.findViewById(id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.ll2;
            LinearLayout ll2 = rootView.findViewById(id);
            if (ll2 == null) {
                break missingId;
            }

            id = R.id.shimmerEffect;
            ShimmerFrameLayout shimmerEffect = rootView.findViewById(id);
            if (shimmerEffect == null) {
                break missingId;
            }

            id = R.id.shimmer_native;
            // Fetched as a plain View since it goes straight to ShimmerAdsSmallNativeBinding.bind;
            // that call runs before txtLoading is checked, so anything it raises surfaces first.
            View shimmerNative = rootView.findViewById(id);
            if (shimmerNative == null) {
                break missingId;
            }
            ShimmerAdsSmallNativeBinding binding_shimmerNative = ShimmerAdsSmallNativeBinding.bind(shimmerNative);

            id = R.id.txtLoading;
            TextView txtLoading = rootView.findViewById(id);
            if (txtLoading == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type raises
            // ClassCastException here, after every child lookup has succeeded.
            return new AdsSmallNativeBinding((ConstraintLayout) rootView, adAdvertiser, adAttribution, adAttribution2,
                    adBody, adCallToAction, adHeadline, adIcon, adStars, adView, adsContiner, flNativeAds, ll, ll2,
                    shimmerEffect, binding_shimmerNative, txtLoading);
        }
        // getResourceName turns the numeric ID back into its package:type/name form for the
        // message; this line is reached only through a break, so id is always the failing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
