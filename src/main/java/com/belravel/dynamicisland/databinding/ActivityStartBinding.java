/*
 * Binds the activity_start layout into one typed object: a NativeAdView together with text, image,
 * media and rating views whose ids begin with ad_, a ShimmerFrameLayout, a shimmer_native subtree
 * and the remaining screen views. inflate creates the tree, and bind resolves each id in order,
 * stopping at the first missing one with a NullPointerException. The shimmer_native view is not
 * stored as a raw view but handed to ShimmerNativeBinding.bind, and the object that call returns
 * is kept as a field instead.
 */
package com.belravel.dynamicisland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belravel.dynamicisland.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  /**
   * MediaView and NativeAdView come from the Google Mobile Ads SDK, so the layout must declare
   * those classes or subclasses for these ids or the casts in bind fail.
   */
  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final FrameLayout flNativeAds;

  @NonNull
  public final ImageView getStartBtn;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ImageView mainLogo;

  @NonNull
  public final ShimmerFrameLayout shimmerEffect;

  /**
   * Unlike the other fields, this holds the ShimmerNativeBinding built from the view found under
   * R.id.shimmer_native, not that view itself.
   */
  @NonNull
  public final ShimmerNativeBinding shimmerNative;

  @NonNull
  public final ImageView textView1;

  /**
   * Private; reached only from bind, after every lookup has succeeded.
   */
  private ActivityStartBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adAdvertiser,
      @NonNull TextView adAttribution, @NonNull TextView adBody, @NonNull Button adCallToAction,
      @NonNull TextView adHeadline, @NonNull ImageView adIcon, @NonNull MediaView adMedia,
      @NonNull RatingBar adStars, @NonNull NativeAdView adView, @NonNull FrameLayout flNativeAds,
      @NonNull ImageView getStartBtn, @NonNull LinearLayout ll, @NonNull ImageView mainLogo,
      @NonNull ShimmerFrameLayout shimmerEffect, @NonNull ShimmerNativeBinding shimmerNative,
      @NonNull ImageView textView1) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adStars = adStars;
    this.adView = adView;
    this.flNativeAds = flNativeAds;
    this.getStartBtn = getStartBtn;
    this.ll = ll;
    this.mainLogo = mainLogo;
    this.shimmerEffect = shimmerEffect;
    this.shimmerNative = shimmerNative;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout itself; parent, when given,
    // only shapes layout params until addView below.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Kept outside the block so the message after it can name the id whose lookup broke out.
    int id;
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = (TextView) rootView.findViewById(id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_attribution;
      TextView adAttribution = (TextView) rootView.findViewById(id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = (TextView) rootView.findViewById(id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = (Button) rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = (TextView) rootView.findViewById(id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = (ImageView) rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = (MediaView) rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = (RatingBar) rootView.findViewById(id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_view;
      NativeAdView adView = (NativeAdView) rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.flNativeAds;
      FrameLayout flNativeAds = (FrameLayout) rootView.findViewById(id);
      if (flNativeAds == null) {
        break missingId;
      }

      id = R.id.get_start_btn;
      ImageView getStartBtn = (ImageView) rootView.findViewById(id);
      if (getStartBtn == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = (LinearLayout) rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.main_logo;
      ImageView mainLogo = (ImageView) rootView.findViewById(id);
      if (mainLogo == null) {
        break missingId;
      }

      id = R.id.shimmerEffect;
      ShimmerFrameLayout shimmerEffect = (ShimmerFrameLayout) rootView.findViewById(id);
      if (shimmerEffect == null) {
        break missingId;
      }

      id = R.id.shimmer_native;
      // Fetched as a plain View with no cast, because it is only passed on to
      // ShimmerNativeBinding.bind rather than stored.
      View shimmerNative = rootView.findViewById(id);
      if (shimmerNative == null) {
        break missingId;
      }
      // Runs before the textView1 lookup, so if textView1 is missing, this nested binding has
      // already been built and is dropped when the method throws; any exception thrown inside this
      // nested bind propagates out of this method unchanged.
      ShimmerNativeBinding binding_shimmerNative = ShimmerNativeBinding.bind(shimmerNative);

      id = R.id.textView1;
      ImageView textView1 = (ImageView) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of activity_start; a different root
      // type throws ClassCastException after all lookups succeed.
      return new ActivityStartBinding((ConstraintLayout) rootView, adAdvertiser, adAttribution,
          adBody, adCallToAction, adHeadline, adIcon, adMedia, adStars, adView, flNativeAds,
          getStartBtn, ll, mainLogo, shimmerEffect, binding_shimmerNative, textView1);
    }
    // Names only the first missing id among this method's own lookups, e.g.
    // "com.belravel.dynamicisland:id/ad_advertiser".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
