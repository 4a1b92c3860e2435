/*
 * Runs the launch splash: it loads ad identifiers and settings cached in the "bdcPref" preferences
 * into public static fields, then, when online, fetches a remote text config over OkHttp, merges
 * it into those fields and writes them back to the cache. Whatever the fetch outcome, control ends
 * in next(), which may show a consent dialog, and then goToMain(), which either waits a fixed 2.5
 * seconds or polls for an app open ad for up to 30 seconds before starting DYNAMIC_StartActivity
 * and finishing. The handler, runnable and onPause/onResume pair together manage the fixed wait,
 * while the consent state lives in the separate "consentpreff" preferences.
 */
package com.belravel.dynamicisland.Activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.belravel.dynamicisland.R;
import com.belravel.dynamicisland.Utils.DYNAMIC_HelperResizer;
import com.belravel.dynamicisland.Utils.DYNAMIC_MyApplication;
import com.belravel.dynamicisland.databinding.ActivitySplashBinding;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DYNAMIC_SplashActivity extends AppCompatActivity {
    /**
     * Created on the main thread during construction, so posted runnables run on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * These static fields start at defaults, take cached values in getOnlineIds, and then take any
     * matching remote values; they persist for the process, not just this activity.
     */
    public static String banner_gesture_bottom = "11";
    public static String banner_display_bottom = "11";
    public static String banner_main_bottom = "11";
    public static String banner_main_top = "11";
    public static String banner_display_top = "11";
    public static String banner_gesture_top = "11";
    public static String innerAdapter_adapter_banner = "11";
    public static String fullscreen_preload = "11";
    public static String fullscreen_start = "11";
    public static String fullscreen_main = "11";
    public static String fullscreen_main_back = "11";
    public static String fullscreen_appList_back = "11";
    public static String nativeid_start = "11";
    public static String nativeid_about = "11";
    public static String nativeid_notification = "11";
    public static String innerAdapter_adpter_native = "11";
    public static String appopen = "11";
    public static String appopenSplash = "11";
    public static String pubid = "11";
    public static String ads_loading_flg = "1";
    /**
     * Not read or written anywhere in this class.
     */
    public static int numberofADRepetation = 2;
    public static int adsAfterPosition = 4;
    public static int adType = 1;

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor myEdit;
    private long secondsRemaining;
    private ConsentSDK consentSDK;
     /**
      * Assigned only in goToMain's fixed-delay branch and null until then, so onResume posts
      * nothing before that point.
      */
     Runnable runnable;

    ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so these come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // Starts the asynchronous config load, which alone leads on to next(); resize() runs
        // meanwhile.
        getOnlineIds();
        resize();

    }

    private void resize(){
        DYNAMIC_HelperResizer.getheightandwidth(this);

        DYNAMIC_HelperResizer.setSize(binding.ivSplashLogo,877,458);
        DYNAMIC_HelperResizer.setSize(binding.ivSplashText,791,350);
        DYNAMIC_HelperResizer.setSize(binding.splashLoading,136,31);
        DYNAMIC_HelperResizer.setSize(binding.splashProgress,772,10);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The wait that onPause cancelled starts again on return.
        handler.removeCallbacks(runnable);
        if (runnable != null) handler.postDelayed(runnable, 2500);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the pending 2.5 s hand-off from starting the next activity while paused; a
        // CountDownTimer from createTimer is not cancelled here.
        handler.removeCallbacks(runnable);
    }
    private void getOnlineIds(){

        // Every key falls back to the same default as the field initializers when nothing has been
        // cached yet.
        sharedPreferences = getSharedPreferences("bdcPref",MODE_PRIVATE);
        myEdit =  sharedPreferences.edit();
        banner_gesture_bottom = sharedPreferences.getString("banner_gesture_bottom", "11");
        banner_display_bottom = sharedPreferences.getString("banner_display_bottom", "11");
        banner_main_bottom = sharedPreferences.getString("banner_main_bottom", "11");
        banner_main_top = sharedPreferences.getString("banner_main_top", "11");
        banner_display_top = sharedPreferences.getString("banner_display_top", "11");
        banner_gesture_top = sharedPreferences.getString("banner_gesture_top", "11");
        innerAdapter_adapter_banner = sharedPreferences.getString("innerAdapter_adapter_banner", "11");
        fullscreen_preload = sharedPreferences.getString("fullscreen_preload", "11");
        fullscreen_start = sharedPreferences.getString("fullscreen_start", "11");
        fullscreen_main = sharedPreferences.getString("fullscreen_main", "11");
        fullscreen_main_back = sharedPreferences.getString("fullscreen_main_back", "11");
        fullscreen_appList_back = sharedPreferences.getString("fullscreen_appList_back", "11");
        nativeid_start = sharedPreferences.getString("nativeid_start", "11");
        nativeid_about = sharedPreferences.getString("nativeid_about", "11");
        nativeid_notification = sharedPreferences.getString("nativeid_notification", "11");
        innerAdapter_adpter_native = sharedPreferences.getString("innerAdapter_adpter_native", "11");
        appopen = sharedPreferences.getString("appopen", "11");
        appopenSplash = sharedPreferences.getString("appopenSplash", "11");
        pubid = sharedPreferences.getString("pubid", "11");
        ads_loading_flg = sharedPreferences.getString("ads_loading_flg", "1");

        // When offline, the cached or default values loaded above are used as they are.
        if(isNetworkAvailable()){

            try {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url("https://config-host.example/com.belravel.dynamicisland.txt").build();
                // enqueue() delivers callbacks on a background thread. Both callbacks therefore
                // reach next() through runOnUiThread, because next() builds UI and starts
                // activities.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                                      runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    next();
                                }
                            });
                    }
                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        if (!response.isSuccessful()) {
                            // Continue past the splash even when the config request is rejected
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    next();
                                }
                            });
                            response.close();
                            throw new IOException("Unexpected code " + response);
                        } else {
                            Headers responseHeaders = response.headers();
                            for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                                // Writes every response header to standard output.
                                System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                            }
                            // Body format: key$value#key$value#...
                            String data = response.body().string().trim();
                            // Example: "pubid$abc#appopen$x" splits into "pubid$abc" and
                            // "appopen$x", each then split on '$'.
                            String[] array = data.split("#");

                            for (int i=0;i<array.length;i++) {
                               // The key is the text before the first '$'. An entry with no '$' or
                               // no value after it is skipped, so the key keeps its cached value.
                               // Unknown keys are ignored. If a key repeats, the last value wins.
                               if (array[i].split("\\$").length < 2) continue;
                               // '$' is a regex metacharacter, so it is escaped. For " pubid $
                               // abc$x" the key is "pubid" after trimming and the value taken
                               // below is "abc", since only the text between the first and second
                               // '$' is kept.
                               String  temp = array[i].split("\\$")[0].trim();
                                switch (temp) {
                                    case "banner_gesture_bottom":
                                        banner_gesture_bottom = array[i].split("\\$")[1].trim();
                                        break;
                                    case "banner_display_bottom":
                                        banner_display_bottom = array[i].split("\\$")[1].trim();
                                        break;
                                    case "banner_main_bottom":
                                        banner_main_bottom = array[i].split("\\$")[1].trim();
                                        break;
                                    case "banner_main_top":
                                        banner_main_top = array[i].split("\\$")[1].trim();
                                        break;
                                    case "banner_display_top":
                                        banner_display_top = array[i].split("\\$")[1].trim();
                                        break;
                                    case "banner_gesture_top":
                                        banner_gesture_top = array[i].split("\\$")[1].trim();
                                        break;
                                    case "innerAdapter_adapter_banner":
                                        innerAdapter_adapter_banner = array[i].split("\\$")[1].trim();
                                        break;
                                    case "fullscreen_preload":
                                        fullscreen_preload = array[i].split("\\$")[1].trim();
                                        break;
                                    case "fullscreen_start":
                                        fullscreen_start = array[i].split("\\$")[1].trim();
                                        break;
                                    case "fullscreen_main":
                                        fullscreen_main = array[i].split("\\$")[1].trim();
                                        break;
                                    case "fullscreen_main_back":
                                        fullscreen_main_back = array[i].split("\\$")[1].trim();
                                        break;
                                    case "fullscreen_appList_back":
                                        fullscreen_appList_back = array[i].split("\\$")[1].trim();
                                        break;
                                    case "nativeid_start":
                                        nativeid_start = array[i].split("\\$")[1].trim();
                                        break;
                                    case "nativeid_about":
                                        nativeid_about = array[i].split("\\$")[1].trim();
                                        break;
                                    case "nativeid_notification":
                                        nativeid_notification = array[i].split("\\$")[1].trim();
                                        break;
                                    case "innerAdapter_adpter_native":
                                        innerAdapter_adpter_native = array[i].split("\\$")[1].trim();
                                        break;
                                    case "appopen":
                                        appopen = array[i].split("\\$")[1].trim();
                                        break;
                                    case "appopenSplash":
                                        appopenSplash = array[i].split("\\$")[1].trim();
                                        break;
                                    case "pubid":
                                        pubid = array[i].split("\\$")[1].trim();
                                        break;
                                    case "ads_loading_flg":
                                        ads_loading_flg = array[i].split("\\$")[1].trim();
                                        break;
                                    // These last three keys go to static fields of other
                                    // activities and are not written to bdcPref, so they last only
                                    // for this process.
                                    case "start_avoid_continue_ads_online":
                                        DYNAMIC_StartActivity.start_avoid_continue_ads_online = array[i].split("\\$")[1].trim();
                                        break;
                                    case "main_avoid_continue_ads_online":
                                        DYNAMIC_MainActivity.main_avoid_continue_ads_online = array[i].split("\\$")[1].trim();
                                        break;
                                    case "appList_avoid_continue_ads_online":
                                        DYNAMIC_AppListActivity.appList_avoid_continue_ads_online = array[i].split("\\$")[1].trim();
                                        break;
                                }
                            }
                            // Each of the twenty cached keys is written back with its merged
                            // value; commit() writes synchronously on this callback thread before
                            // next() is queued.
                            myEdit.putString("ads_loading_flg",ads_loading_flg);
                            myEdit.putString("pubid",pubid);
                            myEdit.putString("banner_gesture_bottom", banner_gesture_bottom);
                            myEdit.putString("banner_display_bottom", banner_display_bottom);
                            myEdit.putString("banner_main_bottom", banner_main_bottom);
                            myEdit.putString("banner_main_top", banner_main_top);
                            myEdit.putString("banner_display_top", banner_display_top);
                            myEdit.putString("banner_gesture_top", banner_gesture_top);
                            myEdit.putString("innerAdapter_adapter_banner", innerAdapter_adapter_banner);
                            myEdit.putString("fullscreen_preload", fullscreen_preload);
                            myEdit.putString("fullscreen_start", fullscreen_start);
                            myEdit.putString("fullscreen_main_back", fullscreen_main_back);
                            myEdit.putString("fullscreen_main", fullscreen_main);
                            myEdit.putString("fullscreen_appList_back", fullscreen_appList_back);
                            myEdit.putString("nativeid_start", nativeid_start);
                            myEdit.putString("nativeid_about", nativeid_about);
                            myEdit.putString("nativeid_notification", nativeid_notification);
                            myEdit.putString("innerAdapter_adpter_native", innerAdapter_adpter_native);
                            myEdit.putString("appopen", appopen);
                            myEdit.putString("appopenSplash", appopenSplash);
                            myEdit.commit();
                                  runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    next();
                                }
                            });
                        }
                    }
                });
            }catch (Exception e){
                // An exception while building or enqueuing the request skips the fetch and
                // continues on the current thread.
                next();
            }
        }else{
            next();
        }

    }

     void next() {
        // The builder is given pubid, which by now holds the remote or cached value.
        initConsentSDK(getApplicationContext());
        // The consent check runs only when no completion has been recorded, the device is online
        // and the user is located in the EEA; every other path goes straight to goToMain.
        if (!isConsentDone()) {
            if (isNetworkAvailable()) {
                if (ConsentSDK.isUserLocationWithinEea(getApplicationContext())) {
            consentSDK.checkConsent(new ConsentSDK.ConsentCallback() {
                @Override
                public void onResult(boolean isConsentGiven) {
                    // Completion is recorded whatever isConsentGiven is, so later launches skip
                    // the check.
                    setPref();
                    ConsentSDK.Builder.dialog.dismiss();
                    goToMain();
                }
            });
                }else{
                    goToMain();
                }
            }else {
                goToMain();
            }
        }else{
            goToMain();
        }
    }

    public void goToMain(){
        // Any earlier countdown value is cleared before a new wait starts.
        secondsRemaining = 0;
        // Starts loading an app open ad only when none is ready, so that createTimer's polling can
        // find one.
        if (!DYNAMIC_MyApplication.appOpenAdManager.isAdAvailable()) {
            DYNAMIC_MyApplication.appOpenAdManager.loadAd(this);
        }
       

         // Case-insensitive match: "11" or its upper-case form picks the fixed 2.5 s delay; any
         // other value picks the 30 s ad wait.
         if(appopenSplash.equalsIgnoreCase("11")){
            handler.postDelayed(runnable = new Runnable() {
                @Override
                public void run() {
                    nextActivity();
                }
            }, 2500);
       }else{
            createTimer(30);
        }
    }

    private void nextActivity() {
        // finish() removes the splash from the back stack, so pressing back in the start activity
        // does not return here.
        startActivity(new Intent(getApplicationContext(), DYNAMIC_StartActivity.class));
        finish();
    }

    private void createTimer(long seconds) {

        final CountDownTimer countDownTimer =
                new CountDownTimer(seconds * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        // Rounds up to whole seconds. The first tick arrives with about 30000 ms
                        // left, giving 30 or 31, so none of the checks below run on it; from the
                        // next tick (about 29 s, giving 30 or less once truncated) they do.
                        secondsRemaining = ((millisUntilFinished / 1000) + 1);
                        if( secondsRemaining<seconds) {
                            // Going offline abandons the ad wait and leaves immediately.
                            if (!isNetworkAvailable()) {
                               // needToShow is cleared on every exit through the timer, so later
                               // code does not treat the splash ad as still pending.
                               DYNAMIC_MyApplication.needToShow=false;
                                nextActivity();
                                cancel();
                                return;
                            }
                        }

                        if( secondsRemaining<seconds) {
                            // The failure flag is reset so a later load attempt does not start out
                            // marked as failed.
                            if (DYNAMIC_MyApplication.appOpenAdManager.isFaildLoadingAd()) {
                                DYNAMIC_MyApplication.needToShow = false;
                                DYNAMIC_MyApplication.appOpenAdManager.isFaildLoadingAd = false;
                                nextActivity();
                                cancel();
                                return;
                            }
                        }
                        if( secondsRemaining<seconds) {
                            // Once an ad is ready it is shown, and leaving happens only from the
                            // completion callback.
                            if (DYNAMIC_MyApplication.appOpenAdManager.isAdAvailable()) {
                                Application application1 = getApplication();
                                // Without the expected Application subclass there is no
                                // showAdIfAvailable to call, so the ad is skipped.
                                if(!(application1 instanceof DYNAMIC_MyApplication)){
                                   DYNAMIC_MyApplication.needToShow=false;
                                    nextActivity();
                                    cancel();
                                    return;
                                }
                                ((DYNAMIC_MyApplication) application1).showAdIfAvailable(
                                        DYNAMIC_SplashActivity.this,
                                        new DYNAMIC_MyApplication.OnShowAdCompleteListener() {
                                            @Override
                                            public void onShowAdComplete() {
                                              DYNAMIC_MyApplication.needToShow=false;
                                            nextActivity();
                                            }
                                        });
                                // Stops further ticks so the ad is not shown a second time while
                                // it is on screen.
                                cancel();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Reached only when 30 s pass with no earlier exit; a last attempt to show
                        // the ad follows, and moving on is left to its completion callback.
                        secondsRemaining = 0;
                        Application application = getApplication();
                        if(!(application instanceof DYNAMIC_MyApplication)){
                          DYNAMIC_MyApplication.needToShow=false;
                            nextActivity();
                            return;
                        }
                        ((DYNAMIC_MyApplication) application).showAdIfAvailable(
                                DYNAMIC_SplashActivity.this,
                                new DYNAMIC_MyApplication.OnShowAdCompleteListener() {
                                    @Override
                                    public void onShowAdComplete() {
                                        DYNAMIC_MyApplication.needToShow=false;
                                         nextActivity();
                                    }
                                });
                    }
                };
        countDownTimer.start();
    }
    private boolean isNetworkAvailable() {
        // Reports online only when there is an active network that is connected; no active network
        // returns null and counts as offline.
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    private void initConsentSDK(Context context){
        // A new ConsentSDK instance is built on every next() call, and checkConsent uses this
        // instance.
        consentSDK = new ConsentSDK.Builder(this)
                .addCustomLogTag("CUSTOM_TAG")
                .addPrivacyPolicy(getString(R.string.privacy_link))
                .addPublisherId(pubid)
                .build();
    }
    /**
     * Writes the same "consentpreff"/"isDone" entry that isConsentDone reads; apply() saves it
     * asynchronously.
     */
    void setPref(){
        SharedPreferences.Editor  editor = getSharedPreferences("consentpreff",MODE_PRIVATE).edit();
        editor.putBoolean("isDone",true);
        editor.apply();
    }
    boolean isConsentDone(){
        // False until setPref has run once, so a first launch always reaches the consent branch in
        // next().
        return getSharedPreferences("consentpreff",MODE_PRIVATE).getBoolean("isDone",false);
    }
}
