/*
 * Gives typed access to the five views of the activity_applist layout, including the RecyclerView
 * rv_app_list. inflate creates the views and passes them to bind, which finds each one by id and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.belravel.dynamicisland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belravel.dynamicisland.R;

public final class ActivityApplistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlaBack;

  @NonNull
  public final RecyclerView rvAppList;

  @NonNull
  public final Toolbar tbAlaTopBar;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final ImageView tvSelectAll;

  /**
   * Private: reached only through bind, once all five views have been found.
   */
  private ActivityApplistBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAlaBack,
      @NonNull RecyclerView rvAppList, @NonNull Toolbar tbAlaTopBar, @NonNull TextView tvHeader,
      @NonNull ImageView tvSelectAll) {
    this.rootView = rootView;
    this.ivAlaBack = ivAlaBack;
    this.rvAppList = rvAppList;
    this.tbAlaTopBar = tbAlaTopBar;
    this.tvHeader = tvHeader;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, because the root is added to it by
   * hand after inflating with attach set to false.
   */
  @NonNull
  public static ActivityApplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_applist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplistBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the throw below names the view that failed.
    int id;
    missingId: {
      id = R.id.iv_ala_back;
      ImageView ivAlaBack = rootView.findViewById(id);
      if (ivAlaBack == null) {
        break missingId;
      }

      id = R.id.rv_app_list;
      RecyclerView rvAppList = rootView.findViewById(id);
      if (rvAppList == null) {
        break missingId;
      }

      id = R.id.tb_ala_top_bar;
      Toolbar tbAlaTopBar = rootView.findViewById(id);
      if (tbAlaTopBar == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      ImageView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // Casts the root, so the top view of the layout must be a ConstraintLayout.
      return new ActivityApplistBinding((ConstraintLayout) rootView, ivAlaBack, rvAppList,
          tbAlaTopBar, tvHeader, tvSelectAll);
    }
    // The missing id's resource name, such as package:id/name, is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
