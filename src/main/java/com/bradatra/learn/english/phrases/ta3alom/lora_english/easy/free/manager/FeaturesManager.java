/*
 * Sets up ads, analytics and a custom font for the app's screens. Both ad paths build their
 * request with getAdRequest and attach a listener that reports each ad lifecycle event through
 * AnalyticsManager with the given Tracker. The interstitial and the tracker live in instance
 * fields, so _init_interstitial must run before show_interstitial on the same object, while banner
 * setup and the font helpers are static. The private toggleTestDevice flag switches ad requests to
 * the test device and analytics to dry run together.
 */
package com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.manager;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.R;

public class FeaturesManager {
    private InterstitialAd interstitialAd;
    private static String testDevice = "TEST ID";
    /**
     * When true, ad requests register testDevice and analytics runs dry so no hits are sent; false
     * gives normal requests and live hits.
     */
    private static boolean toggleTestDevice = false;
    public static String debuggingKeyword = "JohnDoe";
    private Tracker tracker;

    /**
     * Requests an ad before attaching the listener; each callback calls its super and then logs
     * one money_banner event, so a load error logs "Failed" without the error code.
     */
    public static void _init_banner(AdView adView, final Tracker tracker){
        AdRequest adRequest = getAdRequest();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AnalyticsManager.BannerTracker("Close",tracker);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                AnalyticsManager.BannerTracker("Failed",tracker);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                AnalyticsManager.BannerTracker("Opened",tracker);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                AnalyticsManager.BannerTracker("Left Application",tracker);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AnalyticsManager.BannerTracker("Loaded", tracker);
            }
        });
    }

    private static AdRequest getAdRequest(){
        return (toggleTestDevice ?
                new AdRequest.Builder().addTestDevice(testDevice).build() :
                new AdRequest.Builder().build());
    }

    public Tracker _init_analytics(Context context){
        GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(context);
        // Queued hits are dispatched every 1800 seconds, that is every 30 minutes.
        googleAnalytics.setLocalDispatchPeriod(1800);

        googleAnalytics.setDryRun(toggleTestDevice);
        // The tracker is kept in the field as well as returned to the caller.
        tracker = googleAnalytics.newTracker(context.getString(R.string.google_analytics_id));

        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);
        tracker.enableExceptionReporting(true);

        return tracker;
    }


    public void _init_interstitial(Context context, final Tracker tracker){
        interstitialAd = new InterstitialAd(context);
        // The ad unit id comes from string resources and is set before loadAd is called.
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.Interstitial_id));

        AdRequest adRequest = getAdRequest();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AnalyticsManager.InterstitialTracker("Closed", tracker);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                AnalyticsManager.InterstitialTracker("Failed", tracker);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                AnalyticsManager.InterstitialTracker("Opened", tracker);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                AnalyticsManager.InterstitialTracker("Left Application", tracker);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AnalyticsManager.InterstitialTracker("Loaded", tracker);
            }
        });
    }

    /**
     * Does nothing while no ad is loaded; after showing one, it requests the next right away so a
     * later call can show again. interstitialAd is null until _init_interstitial runs, so that
     * call must come first.
     */
    public void show_interstitial(){
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
            AdRequest adRequest = getAdRequest();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Each call creates a new Typeface from the asset; both overloads use the same font path.
     */
    public static void setFontTitle(Context context, Button btn) {
        String fontPath = "fonts/NameTXT.ttf";
        Typeface tf = Typeface.createFromAsset(context.getAssets(), fontPath);
        btn.setTypeface(tf);
    }

    public static void setFontTitle(Context context, TextView textView) {
        String fontPath = "fonts/NameTXT.ttf";
        Typeface tf = Typeface.createFromAsset(context.getAssets(), fontPath);

        // Only setting the typeface is guarded; a failure while loading the asset above still
        // propagates to the caller.
        try {
            textView.setTypeface(tf);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
