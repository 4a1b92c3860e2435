/*
 * Prepares Google Mobile Ads content for a RecyclerView. It puts empty placeholder slots into an
 * item list and records which positions are slots in displayAddList. It also preloads native ads
 * into loadRequiredAds and notifies the adapter once enough have arrived. Banner holders load an
 * anchored adaptive banner when they are built, and native holders are filled through
 * initNativeAdvanceAds. The constructor sets the static typesOfAds shared by all instances: type 1
 * starts native loading and type 2 lets MyHolderBanner load banners. An ad unit id of "11" turns
 * that kind of ad off, and with no network connection loading and spacing are skipped.
 */
package com.belravel.dynamicisland.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.belravel.dynamicisland.Activity.DYNAMIC_SplashActivity;
import com.belravel.dynamicisland.R;
import com.belravel.dynamicisland.databinding.AdsBannerBinding;
import com.belravel.dynamicisland.databinding.AdsSmallNativeBinding;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

public class DYNAMIC_NativeAdsUtils {

    /**
     * Static, so every constructor call overwrites it for all instances. MyHolderBanner reads it
     * when a holder is built, so the most recently constructed instance decides whether banners
     * load.
     */
    public static int typesOfAds;
    public static final int AD_TYPE = 0;
    public static final int CONTENT_TYPE = 1;

    Context context;

    RecyclerView.Adapter adapterFolderData;

    /**
     * Number of content items placed between two placeholder slots in setAdSpacingInList.
     */
    public int adsAfterPosition;
    private FrameLayout adContainerView;
    /**
     * Native ads gathered by loadAds in arrival order; this class only ever appends to it.
     */
    public List<NativeAd> loadRequiredAds = new ArrayList();

    /**
     * One flag per element of the list returned by setAdSpacingInList, true at placeholder
     * positions. It is rebuilt on each call and left empty when dataList is returned unchanged.
     */
    public ArrayList<Boolean> displayAddList = new ArrayList<>();
    ArrayList<Object> addAdsInDataList;
    String TAG = "NativeAdsUtils";
    private AdLoader adLoader;
    /**
     * Copied from DYNAMIC_SplashActivity once, when this class is initialised, so later changes to
     * that field do not reach this one.
     */
    public static int numberOfAds = DYNAMIC_SplashActivity.numberofADRepetation;
    String adsNative;
    String adsBanner;

    /**
     * Only typesOfAds 1 starts native preloading here, and only when adsNative is not "11". The
     * adapter is kept so that loadAds can refresh it once enough ads are held.
     */
    public DYNAMIC_NativeAdsUtils(Context context, int adsAfterPosition, int typesOfAds, RecyclerView.Adapter adapterFolderData, String adsNative, String adsBanner) {
        this.typesOfAds = typesOfAds;
        this.adsAfterPosition = adsAfterPosition;
        this.context = context;
        this.adapterFolderData = adapterFolderData;
        this.adsNative = adsNative;
        this.adsBanner = adsBanner;

        Log.d(TAG, "NativeAdsUtils: " + typesOfAds + " " + adsNative);

        if (this.typesOfAds == 1) {
            if (!adsNative.equals("11")) {
                loadAds();
            }
        }
    }


    /**
     * Reports whether an active network exists and is connected; a null from getActiveNetworkInfo
     * means no active network and reads as offline.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Returns dataList itself when offline or when both ids are "11", and displayAddList is left
     * empty in that case, so no position reads as an ad slot. Otherwise it returns a new list
     * holding "" placeholders. Those placeholders are Strings inside an ArrayList<T>, so callers
     * must check displayAddList before casting an element. For example, adsAfterPosition 3 with
     * items A to G gives A B C "" D E F "" G.
     */
    public <T> ArrayList<T> setAdSpacingInList(ArrayList<T> dataList) {
        Log.d(TAG, "setAdSpacingInList: " + adsNative.equals("11") + isNetworkAvailable());
        // Cleared first so that flags from an earlier call never mix with the positions of this
        // call's list.
        displayAddList.clear();

        if (!isNetworkAvailable()) {
            return dataList;
        }

        if (adsNative.equals("11") && adsBanner.equals("11")) {
            return dataList;
        } else {
            // A fresh list on each call, so this method only reads the caller's dataList.
            addAdsInDataList = new ArrayList();

            // With ads enabled, a null or empty dataList yields an empty list rather than null,
            // and displayAddList stays empty.
            if (dataList != null && dataList.size() > 0) {
                // Insert an empty ad placeholder after every adsAfterPosition items
                int counter = 0;
                for (int i = 0; i < dataList.size(); i++) {
                    // The slot is added before the item that reaches the count, so no slot follows
                    // the last item: six items with spacing 3 give A B C "" D E F. With
                    // adsAfterPosition 0, counter is 0 only at the first item, which gives one
                    // leading slot and none after it.
                    if (counter == adsAfterPosition) {
                        addAdsInDataList.add("");
                        displayAddList.add(true);
                        counter = 0;
                    }
                    addAdsInDataList.add(dataList.get(i));
                    displayAddList.add(false);
                    counter++;
                }
            }
        }
        return (ArrayList<T>) addAdsInDataList;
    }

    /**
     * Requests one native ad per call and chains further calls from the callbacks. A failed load
     * starts another load after 30 s, and the chain ends once more than numberOfAds ads are held
     * or when isNetworkAvailable reports offline.
     */
    public void loadAds() {
        if (!isNetworkAvailable())
            return;

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        // Each call builds a new loader for the adsNative unit and stores it in adLoader, and the
        // loaded callback below reads that field.
        adLoader = new AdLoader.Builder(context, adsNative)
                .withAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Retries on the main thread after 30000 ms; the retried loadAds returns
                        // at once if the device is offline by then.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> loadAds(), 30000);
                    }
                })
                .withNativeAdOptions(adOptions)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        Log.e(TAG, "onNativeAdLoaded: call ADS");
                        // Keeps the ad only when the newest loader has finished. An ad delivered
                        // while that loader still reports loading is not kept, but the size check
                        // below runs either way.
                        if (!adLoader.isLoading()) {
                            loadRequiredAds.add(nativeAd);
                        }
                        // With numberOfAds 3, the fourth kept ad triggers notifyDataSetChanged and
                        // ends the chain; until then each callback requests one more ad.
                        if (loadRequiredAds.size() > numberOfAds) {
                            adapterFolderData.notifyDataSetChanged();
                            Log.e(TAG, "onNativeAdLoaded: notify Run");
                        } else {
                            loadAds();
                            Log.e(TAG, "onNativeAdLoaded: load Run");
                        }
                    }
                })
                .build();
        adLoader.loadAd(ConsentSDK.getAdRequest(context));
    }


    /**
     * Expects view to contain ad_view_container and layADs. Each call adds a new AdView to the
     * container, sizes layADs to the banner height in pixels, and then starts the load.
     */
    public void loadBanner(View view) {
        /*** Ads Showing ***/
        adContainerView = view.findViewById(R.id.ad_view_container);
        AdView adView = new AdView(context);
        adView.setAdUnitId(adsBanner);
        adContainerView.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // AdSize.getHeight is in dp, so it is converted here to set layADs to the pixel height of
        // the banner.
        float adHeightPx = convertDpToPixel(adSize.getHeight(), context);
        View adViews = view.findViewById(R.id.layADs);
        adViews.getLayoutParams().height = (int) adHeightPx;
        AdRequest adRequest = ConsentSDK.getAdRequest(context);
        adView.loadAd(adRequest);

    }

    /**
     * Width in dp is pixels divided by density: for example, 1080 px at density 3.0 gives 360 dp.
     * The adaptive size then picks a banner height for that width in the current orientation.
     */
    private AdSize getAdSize() {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }


    public class MyHolderSmallNative extends RecyclerView.ViewHolder {
        public AdsSmallNativeBinding adsSmallNativeBinding;


        public MyHolderSmallNative(AdsSmallNativeBinding adsSmallNativeBinding) {
            super(adsSmallNativeBinding.getRoot());
            this.adsSmallNativeBinding = adsSmallNativeBinding;


        }

    }

    /**
     * Scales by densityDpi over the 160 dpi baseline: for example, 50 dp at 480 dpi gives 150 px.
     */
    public float convertDpToPixel(float dp, Context context) {
        float px = dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
        return px;
    }


    /**
     * The banner loads in the constructor, so there is one load per holder created, not one per
     * bind. It needs typesOfAds 2, a banner id other than "11", and a connected network.
     */
    public class MyHolderBanner extends RecyclerView.ViewHolder {

        public AdsBannerBinding adsBannerBinding;

        public MyHolderBanner(AdsBannerBinding adsBannerBinding) {
            super(adsBannerBinding.getRoot());
            this.adsBannerBinding = adsBannerBinding;

            if (typesOfAds == 2) {
                if (!"11".equals(adsBanner)) {
                    if (isNetworkAvailable()) {
                        loadBanner(adsBannerBinding.getRoot());
                    }

                }
            }

        }
    }

    /**
     * Registers each asset view with the NativeAdView, and populateNativeAdView then reads these
     * views back through the matching getters. The layout must contain all six ids.
     */
    public void initNativeAdvanceAds(NativeAd nativeAd, AdsSmallNativeBinding holder) {

        holder.adView.setHeadlineView(holder.adView.findViewById(R.id.ad_headline));
        holder.adView.setBodyView(holder.adView.findViewById(R.id.ad_body));
        holder.adView.setCallToActionView(holder.adView.findViewById(R.id.ad_call_to_action));
        holder.adView.setIconView(holder.adView.findViewById(R.id.ad_icon));
        holder.adView.setStarRatingView(holder.adView.findViewById(R.id.ad_stars));
        holder.adView.setAdvertiserView(holder.adView.findViewById(R.id.ad_advertiser));
        holder.flNativeAds.setVisibility(View.VISIBLE);
        populateNativeAdView(nativeAd, holder.adView);
    }

    /**
     * Headline, body and call to action are always set. Icon, rating and advertiser are set to
     * INVISIBLE when the ad lacks them, which keeps their space in the layout.
     */
    private void populateNativeAdView(@NonNull NativeAd nativeAd,
                                      @NonNull NativeAdView adView) {

        // Set up the video controller for the NativeAd
        VideoController vc = nativeAd.getMediaContent().getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView())
                    .setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }


        // Called after every asset view is filled, so the ad is bound to a view that already shows
        // its content.
        adView.setNativeAd(nativeAd);
    }
}
