/*
 * Binds the shimmer_ads_small_native layout's views, among them TextViews, an ImageView, a
 * RatingBar, an AppCompatButton, a NativeAdView from the mobile ads library and a
 * MaterialCardView, to final fields ending in 1. inflate builds the root and passes it to bind.
 * bind checks each id in order and constructs the binding only if every one resolves; the first
 * miss throws with that id's resource name. The root is kept only as rootView.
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

import com.belravel.dynamicisland.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;

/**
 * No public field aliases the root; every one comes from a findViewById lookup.
 */
public final class ShimmerAdsSmallNativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAdvertiser1;

  @NonNull
  public final TextView adAttribution1;

  @NonNull
  public final TextView adBody1;

  @NonNull
  public final AppCompatButton adCallToAction1;

  @NonNull
  public final TextView adHeadline1;

  @NonNull
  public final ImageView adIcon1;

  @NonNull
  public final RatingBar adStars1;

  /**
   * Looked up by ad_view1 like any other child, so the layout must give the NativeAdView that id.
   */
  @NonNull
  public final NativeAdView adView1;

  @NonNull
  public final MaterialCardView adsContiner1;

  @NonNull
  public final FrameLayout flNativeAds1;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final LinearLayout ll1;

  /**
   * Private; bind reaches it only after all twelve lookups succeed, so each field is non-null.
   */
  private ShimmerAdsSmallNativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiser1, @NonNull TextView adAttribution1, @NonNull TextView adBody1,
      @NonNull AppCompatButton adCallToAction1, @NonNull TextView adHeadline1,
      @NonNull ImageView adIcon1, @NonNull RatingBar adStars1, @NonNull NativeAdView adView1,
      @NonNull MaterialCardView adsContiner1, @NonNull FrameLayout flNativeAds1,
      @NonNull LinearLayout l2, @NonNull LinearLayout ll1) {
    this.rootView = rootView;
    this.adAdvertiser1 = adAdvertiser1;
    this.adAttribution1 = adAttribution1;
    this.adBody1 = adBody1;
    this.adCallToAction1 = adCallToAction1;
    this.adHeadline1 = adHeadline1;
    this.adIcon1 = adIcon1;
    this.adStars1 = adStars1;
    this.adView1 = adView1;
    this.adsContiner1 = adsContiner1;
    this.flNativeAds1 = flNativeAds1;
    this.l2 = l2;
    this.ll1 = ll1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerAdsSmallNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerAdsSmallNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root, not parent, reaches bind; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.shimmer_ads_small_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerAdsSmallNativeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent: with both ad_body1 and
      // ad_icon1 missing, the error names ad_body1 because it is checked first.
      id = R.id.ad_advertiser1;
      TextView adAdvertiser1 = (TextView) rootView.findViewById(id);
      if (adAdvertiser1 == null) {
        break missingId;
      }

      id = R.id.ad_attribution1;
      TextView adAttribution1 = (TextView) rootView.findViewById(id);
      if (adAttribution1 == null) {
        break missingId;
      }

      id = R.id.ad_body1;
      TextView adBody1 = (TextView) rootView.findViewById(id);
      if (adBody1 == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action1;
      // If the view with this id is not an AppCompatButton, the cast throws ClassCastException
      // instead of the missing-view error.
      AppCompatButton adCallToAction1 = (AppCompatButton) rootView.findViewById(id);
      if (adCallToAction1 == null) {
        break missingId;
      }

      id = R.id.ad_headline1;
      TextView adHeadline1 = (TextView) rootView.findViewById(id);
      if (adHeadline1 == null) {
        break missingId;
      }

      id = R.id.ad_icon1;
      ImageView adIcon1 = (ImageView) rootView.findViewById(id);
      if (adIcon1 == null) {
        break missingId;
      }

      id = R.id.ad_stars1;
      RatingBar adStars1 = (RatingBar) rootView.findViewById(id);
      if (adStars1 == null) {
        break missingId;
      }

      id = R.id.ad_view1;
      // findViewById searches the whole tree under rootView, so this view and the ones after it
      // are found wherever they sit.
      NativeAdView adView1 = (NativeAdView) rootView.findViewById(id);
      if (adView1 == null) {
        break missingId;
      }

      id = R.id.adsContiner1;
      MaterialCardView adsContiner1 = (MaterialCardView) rootView.findViewById(id);
      if (adsContiner1 == null) {
        break missingId;
      }

      id = R.id.flNativeAds1;
      FrameLayout flNativeAds1 = (FrameLayout) rootView.findViewById(id);
      if (flNativeAds1 == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayout l2 = (LinearLayout) rootView.findViewById(id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = (LinearLayout) rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a root of another type passes every
      // check and then throws ClassCastException.
      return new ShimmerAdsSmallNativeBinding((ConstraintLayout) rootView, adAdvertiser1,
          adAttribution1, adBody1, adCallToAction1, adHeadline1, adIcon1, adStars1, adView1, adsContiner1,
          flNativeAds1, l2, ll1);
    }
    // id still holds the id whose lookup returned null; getResourceName gives its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
