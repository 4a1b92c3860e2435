/*
 * Gives typed access to the views of the activity_about layout. inflate creates the view tree and
 * hands it to bind, which finds every required child by id and builds the binding through the
 * private constructor. The lookup stops at the first missing id and throws a NullPointerException
 * carrying that id's resource name. The included top bar, notch and shimmer layouts are wrapped in
 * their own binding classes, and the root view must be a ConstraintLayout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belravel.dynamicisland.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to this
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView about;

  @NonNull
  public final LinearLayout aboutBg;

  @NonNull
  public final RelativeLayout aboutLayout;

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

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RatingBar adStars;

  /**
   * The ad_* fields are looked up from the root like any other view, so nothing in this class
   * links them to adView. Registering them on it is up to the caller.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final FrameLayout flNativeAds;

  @NonNull
  public final ImageView ivDevider1;

  @NonNull
  public final ImageView ivDevider2;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView ivRate;

  @NonNull
  public final ImageView ivRound;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout ll;

  /**
   * Fields for included layouts hold that layout's binding rather than a plain view, giving access
   * to the children of the include.
   */
  @NonNull
  public final LayoutTopbarBinding maTopBar;

  @NonNull
  public final NotchLayoutBinding notch;

  @NonNull
  public final LinearLayout notchLay;

  /**
   * shimmerEffect is the ShimmerFrameLayout itself, while shimmerNative is the binding over the
   * include whose id is shimmer_native.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerEffect;

  @NonNull
  public final ShimmerNativeBinding shimmerNative;

  @NonNull
  public final LinearLayout tbMaTopBar;

  /**
   * Private: only bind creates instances, and only after every view has been found, so no field is
   * null.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView about,
      @NonNull LinearLayout aboutBg, @NonNull RelativeLayout aboutLayout,
      @NonNull TextView adAdvertiser, @NonNull TextView adAttribution, @NonNull TextView adBody,
      @NonNull Button adCallToAction, @NonNull TextView adHeadline, @NonNull ImageView adIcon,
      @NonNull MediaView adMedia, @NonNull RatingBar adStars, @NonNull NativeAdView adView,
      @NonNull FrameLayout flNativeAds, @NonNull ImageView ivDevider1,
      @NonNull ImageView ivDevider2, @NonNull ImageView ivPrivacy, @NonNull ImageView ivRate,
      @NonNull ImageView ivRound, @NonNull ImageView ivShare, @NonNull LinearLayout ll,
      @NonNull LayoutTopbarBinding maTopBar, @NonNull NotchLayoutBinding notch,
      @NonNull LinearLayout notchLay, @NonNull ShimmerFrameLayout shimmerEffect,
      @NonNull ShimmerNativeBinding shimmerNative, @NonNull LinearLayout tbMaTopBar) {
    this.rootView = rootView;
    this.about = about;
    this.aboutBg = aboutBg;
    this.aboutLayout = aboutLayout;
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
    this.ivDevider1 = ivDevider1;
    this.ivDevider2 = ivDevider2;
    this.ivPrivacy = ivPrivacy;
    this.ivRate = ivRate;
    this.ivRound = ivRound;
    this.ivShare = ivShare;
    this.ll = ll;
    this.maTopBar = maTopBar;
    this.notch = notch;
    this.notchLay = notchLay;
    this.shimmerEffect = shimmerEffect;
    this.shimmerNative = shimmerNative;
    this.tbMaTopBar = tbMaTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout parameters on the root of the XML have no parent to
   * resolve against.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root afterwards. The parent still
    // supplies layout parameters, but bind receives the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed.
    int id;
    // Labeled block: any missing view breaks out to the throw below. Lookups run in this fixed
    // order, so the first missing view is the one reported.
    missingId: {
      id = R.id.about;
      ImageView about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.about_bg;
      LinearLayout aboutBg = rootView.findViewById(id);
      if (aboutBg == null) {
        break missingId;
      }

      id = R.id.about_layout;
      RelativeLayout aboutLayout = rootView.findViewById(id);
      if (aboutLayout == null) {
        break missingId;
      }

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

      id = R.id.ad_body;
      TextView adBody = rootView.findViewById(id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = rootView.findViewById(id);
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

      id = R.id.ad_media;
      MediaView adMedia = rootView.findViewById(id);
      if (adMedia == null) {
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

      id = R.id.flNativeAds;
      FrameLayout flNativeAds = rootView.findViewById(id);
      if (flNativeAds == null) {
        break missingId;
      }

      id = R.id.iv_devider1;
      ImageView ivDevider1 = rootView.findViewById(id);
      if (ivDevider1 == null) {
        break missingId;
      }

      id = R.id.iv_devider2;
      ImageView ivDevider2 = rootView.findViewById(id);
      if (ivDevider2 == null) {
        break missingId;
      }

      id = R.id.iv_privacy;
      ImageView ivPrivacy = rootView.findViewById(id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.iv_rate;
      ImageView ivRate = rootView.findViewById(id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.iv_round;
      ImageView ivRound = rootView.findViewById(id);
      if (ivRound == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      // For an include, the view found is the root of the included layout, and that layout's bind
      // then wraps it.
      id = R.id.ma_top_bar;
      View maTopBar = rootView.findViewById(id);
      if (maTopBar == null) {
        break missingId;
      }
      LayoutTopbarBinding binding_maTopBar = LayoutTopbarBinding.bind(maTopBar);

      id = R.id.notch;
      View notch = rootView.findViewById(id);
      if (notch == null) {
        break missingId;
      }
      NotchLayoutBinding binding_notch = NotchLayoutBinding.bind(notch);

      id = R.id.notch_lay;
      LinearLayout notchLay = rootView.findViewById(id);
      if (notchLay == null) {
        break missingId;
      }

      id = R.id.shimmerEffect;
      ShimmerFrameLayout shimmerEffect = rootView.findViewById(id);
      if (shimmerEffect == null) {
        break missingId;
      }

      id = R.id.shimmer_native;
      View shimmerNative = rootView.findViewById(id);
      if (shimmerNative == null) {
        break missingId;
      }
      ShimmerNativeBinding binding_shimmerNative = ShimmerNativeBinding.bind(shimmerNative);

      id = R.id.tb_ma_top_bar;
      LinearLayout tbMaTopBar = rootView.findViewById(id);
      if (tbMaTopBar == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown.
      return new ActivityAboutBinding((ConstraintLayout) rootView, about, aboutBg, aboutLayout,
          adAdvertiser, adAttribution, adBody, adCallToAction, adHeadline, adIcon, adMedia, adStars,
          adView, flNativeAds, ivDevider1, ivDevider2, ivPrivacy, ivRate, ivRound, ivShare, ll,
          binding_maTopBar, binding_notch, notchLay, shimmerEffect, binding_shimmerNative,
          tbMaTopBar);
    }
    // Turns the numeric id into its resource name, in the form package:id/name, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
