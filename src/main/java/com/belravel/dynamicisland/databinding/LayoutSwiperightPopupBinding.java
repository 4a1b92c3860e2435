/*
 * Holds typed references to the views of the layout_swiperight_popup layout, so callers reach them
 * through final fields instead of their own findViewById calls. Both inflate overloads inflate
 * that layout and pass the new root to bind. bind looks up each child id in a fixed order, casts
 * it, and builds the binding only when every lookup succeeds; the first miss ends the search and
 * throws with that id's resource name. The root ConstraintLayout is stored twice, as rootView for
 * getRoot and as the public dialogBg field, and no field changes after construction.
 */
package com.belravel.dynamicisland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belravel.dynamicisland.R;

/**
 * Implements ViewBinding so code written against that interface can get the root through getRoot
 * without knowing this class.
 */
public final class LayoutSwiperightPopupBinding implements ViewBinding {
  /**
   * The inflated layout's top view and the same object as dialogBg, since bind casts rootView
   * itself for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind takes the root view itself, so this is the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout dialogBg;

  /**
   * Each RadioButton field is set from a findViewById result that bind has already checked, so
   * none is null once a binding exists.
   */
  @NonNull
  public final RadioButton ivBack;

  @NonNull
  public final RadioButton ivCamera;

  @NonNull
  public final RadioButton ivCleanDynamic;

  /**
   * ivClose and ivOk are ImageViews, not RadioButtons; bind casts to these exact types, so a view
   * of another class under the same id throws ClassCastException.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioButton ivHome;

  @NonNull
  public final RadioButton ivLockSc;

  @NonNull
  public final RadioButton ivNone;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final RadioButton ivRecent;

  @NonNull
  public final RadioButton ivScShot;

  @NonNull
  public final RadioButton ivVolumeDown;

  @NonNull
  public final RadioButton ivVolumeUp;

  /**
   * Text views are required too: a missing one aborts bind just like a missing button.
   */
  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCleanDynamic;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvLeftGesture;

  @NonNull
  public final TextView tvLockSc;

  @NonNull
  public final TextView tvRecent;

  @NonNull
  public final TextView tvRightGesture;

  @NonNull
  public final TextView tvScShot;

  @NonNull
  public final TextView tvVolumeDown;

  @NonNull
  public final TextView tvVolumeUp;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has returned a
   * non-null view.
   */
  private LayoutSwiperightPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogBg, @NonNull RadioButton ivBack, @NonNull RadioButton ivCamera,
      @NonNull RadioButton ivCleanDynamic, @NonNull ImageView ivClose, @NonNull RadioButton ivHome,
      @NonNull RadioButton ivLockSc, @NonNull RadioButton ivNone, @NonNull ImageView ivOk,
      @NonNull RadioButton ivRecent, @NonNull RadioButton ivScShot,
      @NonNull RadioButton ivVolumeDown, @NonNull RadioButton ivVolumeUp,
      @NonNull TextView tvCamera, @NonNull TextView tvCleanDynamic, @NonNull TextView tvHeader,
      @NonNull TextView tvHome, @NonNull TextView tvLeftGesture, @NonNull TextView tvLockSc,
      @NonNull TextView tvRecent, @NonNull TextView tvRightGesture, @NonNull TextView tvScShot,
      @NonNull TextView tvVolumeDown, @NonNull TextView tvVolumeUp) {
    this.rootView = rootView;
    this.dialogBg = dialogBg;
    this.ivBack = ivBack;
    this.ivCamera = ivCamera;
    this.ivCleanDynamic = ivCleanDynamic;
    this.ivClose = ivClose;
    this.ivHome = ivHome;
    this.ivLockSc = ivLockSc;
    this.ivNone = ivNone;
    this.ivOk = ivOk;
    this.ivRecent = ivRecent;
    this.ivScShot = ivScShot;
    this.ivVolumeDown = ivVolumeDown;
    this.ivVolumeUp = ivVolumeUp;
    this.tvCamera = tvCamera;
    this.tvCleanDynamic = tvCleanDynamic;
    this.tvHeader = tvHeader;
    this.tvHome = tvHome;
    this.tvLeftGesture = tvLeftGesture;
    this.tvLockSc = tvLockSc;
    this.tvRecent = tvRecent;
    this.tvRightGesture = tvRightGesture;
    this.tvScShot = tvScShot;
    this.tvVolumeDown = tvVolumeDown;
    this.tvVolumeUp = tvVolumeUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that is stored as dialogBg.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static LayoutSwiperightPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwiperightPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false: with true, LayoutInflater returns parent instead of the new root,
    // and bind would then search and cast the container.
    View root = inflater.inflate(R.layout.layout_swiperight_popup, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere; rootView must be a ConstraintLayout, or the first cast
   * throws ClassCastException before any lookup.
   */
  @NonNull
  public static LayoutSwiperightPopupBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code after it;
    // reaching the return means all views were found.
    missingId: {
      // dialogBg is the cast root, so it needs no lookup and can never trigger the missing-id
      // path.
      ConstraintLayout dialogBg = (ConstraintLayout) rootView;

      // id is written before each lookup so that after a break it still names the failed view; if
      // iv_back is found but iv_camera is not, id holds the iv_camera id when the error is built.
      id = R.id.iv_back;
      // findViewById searches rootView and all its descendants, so a matching id anywhere in the
      // tree satisfies the check.
      RadioButton ivBack = (RadioButton) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      RadioButton ivCamera = (RadioButton) rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_clean_dynamic;
      RadioButton ivCleanDynamic = (RadioButton) rootView.findViewById(id);
      if (ivCleanDynamic == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_home;
      RadioButton ivHome = (RadioButton) rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_lock_sc;
      RadioButton ivLockSc = (RadioButton) rootView.findViewById(id);
      if (ivLockSc == null) {
        break missingId;
      }

      id = R.id.iv_none;
      RadioButton ivNone = (RadioButton) rootView.findViewById(id);
      if (ivNone == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = (ImageView) rootView.findViewById(id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.iv_recent;
      RadioButton ivRecent = (RadioButton) rootView.findViewById(id);
      if (ivRecent == null) {
        break missingId;
      }

      id = R.id.iv_sc_shot;
      RadioButton ivScShot = (RadioButton) rootView.findViewById(id);
      if (ivScShot == null) {
        break missingId;
      }

      id = R.id.iv_volume_down;
      RadioButton ivVolumeDown = (RadioButton) rootView.findViewById(id);
      if (ivVolumeDown == null) {
        break missingId;
      }

      id = R.id.iv_volume_up;
      RadioButton ivVolumeUp = (RadioButton) rootView.findViewById(id);
      if (ivVolumeUp == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = (TextView) rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_clean_dynamic;
      TextView tvCleanDynamic = (TextView) rootView.findViewById(id);
      if (tvCleanDynamic == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = (TextView) rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = (TextView) rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_left_gesture;
      TextView tvLeftGesture = (TextView) rootView.findViewById(id);
      if (tvLeftGesture == null) {
        break missingId;
      }

      id = R.id.tv_lock_sc;
      TextView tvLockSc = (TextView) rootView.findViewById(id);
      if (tvLockSc == null) {
        break missingId;
      }

      id = R.id.tv_recent;
      TextView tvRecent = (TextView) rootView.findViewById(id);
      if (tvRecent == null) {
        break missingId;
      }

      id = R.id.tv_right_gesture;
      TextView tvRightGesture = (TextView) rootView.findViewById(id);
      if (tvRightGesture == null) {
        break missingId;
      }

      id = R.id.tv_sc_shot;
      TextView tvScShot = (TextView) rootView.findViewById(id);
      if (tvScShot == null) {
        break missingId;
      }

      id = R.id.tv_volume_down;
      TextView tvVolumeDown = (TextView) rootView.findViewById(id);
      if (tvVolumeDown == null) {
        break missingId;
      }

      id = R.id.tv_volume_up;
      TextView tvVolumeUp = (TextView) rootView.findViewById(id);
      if (tvVolumeUp == null) {
        break missingId;
      }

      // The root is cast again and passed as both rootView and dialogBg, making the two fields one
      // object.
      return new LayoutSwiperightPopupBinding((ConstraintLayout) rootView, dialogBg, ivBack,
          ivCamera, ivCleanDynamic, ivClose, ivHome, ivLockSc, ivNone, ivOk, ivRecent, ivScShot,
          ivVolumeDown, ivVolumeUp, tvCamera, tvCleanDynamic, tvHeader, tvHome, tvLeftGesture,
          tvLockSc, tvRecent, tvRightGesture, tvScShot, tvVolumeDown, tvVolumeUp);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
