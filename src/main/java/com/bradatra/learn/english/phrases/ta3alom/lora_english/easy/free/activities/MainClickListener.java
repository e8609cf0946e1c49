/*
 * Routes clicks from the start screen's list, about and rate buttons by view id. Each branch logs
 * an analytics event through the stored tracker and then starts an activity, or opens the store
 * page, from the stored context.
 */
package com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.analytics.Tracker;
import com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.R;
import com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.manager.AnalyticsManager;

public class MainClickListener implements View.OnClickListener {

	/**
	 * Used to start activities; MainActivity passes itself.
	 */
	private Context context;
	private Tracker tracker;

	// ---------------------------------
	// Constructor which has two parameters
	// ---------------------------------
	public MainClickListener(Context context, Tracker tracker) {
		this.context = context;
		this.tracker = tracker;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.Start_List:
				this.LaunchListActivity();
				break;
			case R.id.About_Sceen:
				this.LaunchAboutActivity();
				break;
			case R.id.Rate_Us:
				this.LaunchRateUs();
				break;
			default:
				// Any other view id is ignored, including the share button, which has its own
				// listener.
				break;
		}
	}

	private void LaunchListActivity() {
        /**** Google Analytics ****/
		AnalyticsManager.MainGUI("Main Button", this.tracker);
		Intent intent = new Intent(this.context, ListActivity.class);
		// MainActivity supplies an activity context here, so no new-task flag is set on the
		// intent.
		this.context.startActivity(intent);
	}

	private void LaunchAboutActivity() {
        /**** Google Analytics ****/
		AnalyticsManager.MainGUI("About Button", this.tracker);
		Intent intent = new Intent(this.context, AboutActivity.class);
		this.context.startActivity(intent);
	}

	// ---------------------------------
	// open the store link to rate us
	// ---------------------------------
	@SuppressWarnings("static-access")
	private void LaunchRateUs() {
        /**** Google Analytics ****/
		AnalyticsManager.MainGUI("Rate Us", this.tracker);
		Intent Rateus = new Intent(Intent.ACTION_VIEW);
		// The URI is the RateUs string resource followed by the package name, so that resource
		// must end where the package id begins.
		Rateus.setData(Uri.parse(this.context.getResources().getString(R.string.RateUs) + this.context.getPackageName()));
		this.context.startActivity(Rateus);
	}
}
