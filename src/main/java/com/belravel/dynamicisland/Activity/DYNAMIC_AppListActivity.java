/*
 * Lists every installed app that has a launch intent, sorted by label, in a checkable list, and
 * keeps each choice in a database table through DYNAMIC_DbHelper. onCreate starts the GetAppList
 * background scan, which fills dynamicApps; when the scan finishes, the adapter is built on the UI
 * thread. The check callbacks and the select-all button both read dynamicApps and write the table,
 * so they depend on that scan having finished. A shared-preferences flag records whether
 * everything is selected. When the notification extra is true or absent, leaving the screen may
 * first show a full-screen interstitial ad.
 */
package com.belravel.dynamicisland.Activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.belravel.dynamicisland.Adapter.DYNAMIC_AppAdapter;
import com.belravel.dynamicisland.Interface.DYNAMIC_OnRvItemCheckListener;
import com.belravel.dynamicisland.Model.DYNAMIC_App;
import com.belravel.dynamicisland.Utils.DYNAMIC_DbHelper;
import com.belravel.dynamicisland.Utils.DYNAMIC_HelperResizer;
import com.belravel.dynamicisland.Utils.DYNAMIC_MyApplication;
import com.belravel.dynamicisland.databinding.ActivityApplistBinding;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Gets check and uncheck callbacks from DYNAMIC_AppAdapter through DYNAMIC_OnRvItemCheckListener,
 * and uses each reported position as an index into dynamicApps.
 */
public class DYNAMIC_AppListActivity extends AppCompatActivity implements DYNAMIC_OnRvItemCheckListener {

    ActivityApplistBinding binding;
    DYNAMIC_DbHelper dbHelper;
    /**
     * Assigned and filled on the background thread by GetAppList, then read on the UI thread; it
     * is null until the scan starts.
     */
    ArrayList<DYNAMIC_App> dynamicApps;
    /**
     * Null until onPostExecute runs; the select-all handler returns early while it is null.
     */
    DYNAMIC_AppAdapter adapter;
    /**
     * Static, so the count survives across instances of this activity within the process.
     * onBackPressed takes the ad path only when the count is even and then increments it: presses
     * 0, 1, 2 give ad, no ad, ad.
     */
    public static int appListFlag;
    /**
     * When this equals "0", ignoring case, onBackPressed resets appListFlag to 0 before the parity
     * test, so every back press takes the ad path.
     */
    public static String appList_avoid_continue_ads_online = "1";
    /**
     * Read from the "notification" intent extra, defaulting to true; false makes back simply
     * finish without any ad logic.
     */
    boolean notification;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so the no-title and fullscreen
        // setup comes before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        binding = ActivityApplistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        notification = getIntent().getBooleanExtra("notification",true);

        // Called after inflation because it sizes views reached through binding.
        resize();

        binding.ivAlaBack.setOnClickListener(v -> onBackPressed());

        dbHelper = new DYNAMIC_DbHelper(this);
        // The scan runs asynchronously, so dynamicApps and adapter are not ready when onCreate
        // returns.
        new GetAppList().execute();

        // The stored flag, not the list, decides the direction. Both branches clear the table
        // first, so select-all never adds duplicate rows. Until the scan has built the adapter
        // (the loading dialog can be cancelled), a tap does nothing.
        binding.tvSelectAll.setOnClickListener(v -> {
            if (adapter == null) return;
            int size = dynamicApps.size();
            if (!getAllSelected()){
                dbHelper.deleteTable();
                for (int i = 0; i < size; i++) {
                    DYNAMIC_App app = dynamicApps.get(i);
                    dbHelper.addApp(app);
                    dynamicApps.get(i).setChecked(true);
                }
                setAllSelected(true);
            }else {
                dbHelper.deleteTable();
                for (int i = 0; i < size; i++) {
                    dynamicApps.get(i).setChecked(false);
                }
                setAllSelected(false);
            }
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onBackPressed() {
        if (!notification){
            finish();
        } else {
            if (appList_avoid_continue_ads_online.equalsIgnoreCase("0")) {
                appListFlag = 0;
            }
            if (appListFlag % 2 == 0) {
                try {
                    // First path, taken when a preloaded shared interstitial exists and
                    // fullscreen_appList_back is not "11". needToShow stays true while the ad is
                    // up; dismissal or a show failure clears it, requests a new preload and
                    // finishes. onAdShowedFullScreenContent nulls the shared reference, so a later
                    // press cannot reach this branch with the same ad.
                    if (DYNAMIC_HelperResizer.interstitialAd != null && !DYNAMIC_SplashActivity.fullscreen_appList_back.equalsIgnoreCase("11")) {
                        DYNAMIC_MyApplication.needToShow = true;
                        DYNAMIC_HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                DYNAMIC_MyApplication.needToShow = false;
                                DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                                finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                DYNAMIC_MyApplication.needToShow = false;
                                DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                                finish();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                DYNAMIC_HelperResizer.interstitialAd = null;
                            }
                        });
                        DYNAMIC_HelperResizer.interstitialAd.show(DYNAMIC_AppListActivity.this);
                    } else if (!DYNAMIC_SplashActivity.fullscreen_appList_back.equalsIgnoreCase("11") && DYNAMIC_SplashActivity.ads_loading_flg.equalsIgnoreCase("1")) {
                        // Second path, taken when no preloaded ad exists and ads_loading_flg is
                        // "1". It blocks the screen with an uncancellable dialog while an
                        // interstitial loads on demand, with fullscreen_appList_back as the ad
                        // unit ID.
                        ProgressDialog progressDialog = new ProgressDialog(DYNAMIC_AppListActivity.this);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("Showing Ads...");
                        progressDialog.show();
                        InterstitialAd.load(DYNAMIC_AppListActivity.this, DYNAMIC_SplashActivity.fullscreen_appList_back, ConsentSDK.getAdRequest(DYNAMIC_AppListActivity.this), new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        DYNAMIC_MyApplication.needToShow = false;
                                        DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                                        finish();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        DYNAMIC_MyApplication.needToShow = false;
                                        DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                                        finish();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {

                                    }
                                });
                                // Set just before show, and cleared again by either the dismiss
                                // callback or the failure callback above.
                                DYNAMIC_MyApplication.needToShow = true;
                                interstitialAd.show(DYNAMIC_AppListActivity.this);
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // On a load failure the dialog closes, a preload is requested and
                                // the screen still finishes, so back always leaves.
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                                finish();
                            }
                        });
                    } else {
                        // No ad can be shown now, but a preload is still requested before
                        // finishing.
                        DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                        finish();
                    }
                } catch (Exception e) {
                    // Any exception while preparing or showing an ad falls back to a preload
                    // request and finish, so back is never left doing nothing.
                    DYNAMIC_HelperResizer.loadInterstitial(getApplicationContext());
                    finish();
                }
            } else {
                finish();
            }
            // Runs on every press in notification mode, even when finish is deferred until an ad
            // closes.
            appListFlag++;
        }

    }

    /**
     * getheightandwidth is called before the setSize calls, each of which takes a view and a width
     * and height pair.
     */
    private void resize() {
        DYNAMIC_HelperResizer.getheightandwidth(this);
        DYNAMIC_HelperResizer.setSize(binding.ivAlaBack, 90, 90);
        DYNAMIC_HelperResizer.setSize(binding.tbAlaTopBar, 1080, 150);
        DYNAMIC_HelperResizer.setSize(binding.tvSelectAll, 115, 60);
    }

    /**
     * Written with apply, so the write is asynchronous. The value persists across launches and is
     * never recomputed from the list.
     */
    void setAllSelected(boolean selected) {
        SharedPreferences preferences = getSharedPreferences("AllSelected", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isSelected",selected);
        editor.apply();
    }

    /**
     * Defaults to false when nothing is stored, so the first select-all tap selects every app.
     */
    boolean getAllSelected() {
        SharedPreferences sharedPreferences = getSharedPreferences("AllSelected",MODE_PRIVATE);
        return sharedPreferences.getBoolean("isSelected", false);
    }


    @Override
    public void onItemCheck(int position) {
        // The adapter is built from dynamicApps, so the position it reports must match this list's
        // order.
        dbHelper.addApp(dynamicApps.get(position));
        dynamicApps.get(position).setChecked(true);
    }

    @Override
    public void onItemUnchecked(int position) {
        dbHelper.removeApp(dynamicApps.get(position));
        dynamicApps.get(position).setChecked(false);
        // Unchecking any single app clears the all-selected flag, so the next select-all tap
        // selects everything again rather than clearing.
        setAllSelected(false);
    }

    /**
     * Runs the scan off the UI thread. onPreExecute and onPostExecute run on the UI thread and
     * open and close the loading dialog around the scan.
     */
    private class GetAppList extends AsyncTask<Void, Void, Void> {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(DYNAMIC_AppListActivity.this);
            dialog.setTitle("Loading...");
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // A new list replaces any previous one rather than being cleared.
            dynamicApps = new ArrayList<>();
            PackageManager packageManager = getPackageManager();
            List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
            int size = installedApplications.size();
            for (int i = 0; i < size; i++) {
                ApplicationInfo info = installedApplications.get(i);

                // Packages without a launch intent are skipped, so only apps the launcher can
                // start appear in the list.
                if (packageManager.getLaunchIntentForPackage(installedApplications.get(i).packageName) != null) {
                    if (!packageManager.getLaunchIntentForPackage(installedApplications.get(i).packageName).equals("")) {
                        DYNAMIC_App app = new DYNAMIC_App();
                        app.setAppName(packageManager.getApplicationLabel(info).toString());
                        app.setPackageName(info.packageName);
                        app.setIcon(packageManager.getApplicationIcon(info));
                        Log.d("TAG", "doInBackground: icon: " + packageManager.getApplicationIcon(info));
                        dynamicApps.add(app);
                    }
                }


            }
            // Sorts by label ignoring case: "apple" comes before "Zoom", whereas a case-sensitive
            // comparison would put "Zoom" first because 'Z' (90) is lower than 'a' (97).
            Collections.sort(dynamicApps, new Comparator<DYNAMIC_App>() {
                @Override
                public int compare(DYNAMIC_App dynamicApp, DYNAMIC_App t1) {
                    return dynamicApp.getAppName().compareToIgnoreCase(t1.getAppName());
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // The loading dialog is dismissed before the adapter is attached.
            dialog.dismiss();
            Log.d("TAG", "onPostExecute: appList size: " + dynamicApps.size());
            // Passes this activity twice: once as the context and once as the
            // DYNAMIC_OnRvItemCheckListener that receives check events.
            adapter = new DYNAMIC_AppAdapter(DYNAMIC_AppListActivity.this, dynamicApps, DYNAMIC_AppListActivity.this);
            binding.rvAppList.setAdapter(adapter);
            binding.rvAppList.setLayoutManager(new LinearLayoutManager(DYNAMIC_AppListActivity.this));
            // Tells the RecyclerView that adapter changes do not alter its own size, so it can
            // skip a full relayout on item updates.
            binding.rvAppList.setHasFixedSize(true);
        }
    }
}
