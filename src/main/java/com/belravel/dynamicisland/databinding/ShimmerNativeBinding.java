/*
 * Binds the shimmer_native layout's views to final fields ending in 3: four TextViews, an
 * ImageView, a MediaView and a NativeAdView from the mobile ads library, a RatingBar, an
 * AppCompatButton and a FrameLayout. inflate creates the root without attaching it, adds it to
 * parent when asked, then hands it to bind. bind looks up each id in order and either constructs
 * the binding or throws with the first missing id's resource name.
 */
package com.belravel.dynamicisland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belravel.dynamicisland.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class ShimmerNativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAdvertiser3;

  @NonNull
  public final TextView adAttribution3;

  @NonNull
  public final TextView adBody3;

  @NonNull
  public final AppCompatButton adCallToAction3;

  @NonNull
  public final TextView adHeadline3;

  @NonNull
  public final ImageView adIcon3;

  /**
   * Unlike the small native binding, this one has a MediaView, and bind requires it like the rest.
   */
  @NonNull
  public final MediaView adMedia3;

  @NonNull
  public final RatingBar adStars3;

  @NonNull
  public final NativeAdView adView3;

  @NonNull
  public final FrameLayout flNativeAds3;

  /**
   * Private; bind calls it only after all ten lookups succeed, so no field is null.
   */
  private ShimmerNativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiser3, @NonNull TextView adAttribution3, @NonNull TextView adBody3,
      @NonNull AppCompatButton adCallToAction3, @NonNull TextView adHeadline3,
      @NonNull ImageView adIcon3, @NonNull MediaView adMedia3, @NonNull RatingBar adStars3,
      @NonNull NativeAdView adView3, @NonNull FrameLayout flNativeAds3) {
    this.rootView = rootView;
    this.adAdvertiser3 = adAdvertiser3;
    this.adAttribution3 = adAttribution3;
    this.adBody3 = adBody3;
    this.adCallToAction3 = adCallToAction3;
    this.adHeadline3 = adHeadline3;
    this.adIcon3 = adIcon3;
    this.adMedia3 = adMedia3;
    this.adStars3 = adStars3;
    this.adView3 = adView3;
    this.flNativeAds3 = flNativeAds3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params; the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root params for that container while still
    // returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.shimmer_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerNativeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each lookup writes id first, so the throw after the block reports the view that was absent.
    missingId: {
      id = R.id.ad_advertiser3;
      TextView adAdvertiser3 = (TextView) rootView.findViewById(id);
      if (adAdvertiser3 == null) {
        break missingId;
      }

      id = R.id.ad_attribution3;
      TextView adAttribution3 = (TextView) rootView.findViewById(id);
      if (adAttribution3 == null) {
        break missingId;
      }

      id = R.id.ad_body3;
      TextView adBody3 = (TextView) rootView.findViewById(id);
      if (adBody3 == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action3;
      AppCompatButton adCallToAction3 = (AppCompatButton) rootView.findViewById(id);
      if (adCallToAction3 == null) {
        break missingId;
      }

      id = R.id.ad_headline3;
      TextView adHeadline3 = (TextView) rootView.findViewById(id);
      if (adHeadline3 == null) {
        break missingId;
      }

      id = R.id.ad_icon3;
      ImageView adIcon3 = (ImageView) rootView.findViewById(id);
      if (adIcon3 == null) {
        break missingId;
      }

      // Checked after ad_icon3 and before ad_stars3; if both ad_media3 and ad_stars3 are missing,
      // the error names ad_media3.
      id = R.id.ad_media3;
      MediaView adMedia3 = (MediaView) rootView.findViewById(id);
      if (adMedia3 == null) {
        break missingId;
      }

      id = R.id.ad_stars3;
      RatingBar adStars3 = (RatingBar) rootView.findViewById(id);
      if (adStars3 == null) {
        break missingId;
      }

      id = R.id.ad_view3;
      NativeAdView adView3 = (NativeAdView) rootView.findViewById(id);
      if (adView3 == null) {
        break missingId;
      }

      id = R.id.flNativeAds3;
      FrameLayout flNativeAds3 = (FrameLayout) rootView.findViewById(id);
      if (flNativeAds3 == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup, so a root that is not a
      // ConstraintLayout passes all lookups and then fails with ClassCastException.
      return new ShimmerNativeBinding((ConstraintLayout) rootView, adAdvertiser3, adAttribution3,
          adBody3, adCallToAction3, adHeadline3, adIcon3, adMedia3, adStars3, adView3, flNativeAds3);
    }
    // getResourceName maps the id to its full package:type/entry name, which the message below
    // appends after its fixed text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
