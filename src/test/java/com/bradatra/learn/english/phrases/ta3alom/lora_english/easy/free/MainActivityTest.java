/*
 * Tests the start screen and what it leads to: button labels and fonts, the keep-screen-on flag, a
 * banner on every screen, one tracker hit per action, the store link behind rate and share, the
 * about screen and the exit confirmation. Hits come from ScreenTest.hits, which reads the
 * tracker's log lines, so clearing ShadowLog resets them.
 */
package com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.activities.AboutActivity;
import com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

public class MainActivityTest extends ScreenTest {
    /**
     * Builds the expected store links below, so it must equal the app's package name.
     */
    static final String PACKAGE = "com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free";

    @Test
    public void startShowsTheFourButtonsInTheTitleFontWithTheScreenKeptOn() {
        MainActivity main = start(MainActivity.class, null);
        String[] labels = new String[4];
        int[] ids = {R.id.Start_List, R.id.Rate_Us, R.id.About_Sceen, R.id.share_app_btn};
        for (int i = 0; i < ids.length; i++) {
            Button button = main.findViewById(ids[i]);
            assertNotNull(button.getTypeface());
            labels[i] = button.getText().toString();
        }
        assertEquals(Arrays.asList("قائمة العبارات", "قيّم التطبيق", "حول التطبيق", "شارك التطبيق"),
                Arrays.asList(labels));
        // FLAG_KEEP_SCREEN_ON is one bit of the window flags, so it is masked out.
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void everyScreenLoadsItsBannerAndTracksIt() throws Exception {
        // openPhrase passes through main, list and details, each loading one banner.
        Activity details = openPhrase(0);
        assertEquals(View.VISIBLE, details.findViewById(R.id.adView).getVisibility());
        // main, list and details
        assertEquals(3, count("money_banner | Loaded | Loaded"));
    }

    @Test
    public void eachActionSendsOneHitThroughTheAppTracker() {
        MainActivity main = start(MainActivity.class, null);
        // Drops the hits logged while the screen started, such as its banner's, so the click's hit
        // is the only one left.
        ShadowLog.clear();
        click(main, R.id.Start_List);
        assertEquals(Arrays.asList(TRACKER + "Main GUI | Main Button | null"), hits());
    }

    @Test
    public void rateUsOpensTheStorePageOfThisPackage() {
        // click returns the intent the button started, here the store page view.
        Intent rate = click(start(MainActivity.class, null), R.id.Rate_Us);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE, rate.getDataString());
        assertTrue(hits().contains(TRACKER + "Main GUI | Rate Us | null"));
    }

    @Test
    public void aboutShowsTheAboutTextAndABanner() throws Exception {
        AboutActivity about = follow(click(start(MainActivity.class, null), R.id.About_Sceen));
        // The about text is the scroll view's first child.
        TextView text = (TextView) ((ScrollView) about.findViewById(R.id.scrollView)).getChildAt(0);
        assertEquals(about.getString(R.string.About_description), text.getText().toString());
        assertTrue(hits().contains(TRACKER + "Main GUI | About Button | null"));
        // Two banner loads: the main screen and the about screen.
        assertEquals(2, count("money_banner | Loaded | Loaded"));
    }

    @Test
    public void shareSendsTheStoreLinkAndTracksEachOutcome() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.share_app_btn).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        // The chooser wraps the send intent in EXTRA_INTENT, as Intent.createChooser does.
        Intent send = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // The referrer is URL-encoded, %3D for = and %26 for &, so it stays one parameter of the
        // store link's query.
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE
                + "&referrer=utm_source%3Dfacebook%26utm_medium%3Dshare%26utm_content%3Dlistview"
                + "%26utm_campaign%3Dpromote%26anid%3Dadmob", send.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        // RESULT_FIRST_USER is neither OK nor CANCELED, so the stub reports it as an error.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_FIRST_USER, null);
        assertTrue(hits().containsAll(Arrays.asList(TRACKER + "Main GUI | Facebook Share - Main | null",
                TRACKER + "Facebook | Share | Success", TRACKER + "Facebook | Share | Cancel")));
        // The error hit comes last and carries the exception message after Error: .
        assertTrue(hits().get(hits().size() - 1).startsWith(TRACKER + "Facebook | Share | Error: "));
    }

    @Test
    public void backAsksFirstNoStaysAndYesLeaves() {
        MainActivity main = start(MainActivity.class, null);
        // Back first asks for confirmation instead of finishing.
        main.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs what the click posted to the main looper before the checks.
        idle();
        assertFalse(ask.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
        assertTrue(hits().containsAll(Arrays.asList(TRACKER + "Main GUI | Exit App | null",
                TRACKER + "Exit GUI | NO | null", TRACKER + "Exit GUI | Yes | null")));
    }
}
