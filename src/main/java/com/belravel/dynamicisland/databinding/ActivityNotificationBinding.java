/*
 * Turns the activity_notification layout into one object holding typed references to its views,
 * including the parts of a Google Mobile Ads native ad view and a Shimmer loading placeholder.
 * Both inflate overloads inflate the layout and pass the root to bind. bind looks up each required
 * id in a fixed order and throws a NullPointerException naming the first id it cannot find. Two
 * ids, ma_top_bar and shimmer_native, are fetched as plain views and wrapped in their own bindings
 * before the private constructor stores everything in final fields. getRoot returns the root as a
 * ConstraintLayout.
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
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Instances only come from bind, directly or through inflate, because the constructor is private;
 * every field is set once there and never reassigned.
 */
public final class ActivityNotificationBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout.
   */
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

  @NonNull
  public final RatingBar adStars;

  /**
   * The NativeAdView container from the Mobile Ads library. The ad_* text, icon, button and rating
   * views are separate fields. bind looks each of them up from the root, so it does not check that
   * they sit inside this container.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final ConstraintLayout blockBg;

  @NonNull
  public final ConstraintLayout deleteBg;

  @NonNull
  public final FrameLayout flNativeAds;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivNextBlock;

  @NonNull
  public final ImageView ivNextDelete;

  @NonNull
  public final ImageView ivRound;

  @NonNull
  public final ImageView ivSwitchOnOff;

  @NonNull
  public final ImageView ivTrunon;

  @NonNull
  public final LinearLayout llNative;

  /**
   * Holds the ma_top_bar view wrapped in LayoutTopbarBinding, the same kind of nested binding
   * ActivityMainBinding keeps for its top bar.
   */
  @NonNull
  public final LayoutTopbarBinding maTopBar;

  @NonNull
  public final TextView noneDelete;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final RelativeLayout notificationLayout;

  @NonNull
  public final TextView notificationTx;

  /**
   * A ShimmerFrameLayout from the Facebook Shimmer library, found by the id shimmerEffect; it is a
   * different view from shimmerNative below.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerEffect;

  /**
   * Not a raw view: the shimmer_native view wrapped in ShimmerAdsSmallNativeBinding, whose own
   * views are reached through this field.
   */
  @NonNull
  public final ShimmerAdsSmallNativeBinding shimmerNative;

  @NonNull
  public final LinearLayout tbMaTopBar;

  @NonNull
  public final ConstraintLayout trunonBg;

  @NonNull
  public final TextView tvBlock;

  /**
   * Receives each view after bind has checked it for null; the two nested bindings arrive already
   * built.
   */
  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull TextView adAttribution, @NonNull TextView adBody,
      @NonNull Button adCallToAction, @NonNull TextView adHeadline, @NonNull ImageView adIcon,
      @NonNull RatingBar adStars, @NonNull NativeAdView adView,
      @NonNull ConstraintLayout blockBg, @NonNull ConstraintLayout deleteBg,
      @NonNull FrameLayout flNativeAds, @NonNull ImageView ivDelete, @NonNull ImageView ivNextBlock,
      @NonNull ImageView ivNextDelete, @NonNull ImageView ivRound,
      @NonNull ImageView ivSwitchOnOff, @NonNull ImageView ivTrunon,
      @NonNull LinearLayout llNative, @NonNull LayoutTopbarBinding maTopBar,
      @NonNull TextView noneDelete, @NonNull ImageView notification,
      @NonNull RelativeLayout notificationLayout, @NonNull TextView notificationTx,
      @NonNull ShimmerFrameLayout shimmerEffect,
      @NonNull ShimmerAdsSmallNativeBinding shimmerNative, @NonNull LinearLayout tbMaTopBar,
      @NonNull ConstraintLayout trunonBg, @NonNull TextView tvBlock) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adStars = adStars;
    this.adView = adView;
    this.blockBg = blockBg;
    this.deleteBg = deleteBg;
    this.flNativeAds = flNativeAds;
    this.ivDelete = ivDelete;
    this.ivNextBlock = ivNextBlock;
    this.ivNextDelete = ivNextDelete;
    this.ivRound = ivRound;
    this.ivSwitchOnOff = ivSwitchOnOff;
    this.ivTrunon = ivTrunon;
    this.llNative = llNative;
    this.maTopBar = maTopBar;
    this.noneDelete = noneDelete;
    this.notification = notification;
    this.notificationLayout = notificationLayout;
    this.notificationTx = notificationTx;
    this.shimmerEffect = shimmerEffect;
    this.shimmerNative = shimmerNative;
    this.tbMaTopBar = tbMaTopBar;
    this.trunonBg = trunonBg;
    this.tvBlock = tvBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root unattached and gives it no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that inflate returns the new root, not the parent; a
    // parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    // Attaching is done here by hand; passing true with a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of an activity_notification layout. The lookups run
   * from ad_advertiser to tv_block. For example, if ad_advertiser through ad_view are all found
   * but block_bg is missing, the message names block_bg and no later id is tried.
   */
  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ad_advertiser;
      // findViewById returns null when neither rootView nor any descendant has the id. A match of
      // the wrong class throws ClassCastException at this assignment rather than taking the
      // missing-id path.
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

      id = R.id.block_bg;
      ConstraintLayout blockBg = rootView.findViewById(id);
      if (blockBg == null) {
        break missingId;
      }

      id = R.id.delete_bg;
      ConstraintLayout deleteBg = rootView.findViewById(id);
      if (deleteBg == null) {
        break missingId;
      }

      id = R.id.flNativeAds;
      FrameLayout flNativeAds = rootView.findViewById(id);
      if (flNativeAds == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_next_block;
      ImageView ivNextBlock = rootView.findViewById(id);
      if (ivNextBlock == null) {
        break missingId;
      }

      id = R.id.iv_next_delete;
      ImageView ivNextDelete = rootView.findViewById(id);
      if (ivNextDelete == null) {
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

      id = R.id.iv_trunon;
      ImageView ivTrunon = rootView.findViewById(id);
      if (ivTrunon == null) {
        break missingId;
      }

      id = R.id.llNative;
      LinearLayout llNative = rootView.findViewById(id);
      if (llNative == null) {
        break missingId;
      }

      id = R.id.ma_top_bar;
      // Fetched as a plain View; only the LayoutTopbarBinding built from it on the next line is
      // kept.
      View maTopBar = rootView.findViewById(id);
      if (maTopBar == null) {
        break missingId;
      }
      LayoutTopbarBinding binding_maTopBar = LayoutTopbarBinding.bind(maTopBar);

      id = R.id.none_delete;
      TextView noneDelete = rootView.findViewById(id);
      if (noneDelete == null) {
        break missingId;
      }

      id = R.id.notification;
      ImageView notification = rootView.findViewById(id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      RelativeLayout notificationLayout = rootView.findViewById(id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.notification_tx;
      TextView notificationTx = rootView.findViewById(id);
      if (notificationTx == null) {
        break missingId;
      }

      id = R.id.shimmerEffect;
      ShimmerFrameLayout shimmerEffect = rootView.findViewById(id);
      if (shimmerEffect == null) {
        break missingId;
      }

      id = R.id.shimmer_native;
      // Same pattern as the top bar: this view must be found before its binding is built, so a
      // missing shimmer_native is reported by this check with its own id.
      View shimmerNative = rootView.findViewById(id);
      if (shimmerNative == null) {
        break missingId;
      }
      ShimmerAdsSmallNativeBinding binding_shimmerNative = ShimmerAdsSmallNativeBinding.bind(shimmerNative);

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

      id = R.id.tv_block;
      TextView tvBlock = rootView.findViewById(id);
      if (tvBlock == null) {
        break missingId;
      }

      // Reached only after all 28 lookups succeed; the cast requires rootView itself to be a
      // ConstraintLayout.
      return new ActivityNotificationBinding((ConstraintLayout) rootView, adAdvertiser,
          adAttribution, adBody, adCallToAction, adHeadline, adIcon, adStars, adView, blockBg,
          deleteBg, flNativeAds, ivDelete, ivNextBlock, ivNextDelete, ivRound, ivSwitchOnOff,
          ivTrunon, llNative, binding_maTopBar, noneDelete, notification, notificationLayout,
          notificationTx, shimmerEffect, binding_shimmerNative, tbMaTopBar, trunonBg, tvBlock);
    }
    // Only reachable through a break, so id is the id that was not found; getResourceName turns
    // the integer into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException even though nothing was dereferenced, so a
    // caller that handles a layout without a required view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
