/*
 * Shows one entry read from the bundled database. onCreate reads the entry id from the launching
 * intent, opens the database and starts getDetailTask. That task loads the title and HTML content
 * off the main thread, then displays them, closes the helper and schedules an interstitial ad six
 * seconds later. A settings dialog built in Options lets the reader resize the content text with a
 * seek bar: it previews on release, commits on OK and reverts on Cancel. The shared textSize field
 * holds the committed size in sp, and every tracker call reuses the tracker created at the start
 * of onCreate.
 */
package com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.Tracker;
import com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.R;
import com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.manager.AnalyticsManager;
import com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.manager.FeaturesManager;

import java.util.ArrayList;

public class DetailsActivity extends Activity {

    DBHelper dbhelper;
    /**
     * Entry id from the intent extra; it is 0 when the extra is absent.
     */
    int id;
    String title_post, content_post;
    TextView txtTitlePost, txtContentPost;
    FeaturesManager featuresManager;
    ImageButton settingsBtn;

    Dialog customDialog;
    ScrollView sclDetail;

    //GA
    Tracker mTracker;

    /**
     * Committed content size in sp. It is static, so every instance shares it, but Options
     * recomputes it from the view in each onCreate.
     */
    static float textSize;

    // ---------------------------------
    // Create Activity
    // ---------------------------------
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.post_details_activity);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Analytics initialization
        FeaturesManager featuresManager = new FeaturesManager();
        // This local FeaturesManager only serves analytics; the interstitial is set up on the
        // field instance below, which show_interstitial later uses.
        this.mTracker = featuresManager._init_analytics(this);

        // Banner initialization
        AdView adView = findViewById(R.id.adView);
        FeaturesManager._init_banner(adView, this.mTracker);

        this.featuresManager = new FeaturesManager();
        this.featuresManager._init_interstitial(this, this.mTracker);

        Intent intent_id = getIntent();
        id = intent_id.getIntExtra("id_for_detail", 0);

        dbhelper = new DBHelper(this);

        txtTitlePost = findViewById(R.id.title_post);
        txtContentPost = findViewById(R.id.content_post);

        sclDetail = findViewById(R.id.sclDetail);

        settingsBtn = findViewById(R.id.settingsBtn);

        settingsBtn.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View view) {
                // customDialog is assigned in Options further down; a click can only arrive after
                // onCreate has returned, so it is set by then.
                customDialog.show();
                AnalyticsManager.GUI_Details("settings", mTracker);
            }
        });

        changeTitleFont();
        FeaturesManager.setFontTitle(this.getApplicationContext(), txtTitlePost);

        Options();
        try {
            // The database is opened here on the main thread; getDetailTask then reads from it in
            // the background and closes it when done.
            dbhelper.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }

        new getDetailTask().execute();
        FacebookSdk.sdkInitialize(this.getApplicationContext());
        AppEventsLogger.activateApp(this);
    }

    // ---------------------------------
    // Change the title font
    // ---------------------------------
    private void changeTitleFont() {
        TextView titleTextView = findViewById(R.id.txtTitleApp);
        FeaturesManager.setFontTitle(this, titleTextView);
    }

    // ---------------------------------
    // Options
    // ---------------------------------
    private void Options() {
        // getTextSize returns pixels, so dividing by scaledDensity gives sp: 48 px at a scaled
        // density of 3.0 gives 16 sp.
        textSize = this.txtContentPost.getTextSize() / getResources().getDisplayMetrics().scaledDensity;
        customDialog = new Dialog(DetailsActivity.this);
        customDialog.setTitle(getApplicationContext().getString(R.string.dialog_options_name));
        customDialog.setContentView(R.layout.options_dialog);

        final SeekBar seekBar = customDialog.findViewById(R.id.seekBar);

        final TextView textSizeView = customDialog.findViewById(R.id.sizeTextView);

        TextView textDetail = customDialog.findViewById(R.id.textView);
        Button okSave = customDialog.findViewById(R.id.okSave);
        Button cancelSave = customDialog.findViewById(R.id.cancelSave);

        FeaturesManager.setFontTitle(this, textDetail);
        FeaturesManager.setFontTitle(this, okSave);
        FeaturesManager.setFontTitle(this, cancelSave);

        // The bar spans 0 to 35 while the handlers clamp sizes below 10 up to 10, so usable values
        // are 10 to 35.
        seekBar.setMax(35);
        seekBar.setProgress((int) textSize);
        textSizeView.setText(textSize + " " + "sp");

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Applies only on release, as a preview: the content view changes but textSize
                // stays put until OK is pressed.
                int progress = seekBar.getProgress();
                // minimum text size is 10
                if (progress < 10) {
                    progress = 10;
                }
                textSizeView.setText(progress + " " + "sp");
                txtContentPost.setTextSize(progress);
            }

        });

        okSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A progress of 7 is stored as 10; a progress of 10 takes the else branch and is
                // also stored as 10.
                if (seekBar.getProgress() > 10) {
                    textSize = seekBar.getProgress();
                } else
                    textSize = 10;
                customDialog.dismiss();
                seekBar.setProgress((int) textSize);
                textSizeView.setText(textSize + " " + "sp");
                txtContentPost.setTextSize(textSize);
                    /*** Google Analytics ***/
                /**** Text Size ****/
                AnalyticsManager.TextSize(textSize + "", mTracker);
                AnalyticsManager.GUI_Details("settings - OK", mTracker);
            }
        });

        cancelSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Undoes any preview from onStopTrackingTouch by restoring the committed size and
                // resetting the bar and label to match.
                txtContentPost.setTextSize(textSize);
                customDialog.dismiss();
                seekBar.setProgress((int) textSize);
                textSizeView.setText(textSize + " " + "sp");
                txtContentPost.setTextSize(textSize);
                AnalyticsManager.GUI_Details("settings - Cancel", mTracker);
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        AnalyticsManager.BackStep("Details Activity", mTracker);
    }

    // ---------------------------------
    // Get Details data from Database
    // ---------------------------------
    public void getDetailFromDatabase() {
        // Row index 0 holds the title and index 1 the HTML content; this runs on the background
        // thread from getDetailTask.
        ArrayList<Object> row = dbhelper.getDetail(id);
        title_post = row.get(0).toString();
        content_post = row.get(1).toString();
    }

    // ---------------------------------
    // show details data
    // ---------------------------------
    public void showDetail() {
        requestNewInterstitial();
        txtTitlePost.setText(title_post);
        // Html.fromHtml turns the stored markup into styled text.
        txtContentPost.setText(Html.fromHtml(content_post));
    }

    // ---------------------------------
    // Auto Show Interstitial
    // ---------------------------------
    private void requestNewInterstitial() {

        // The Handler is created on the main thread, since showDetail runs from onPostExecute, so
        // the ad is shown there 6000 ms later.
        new Handler().postDelayed(new Runnable() {

            public void run() {
                featuresManager.show_interstitial();
            }
        }, 6000);

    }

    // ---------------------------------
    // get detail From DB Task
    // ---------------------------------
    public class getDetailTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            getDetailFromDatabase();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
			// The scroll view is only revealed once the data has been loaded.
			sclDetail.setVisibility(View.VISIBLE);
			showDetail();
            // Closed after display, since the title and content are already held in the fields.
            dbhelper.close();
        }
    }
}
