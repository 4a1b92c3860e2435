/*
 * Turns the activity_main layout into one object holding typed references to its views. Both
 * inflate overloads inflate the layout and hand its root to bind. bind looks up each required id
 * under that root in a fixed order and stops at the first id it cannot find, throwing a
 * NullPointerException that names it. When every lookup succeeds, bind wraps the nested top bar in
 * its own LayoutTopbarBinding and passes everything to the private constructor. All fields are
 * final, so a binding never changes after bind returns, and getRoot gives back the layout root.
 */
package com.belravel.dynamicisland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belravel.dynamicisland.R;

/**
 * Instances only come from bind, directly or through inflate, because the constructor is private.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final FrameLayout adViewContainerTop;

  @NonNull
  public final ImageView dashboard;

  @NonNull
  public final RelativeLayout dashboardLayout;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivDevider1;

  @NonNull
  public final ImageView ivDevider2;

  @NonNull
  public final ImageView ivDevider3;

  @NonNull
  public final ImageView ivDisplay;

  @NonNull
  public final ImageView ivGesture;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivRound;

  @NonNull
  public final ImageView ivRound2;

  @NonNull
  public final ImageView ivSwitchOnOff;

  @NonNull
  public final ImageView ivTrunon;

  @NonNull
  public final LinearLayout layADs;

  @NonNull
  public final LinearLayout layADsTop;

  /**
   * Not a raw view: bind wraps the ma_top_bar view in LayoutTopbarBinding, so the top bar's own
   * views are reached through this field.
   */
  @NonNull
  public final LayoutTopbarBinding maTopBar;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final LinearLayout settingBg;

  @NonNull
  public final RelativeLayout settingLayout;

  @NonNull
  public final LinearLayout tbMaTopBar;

  @NonNull
  public final ConstraintLayout trunonBg;

  /**
   * Takes every view after bind has checked it for null, in the same order as the fields, and
   * stores each one once.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull FrameLayout adViewContainerTop,
      @NonNull ImageView dashboard, @NonNull RelativeLayout dashboardLayout,
      @NonNull ImageView ivAbout, @NonNull ImageView ivDevider1, @NonNull ImageView ivDevider2,
      @NonNull ImageView ivDevider3, @NonNull ImageView ivDisplay, @NonNull ImageView ivGesture,
      @NonNull ImageView ivNotification, @NonNull ImageView ivRound, @NonNull ImageView ivRound2,
      @NonNull ImageView ivSwitchOnOff, @NonNull ImageView ivTrunon, @NonNull LinearLayout layADs,
      @NonNull LinearLayout layADsTop, @NonNull LayoutTopbarBinding maTopBar,
      @NonNull ImageView setting, @NonNull LinearLayout settingBg,
      @NonNull RelativeLayout settingLayout, @NonNull LinearLayout tbMaTopBar,
      @NonNull ConstraintLayout trunonBg) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.adViewContainerTop = adViewContainerTop;
    this.dashboard = dashboard;
    this.dashboardLayout = dashboardLayout;
    this.ivAbout = ivAbout;
    this.ivDevider1 = ivDevider1;
    this.ivDevider2 = ivDevider2;
    this.ivDevider3 = ivDevider3;
    this.ivDisplay = ivDisplay;
    this.ivGesture = ivGesture;
    this.ivNotification = ivNotification;
    this.ivRound = ivRound;
    this.ivRound2 = ivRound2;
    this.ivSwitchOnOff = ivSwitchOnOff;
    this.ivTrunon = ivTrunon;
    this.layADs = layADs;
    this.layADsTop = layADsTop;
    this.maTopBar = maTopBar;
    this.setting = setting;
    this.settingBg = settingBg;
    this.settingLayout = settingLayout;
    this.tbMaTopBar = tbMaTopBar;
    this.trunonBg = trunonBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root unattached and gives it no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, because LayoutInflater would otherwise return the
    // parent instead of the new root, and bind would then search the wrong view. A parent, when
    // given, still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent makes this addView
    // call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of an activity_main layout. For example, if the first
   * four ids are found but iv_about is missing, the error names iv_about, and later ids are never
   * tried even if they are also absent.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      // findViewById searches rootView and its descendants and returns null when nothing matches.
      // If a view with this id exists but is not a FrameLayout, this assignment throws
      // ClassCastException instead of reaching the missing-id path.
      FrameLayout adViewContainer = rootView.findViewById(id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.ad_view_container_top;
      FrameLayout adViewContainerTop = rootView.findViewById(id);
      if (adViewContainerTop == null) {
        break missingId;
      }

      id = R.id.dashboard;
      ImageView dashboard = rootView.findViewById(id);
      if (dashboard == null) {
        break missingId;
      }

      id = R.id.dashboard_layout;
      RelativeLayout dashboardLayout = rootView.findViewById(id);
      if (dashboardLayout == null) {
        break missingId;
      }

      id = R.id.iv_about;
      ImageView ivAbout = rootView.findViewById(id);
      if (ivAbout == null) {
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

      id = R.id.iv_devider3;
      ImageView ivDevider3 = rootView.findViewById(id);
      if (ivDevider3 == null) {
        break missingId;
      }

      id = R.id.iv_display;
      ImageView ivDisplay = rootView.findViewById(id);
      if (ivDisplay == null) {
        break missingId;
      }

      id = R.id.iv_gesture;
      ImageView ivGesture = rootView.findViewById(id);
      if (ivGesture == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = rootView.findViewById(id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_round;
      ImageView ivRound = rootView.findViewById(id);
      if (ivRound == null) {
        break missingId;
      }

      id = R.id.iv_round2;
      ImageView ivRound2 = rootView.findViewById(id);
      if (ivRound2 == null) {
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

      id = R.id.ma_top_bar;
      // Looked up as a plain View because only the binding built from it on the next line is
      // stored.
      View maTopBar = rootView.findViewById(id);
      if (maTopBar == null) {
        break missingId;
      }
      LayoutTopbarBinding binding_maTopBar = LayoutTopbarBinding.bind(maTopBar);

      id = R.id.setting;
      ImageView setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.setting_bg;
      LinearLayout settingBg = rootView.findViewById(id);
      if (settingBg == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      RelativeLayout settingLayout = rootView.findViewById(id);
      if (settingLayout == null) {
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

      // Reached only when all 23 lookups succeeded; the cast requires the root itself to be a
      // ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, adViewContainer,
          adViewContainerTop, dashboard, dashboardLayout, ivAbout, ivDevider1, ivDevider2, ivDevider3,
          ivDisplay, ivGesture, ivNotification, ivRound, ivRound2, ivSwitchOnOff, ivTrunon,
          layADs, layADsTop, binding_maTopBar, setting, settingBg, settingLayout, tbMaTopBar,
          trunonBg);
    }
    // Reached only through a break, so id holds the last id tried, which is the one that was not
    // found; getResourceName turns that integer into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
