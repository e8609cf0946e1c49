/*
 * Lists every entry title from the bundled database and opens DetailsActivity for the tapped one.
 * onCreate sets up analytics, the banner and a Facebook share link, then _init_database creates
 * and opens the database and starts getDataTask. That task fills the static id and title_post
 * arrays in the background and wraps the titles in ListItems. Back on the main thread it attaches
 * an AdapterList and closes the helper. Row positions in the list match indexes in both arrays,
 * which the click handler relies on.
 */
package com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.Tracker;
import com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.R;
import com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.adapters.AdapterList;
import com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.adapters.ListItems;
import com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.manager.AnalyticsManager;
import com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.manager.FeaturesManager;
import com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.manager.ShareManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListActivity extends Activity {


	private List<ListItems> items;
	ArrayList<ArrayList<Object>> data;
	ListView list_posts;
	/**
	 * Parallel arrays: title_post[i] and id[i] describe the same row, in the order getAllData
	 * returns rows.
	 */
	static String[] title_post;
	static int[] id;
	DBHelper dbhelper;

	//GA
	Tracker mTracker;

	//Share
	ShareManager shareManager;
	String tracker_parameters = "&referrer=utm_source%3Dfacebook%26utm_medium%3Dshare%26utm_content%3Dlistview%26utm_campaign%3Dpromote%26anid%3Dadmob";
	String share_url = "https://play.google.com/store/apps/details?id=";

	// ---------------------------------
	// Create Activity
	// ---------------------------------
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.posts_list_activity);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Analytics initialization
		FeaturesManager featuresManager = new FeaturesManager();
		this.mTracker = featuresManager._init_analytics(this);

		// Banner initialization
		AdView adView = findViewById(R.id.adView);
		FeaturesManager._init_banner(adView, this.mTracker);

		// Gives the store page URL for this package followed by a percent-encoded referrer query,
		// as in ...details?id=<package>&referrer=...; this must come before the share setup that
		// receives it.
		this.share_url += this.getApplicationContext().getPackageName() + this.tracker_parameters;
		this.shareManager = new ShareManager(this.getApplicationContext());
		shareManager._ini_FBShare(ListActivity.this, this.share_url, this.mTracker);

		ImageButton shareBtn = findViewById(R.id.share_btn);

		shareBtn.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View view) {
				shareManager.shareFBShare("List");
			}
		});

		this.changeTitleFont();
		this._init_database();
		this._init_list_container();

		FacebookSdk.sdkInitialize(this.getApplicationContext());
		AppEventsLogger.activateApp(this);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards every activity result to the share manager, after the default handling.
		shareManager.callBackManagerUpdate(requestCode, resultCode, data);
	}

	// ---------------------------------
	// Change the title font
	// ---------------------------------
	private void changeTitleFont() {
		TextView titleTextView = findViewById(R.id.txtTitleApp);
		FeaturesManager.setFontTitle(this, titleTextView);
	}

	@Override
	public void onBackPressed() {
		// Closes this screen and then logs the back step, as DetailsActivity does.
		finish();
		AnalyticsManager.BackStep("List Activity", mTracker);
	}

	// ---------------------------------
	// Setup the database container and create the database
	// ---------------------------------
	private void _init_database() {
		dbhelper = new DBHelper(this);

		try {
			dbhelper.createDataBase();
		} catch (IOException e) {
			// An IOException while creating the database becomes an Error, which aborts onCreate.
			throw new Error("Unable to create database");
		}

		try {
			dbhelper.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		// onPostExecute runs after onCreate returns, so list_posts, which _init_list_container
		// assigns later, is set by the time the adapter is attached.
		new getDataTask().execute();
	}

	// ---------------------------------
	// Setup the List container
	// ---------------------------------
	private void _init_list_container() {
		list_posts = findViewById(R.id.list_posts);
		list_posts.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Intent i = new Intent(ListActivity.this, DetailsActivity.class);
				// position indexes the parallel arrays because the adapter's items were built from
				// title_post in the same order.
				i.putExtra("id_for_detail", id[position]);
				startActivity(i);
				/**** Google Analytics Posts ****/
				AnalyticsManager.PostTracker(title_post[position], mTracker);
			}
		});
	}

	// ---------------------------------
	// Get data from Database and Show it
	// when done loading items
	// ---------------------------------
	public class getDataTask extends AsyncTask<Void, Void, Void> {

		getDataTask() {
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Fills the arrays first, because the loop below reads the length of title_post.
			this.getDataFromDatabase();
			items = new ArrayList<ListItems>();
            /*
             * this loop takes all data were inserted in the strings arrays *
             * above and inserts it into the ListItem array, and that array is
             * later on a parameter of the adapter
             */
			for (int x = 0; x < title_post.length; x++) {
				// One ListItems per title, keeping the array order.
				items.add(new ListItems(title_post[x]));
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// With zero rows the list is left as it is and no adapter is set.
			if (id.length > 0) {
				list_posts.setVisibility(View.VISIBLE);
				AdapterList adapterList = new AdapterList(ListActivity.this, R.layout.list_row, items);
				list_posts.setAdapter(adapterList);
				dbhelper.close();
			}
		}

		public void getDataFromDatabase() {
			data = dbhelper.getAllData();
			id = new int[data.size()];
			title_post = new String[data.size()];
			for (int i = 0; i < data.size(); i++) {
				ArrayList<Object> row = data.get(i);
				// Column 0 must be integer text and column 1 the title: a row of "7" and "Hello"
				// gives id[i] 7 and title_post[i] "Hello", while non-numeric text throws
				// NumberFormatException.
				id[i] = Integer.parseInt(row.get(0).toString());
				title_post[i] = row.get(1).toString();
			}
		}
	}
}
