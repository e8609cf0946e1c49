/*
 * Runs the start screen. It sets up analytics, a banner ad and a Facebook share link, then styles
 * four buttons. Three of them route through MainClickListener, while the share button calls the
 * share manager directly. Pressing back logs an exit event and shows a confirmation dialog built
 * by AskOption instead of closing; only its positive button finishes the activity.
 */
package com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.Tracker;
import com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.R;
import com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.manager.AnalyticsManager;
import com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.manager.FeaturesManager;
import com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.manager.ShareManager;

public class MainActivity extends Activity {

	//GA
	Tracker mTracker;

	//Share
	ShareManager shareManager;
	String tracker_parameters = "&referrer=utm_source%3Dfacebook%26utm_medium%3Dshare%26utm_content%3Dlistview%26utm_campaign%3Dpromote%26anid%3Dadmob";
	/**
	 * Base store URL; onCreate appends the package name and then tracker_parameters.
	 */
	String share_url = "https://play.google.com/store/apps/details?id=";

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main_activity);
		// Keeps the screen on while this activity is visible.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Analytics initialization
		FeaturesManager featuresManager = new FeaturesManager();
		this.mTracker = featuresManager._init_analytics(this);

		// Banner initialization
		AdView adView = findViewById(R.id.adView);
		FeaturesManager._init_banner(adView, this.mTracker);

		this.share_url += this.getApplicationContext().getPackageName() + this.tracker_parameters;
		// Built with the activity itself here, whereas ListActivity passes the application
		// context.
		this.shareManager = new ShareManager(this);
		// The share manager must be set up before the button below can call shareFBShare.
		this.shareManager._ini_FBShare(MainActivity.this, this.share_url, this.mTracker);

		Button startListButton = findViewById(R.id.Start_List);
		Button rateUsButton = findViewById(R.id.Rate_Us);
		Button aboutButton = findViewById(R.id.About_Sceen);
		Button shareAppButton = findViewById(R.id.share_app_btn);

		FeaturesManager.setFontTitle(this, startListButton);
		FeaturesManager.setFontTitle(this, rateUsButton);
		FeaturesManager.setFontTitle(this, aboutButton);
		FeaturesManager.setFontTitle(this, shareAppButton);

		shareAppButton.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View view) {
				shareManager.shareFBShare("Main");
			}
		});

		// One listener class tells the three buttons apart by view id; the share button has its own
		// listener above.
		startListButton.setOnClickListener(new MainClickListener(this, this.mTracker));
		// Each button gets its own listener instance, all sharing this activity and tracker.
		rateUsButton.setOnClickListener(new MainClickListener(this, this.mTracker));
		aboutButton.setOnClickListener(new MainClickListener(this, this.mTracker));

		FacebookSdk.sdkInitialize(this.getApplicationContext());
		AppEventsLogger.activateApp(this);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes every activity result on to the share manager after the default handling, as
		// ListActivity does.
		shareManager.callBackManagerUpdate(requestCode, resultCode, data);
	}

	// ---------------------------------
	// when back button is pressed
	// ---------------------------------
	@Override
	public void onBackPressed() {
		/**** Google Analytics ****/
		AnalyticsManager.MainGUI("Exit App", mTracker);
		// The dialog is rebuilt on each back press, and the exit event is logged before the user
		// has chosen.
		AlertDialog diaBox = AskOption();
		diaBox.show();

	}

	private AlertDialog AskOption() {
		// The positive button logs "Yes" and finishes; the negative one dismisses and logs "NO",
		// leaving the activity open.
		AlertDialog myQuittingDialogBox = new AlertDialog.Builder(this)
				// set title and message
				.setTitle("الخروج من التطبيق").setMessage("هل أن متأكد أنك تريد الخروج من التطبيق؟")

				.setPositiveButton("نعم", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {
						/**** Google Analytics ****/
						AnalyticsManager.ExitGUI("Yes", mTracker);
						// Finishes only this activity.
						finish();
					}

				})

				.setNegativeButton("لا", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						// Dismissing keeps the user on the start screen.
						dialog.dismiss();
						/**** Google Analytics ****/
						AnalyticsManager.ExitGUI("NO", mTracker);
					}
				}).create();
		return myQuittingDialogBox;

	}
}
