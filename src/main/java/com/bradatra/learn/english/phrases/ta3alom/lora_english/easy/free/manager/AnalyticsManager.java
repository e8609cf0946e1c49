/*
 * Sends Google Analytics event hits, one per call, each with a fixed category and the caller's
 * text as the action or label. No method holds a tracker; each takes the Tracker to send through,
 * such as the one FeaturesManager._init_analytics returns. The calls take three shapes: the
 * argument as the action only, as both action and label, or as the label under a fixed action.
 */
package com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.manager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsManager {

    /**
     * The argument becomes the action and no label is set; ShareManager passes text like "Facebook
     * Share - " plus an activity name.
     */
    public static void MainGUI(String action, Tracker mTracker) {
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("Main GUI")
                .setAction(action)
                .build());
    }

    public static void PostTracker(String title, Tracker mTracker) {
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("Post Tracker")
                .setAction(title)
                .build());
    }

    /**
     * Action and label both carry the event name, so a banner "Loaded" event reports action Loaded
     * and label Loaded under money_banner.
     */
    public static void BannerTracker(String action, Tracker mTracker) {
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("money_banner")
                .setAction(action)
                .setLabel(action)
                .build());
    }

    public static void InterstitialTracker(String action, Tracker mTracker) {
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("money_interstitial")
                .setAction(action)
                .setLabel(action)
                .build());
    }

    public static void ExitGUI(String action, Tracker mTracker){
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("Exit GUI")
                .setAction(action)
                .build());
    }

    /**
     * The action is always "Go Back"; the screen name goes in the label, so back presses from
     * every activity group under one action.
     */
    public static void BackStep(String activity, Tracker mTracker){
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("Activities")
                .setAction("Go Back")
                .setLabel(activity)
                .build());
    }

    public static void TextSize(String sizeText, Tracker mTracker) {
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("Details Settings")
                .setAction("Text Size")
                .setLabel(sizeText)
                .build());
    }

    public static void GUI_Details(String button, Tracker mTracker) {

        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("Details")
                .setAction("GUI")
                .setLabel(button)
                .build());
    }

    public static void FacebookShare(String status, Tracker mTracker){
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("Facebook")
                .setAction("Share")
                .setLabel(status)
                .build());
    }
}
