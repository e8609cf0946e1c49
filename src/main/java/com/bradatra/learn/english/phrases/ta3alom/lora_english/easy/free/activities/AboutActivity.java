/*
 * Shows the about screen. It inflates its layout, keeps the display awake and creates an analytics
 * tracker. It then hands that tracker to the banner setup and starts the Facebook SDK and
 * app-event logging.
 */
package com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.Tracker;
import com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.R;
import com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.manager.FeaturesManager;

public class AboutActivity extends Activity {

	Tracker mTracker;
	
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.about_activity);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Analytics initialization
		FeaturesManager featuresManager = new FeaturesManager();
		// The tracker must exist before the banner call below, which receives it.
		this.mTracker = featuresManager._init_analytics(this);
		
		// Banner initialization
		AdView adView		=	findViewById(R.id.adView);
		FeaturesManager._init_banner(adView, this.mTracker);
		
		// The SDK is initialized with the application context before activateApp logs this
		// activity.
		FacebookSdk.sdkInitialize(this.getApplicationContext());
		AppEventsLogger.activateApp(this);
	}
}
