/*
 * Feeds a RecyclerView with app rows, each showing an icon, a name and a checkbox that is ticked
 * when the app's package is among the locked apps from the database helper, with ad rows mixed in.
 * The constructor reads the locked list and hands the app list to the ads helper. It keeps the
 * list the helper returns, which has ad slots placed in it, and the helper keeps one ad flag per
 * position. getItemViewType reads those flags, and view creation and binding branch on the result.
 * Checkbox changes reach the listener with the row's index counted without ad slots.
 */
package com.belravel.dynamicisland.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belravel.dynamicisland.Activity.DYNAMIC_SplashActivity;
import com.belravel.dynamicisland.Interface.DYNAMIC_OnRvItemCheckListener;
import com.belravel.dynamicisland.Model.DYNAMIC_App;
import com.belravel.dynamicisland.R;
import com.belravel.dynamicisland.Utils.DYNAMIC_DbHelper;
import com.belravel.dynamicisland.Utils.DYNAMIC_HelperResizer;
import com.belravel.dynamicisland.Utils.DYNAMIC_NativeAdsUtils;
import com.belravel.dynamicisland.databinding.AdsBannerBinding;
import com.belravel.dynamicisland.databinding.AdsSmallNativeBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class DYNAMIC_AppAdapter extends RecyclerView.Adapter {

    Context context;
    ArrayList<DYNAMIC_App> dynamicApps;
    /**
     * Package names stored as locked by the database helper. They are read once here and again on
     * every content bind, so the checkboxes follow the stored state.
     */
    ArrayList<String> lockedApps;
    DYNAMIC_DbHelper dbHelper;
    DYNAMIC_OnRvItemCheckListener listener;

    DYNAMIC_NativeAdsUtils dynamicNativeAdsUtils;
    /**
     * Ad unit IDs read from the splash activity's static fields when the adapter is built. The
     * constructor may replace both.
     */
    String adIDNative = DYNAMIC_SplashActivity.innerAdapter_adpter_native;
    String adIDBanner = DYNAMIC_SplashActivity.innerAdapter_adapter_banner;


    public DYNAMIC_AppAdapter(Context context, ArrayList<DYNAMIC_App> dynamicApps, DYNAMIC_OnRvItemCheckListener listener) {
        this.context = context;
        this.dynamicApps = dynamicApps;
        this.listener = listener;
        dbHelper = new DYNAMIC_DbHelper(context);

        try {
            lockedApps = dbHelper.getLockedApps();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With fewer apps than the ad spacing held by the splash activity, both ad IDs become "11"
        // before the ads helper is built. For example, 3 apps with a spacing of 5 take this
        // branch.
        if (dynamicApps.size()<DYNAMIC_SplashActivity.adsAfterPosition){
            adIDNative = "11";
            adIDBanner = "11";
        }

        dynamicNativeAdsUtils = new DYNAMIC_NativeAdsUtils(context, DYNAMIC_SplashActivity.adsAfterPosition, DYNAMIC_SplashActivity.adType, DYNAMIC_AppAdapter.this, adIDNative, adIDBanner);
        // From here on, dynamicApps is the list the helper returns, with ad slots placed in it.
        // Every adapter position, getItemCount and the content lookups in onBindViewHolder index
        // this list, not the one passed in.
        this.dynamicApps = dynamicNativeAdsUtils.setAdSpacingInList(dynamicApps);


    }

    @Override
    public int getItemViewType(int position) {
        // displayAddList holds one flag per adapter position, and true marks an ad slot. An empty
        // list means no ads were placed, so every row is content.
        if (dynamicNativeAdsUtils != null && dynamicNativeAdsUtils.displayAddList.size()!=0) {
            if (dynamicNativeAdsUtils.displayAddList.get(position))
                return DYNAMIC_NativeAdsUtils.AD_TYPE;
            else
                return DYNAMIC_NativeAdsUtils.CONTENT_TYPE;
        } else {
            return DYNAMIC_NativeAdsUtils.CONTENT_TYPE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Content rows inflate the app row layout. Ad rows get a small native holder when the
        // helper's static typesOfAds is 1 and a banner holder otherwise; both holders are inner
        // classes of the helper instance.
        if (viewType == DYNAMIC_NativeAdsUtils.CONTENT_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_list_item, parent, false);
            return new ViewHolder(view, listener);
        } else {
            if (DYNAMIC_NativeAdsUtils.typesOfAds == 1) {
                return dynamicNativeAdsUtils.new MyHolderSmallNative(AdsSmallNativeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            } else {
                return dynamicNativeAdsUtils.new MyHolderBanner(AdsBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == DYNAMIC_NativeAdsUtils.CONTENT_TYPE) {
            String appName = dynamicApps.get(position).getAppName();
            ((ViewHolder) holder).tvAppName.setText(appName);

            // Re-reading the locked list for each row keeps the checkbox in line with database
            // changes made since the last bind.
            lockedApps = dbHelper.getLockedApps();

            String packageName = dynamicApps.get(position).getPackageName();
            // The change listener stays attached while binding. So setChecked calls
            // onCheckedChanged, and through it the listener, whenever the recycled box's state
            // differs from the stored one.
            if (lockedApps.contains(packageName)) {
                ((ViewHolder) holder).cbSelectApps.setChecked(true);
            } else {
                ((ViewHolder) holder).cbSelectApps.setChecked(false);
            }

            Glide.with(context).load(dynamicApps.get(position).getIcon()).into(((ViewHolder) holder).ivIcon);
        } else {
            // Only small native ad rows are filled here; banner holders are left as they were
            // created.
            if (DYNAMIC_NativeAdsUtils.typesOfAds == 1) {
                // With loaded ads available, the placeholder shimmer stops and a randomly chosen
                // ad fills the row. Otherwise the shimmer runs and the ad content stays INVISIBLE,
                // which keeps its space in the layout.
                if (dynamicNativeAdsUtils.loadRequiredAds.size() > 0) {

                    DYNAMIC_NativeAdsUtils.MyHolderSmallNative mhsn = (DYNAMIC_NativeAdsUtils.MyHolderSmallNative) holder;
                    mhsn.adsSmallNativeBinding.shimmerEffect.stopShimmer();
                    mhsn.adsSmallNativeBinding.shimmerEffect.setVisibility(View.GONE);
                    mhsn.adsSmallNativeBinding.ll.setVisibility(View.VISIBLE);
                    // Pick one of the loaded ads at random
                    int tempNumber = new Random().nextInt(dynamicNativeAdsUtils.loadRequiredAds.size());

                    dynamicNativeAdsUtils.initNativeAdvanceAds(dynamicNativeAdsUtils.loadRequiredAds.get(tempNumber), mhsn.adsSmallNativeBinding);

                } else {

                    DYNAMIC_NativeAdsUtils.MyHolderSmallNative  mhsn = (DYNAMIC_NativeAdsUtils.MyHolderSmallNative) holder;
                    mhsn.adsSmallNativeBinding.shimmerEffect.startShimmer();
                    mhsn.adsSmallNativeBinding.shimmerEffect.setVisibility(View.VISIBLE);
                    mhsn.adsSmallNativeBinding.ll.setVisibility(View.INVISIBLE);
                }

            }

        }
    }

    @Override
    public int getItemCount() {
        // Counts the list with ad slots, which matches the positions getItemViewType indexes.
        return dynamicApps.size();
    }

    /**
     * Row holder for one app. A change to the checkbox reports the app's index in the list without
     * ad slots to the listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        DYNAMIC_OnRvItemCheckListener listener;
        ConstraintLayout subContainer;
        TextView tvAppName;
        ImageView ivIcon;
        CheckBox cbSelectApps;

        public ViewHolder(@NonNull View itemView, DYNAMIC_OnRvItemCheckListener listener) {
            super(itemView);

            tvAppName = itemView.findViewById(R.id.tv_ali_app_name);
            ivIcon = itemView.findViewById(R.id.iv_ali_app_icon);
            cbSelectApps = itemView.findViewById(R.id.cb_select_app);
            subContainer = itemView.findViewById(R.id.subContainer);
            // The resizer reads the screen size from the adapter's context first, then sets the
            // row, container and icon sizes from the numbers passed to setSize.
            DYNAMIC_HelperResizer.getheightandwidth(context);
            DYNAMIC_HelperResizer.setSize(subContainer, 1030, 150);
            DYNAMIC_HelperResizer.setSize(itemView, 1030, 150);
            DYNAMIC_HelperResizer.setSize(ivIcon, 100, 100);


            this.listener = listener;
            cbSelectApps.setOnCheckedChangeListener(this);

        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // getAdapterPosition returns NO_POSITION (-1) while a layout update is pending, and
            // the listener receives that value unchanged. The ad slots above the row are not
            // counted, since the listener's list holds only the apps.
            int pos = getAdapterPosition();
            // Example: with flags [false, false, true, false], position 3 finds one ad flag among
            // positions 0 to 2 and reports 2. Position 0 skips the adjustment because no slot can
            // come before it.
            if (pos > 0 && dynamicNativeAdsUtils.displayAddList.size() > 0) {
                pos -= Collections.frequency(dynamicNativeAdsUtils.displayAddList.subList(0, pos), true);
            }
            if (isChecked) {
                listener.onItemCheck(pos);
            } else {
                listener.onItemUnchecked(pos);
            }
        }
    }
}
