/*
 * Wraps a Facebook link share: _ini_FBShare builds the dialog, the link content and a callback
 * that logs the share outcome through AnalyticsManager. shareFBShare then opens the dialog. The
 * hosting activity must pass its onActivityResult data to callBackManagerUpdate so the callback
 * learns the result. Both later calls depend on fields that _ini_FBShare sets.
 */
package com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.analytics.Tracker;

public class ShareManager {
    private Context context;
    private ShareDialog shareDialog;
    private ShareLinkContent shareLinkContent;
    private CallbackManager callbackManager;
    private Tracker mTracker;
    public ShareManager(Context context) {
        this.context = context;
    }

    public void _ini_FBShare(Activity activity, String urlShare, Tracker mTracker) {
        // Stored in the field, which the callback reads when it fires and shareFBShare also uses,
        // so both log to this tracker.
        this.mTracker = mTracker;

        FacebookSdk.sdkInitialize(context);

        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(activity);

        shareLinkContent = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(urlShare))
                .build();

        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                AnalyticsManager.FacebookShare("Success", ShareManager.this.mTracker);
            }

            @Override
            public void onCancel() {
                AnalyticsManager.FacebookShare("Cancel", ShareManager.this.mTracker);
            }

            @Override
            public void onError(FacebookException error) {
                // The error message becomes part of the label, giving "Error: " followed by the
                // message text.
                AnalyticsManager.FacebookShare("Error: "+error.getMessage(), ShareManager.this.mTracker);
            }
        });


    }

    public void shareFBShare(String activityName) {
        // When the dialog cannot show link content, nothing is shown and no event is logged.
        if(ShareDialog.canShow(ShareLinkContent.class)) {
            AnalyticsManager.MainGUI("Facebook Share - " + activityName, mTracker);
            shareDialog.show(shareLinkContent);
        }
    }

    public void callBackManagerUpdate(int requestCode, int resultCode, Intent data) {
        // Without this forwarding the registered share callback never receives the dialog's
        // result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void shareGooglePlus() {
    }
}
