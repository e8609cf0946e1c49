/*
 * Tests the phrase screen by walking from the main screen through ScreenTest's helpers: loading
 * the phrase, the text-size dialog, the timed interstitial and back. The size dialog is opened
 * with the settings button and found with ShadowDialog.getLatestDialog. drag sets the seek bar and
 * then calls the listener's onStopTrackingTouch itself, since setProgress alone never does. Text
 * sizes are read in pixels, which equal sp at Robolectric's default density and font scale.
 */
package com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.activities.DetailsActivity;
import com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.activities.ListActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

public class DetailsActivityTest extends ScreenTest {

    @Test
    public void phraseShowsItsTitleAndHtmlContentOnceLoaded() throws Exception {
        ListActivity list = openList();
        ((ListView) list.findViewById(R.id.list_posts)).performItemClick(null, 2, 0);
        DetailsActivity details = follow(shadowOf(list).getNextStartedActivity());
        // The detail view stays hidden while the phrase query waits in ScreenTest's paused
        // executor.
        assertEquals(View.GONE, details.findViewById(R.id.sclDetail).getVisibility());
        load();
        assertEquals(View.VISIBLE, details.findViewById(R.id.sclDetail).getVisibility());
        assertEquals("Thank you very much", text(details, R.id.title_post).getText().toString());
        CharSequence content = text(details, R.id.content_post).getText();
        assertEquals("Thank you very much\nشكرا جزيلا", content.toString());
        // A single StyleSpan shows the content was parsed as HTML with one styled run.
        assertEquals(1, ((Spanned) content).getSpans(0, content.length(), StyleSpan.class).length);
    }

    @Test
    public void draggingPreviewsAtLeastTenAndCancelRestoresTheKeptSize() throws Exception {
        DetailsActivity details = openPhrase(0);
        Dialog options = openOptions(details);
        assertTrue(options.isShowing());
        // The kept size is shown as a float, 18.0 sp, while a preview is shown as a whole number,
        // as in the 10 sp below.
        assertEquals("18.0 sp", text(options, R.id.sizeTextView).getText().toString());
        // Progress 4 is under the minimum, so the preview becomes 10 and the content text is
        // resized at once.
        drag(options, 4);
        assertEquals("10 sp", text(options, R.id.sizeTextView).getText().toString());
        assertEquals(10f, text(details, R.id.content_post).getTextSize(), 0.01f);
        options.findViewById(R.id.cancelSave).performClick();
        assertFalse(options.isShowing());
        // Cancel puts back the kept 18 sp, undoing the preview.
        assertEquals(18f, text(details, R.id.content_post).getTextSize(), 0.01f);
        assertTrue(hits().containsAll(Arrays.asList(TRACKER + "Details | GUI | settings",
                TRACKER + "Details | GUI | settings - Cancel")));
    }

    @Test
    public void okKeepsTheChosenSizeButNeverBelowTen() throws Exception {
        DetailsActivity details = openPhrase(0);
        Dialog options = openOptions(details);
        drag(options, 25);
        options.findViewById(R.id.okSave).performClick();
        assertEquals(25f, text(details, R.id.content_post).getTextSize(), 0.01f);
        // Reopens the same dialog object rather than pressing settings again.
        options.show();
        // Progress 7 is raised to 10 on OK, and 10.0 becomes the kept size the dialog shows.
        drag(options, 7);
        options.findViewById(R.id.okSave).performClick();
        assertEquals(10f, text(details, R.id.content_post).getTextSize(), 0.01f);
        assertEquals("10.0 sp", text(options, R.id.sizeTextView).getText().toString());
        // Each OK logs the stored size as a float.
        assertTrue(hits().containsAll(Arrays.asList(TRACKER + "Details Settings | Text Size | 25.0",
                TRACKER + "Details Settings | Text Size | 10.0", TRACKER + "Details | GUI | settings - OK")));
    }

    /**
     * At xhdpi the density is 2, so pixel sizes double; the test compares before and after instead
     * of fixed pixel values.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void cancelKeepsTheTextSizeOnADenseScreen() throws Exception {
        DetailsActivity details = openPhrase(0);
        float before = text(details, R.id.content_post).getTextSize();
        Dialog options = openOptions(details);
        assertEquals("18.0 sp", text(options, R.id.sizeTextView).getText().toString());
        options.findViewById(R.id.cancelSave).performClick();
        assertEquals(before, text(details, R.id.content_post).getTextSize(), 0.01f);
    }

    @Test
    public void interstitialShowsSixSecondsAfterThePhraseAndLoadsTheNext() throws Exception {
        openPhrase(0);
        // 5.9 s after the phrase opened the interstitial has not shown; the next 100 ms reaches
        // the 6 s mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertFalse(hits().contains(TRACKER + "money_interstitial | Opened | Opened"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(hits().contains(TRACKER + "money_interstitial | Opened | Opened"));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Dismissing fires the stub's dismiss listener, which reports the close.
        ad.dismiss();
        // The next ad's load result is posted to the main looper, so it needs an idle to arrive.
        idle();
        assertTrue(hits().contains(TRACKER + "money_interstitial | Closed | Closed"));
        // One load when the screen started and one after the close.
        assertEquals(2, count("money_interstitial | Loaded | Loaded"));
    }

    @Test
    public void backFinishesTheDetails() throws Exception {
        DetailsActivity details = openPhrase(0);
        details.onBackPressed();
        assertTrue(details.isFinishing());
        assertTrue(hits().contains(TRACKER + "Activities | Go Back | Details Activity"));
    }

    private static TextView text(DetailsActivity details, int id) {
        return details.findViewById(id);
    }

    private static TextView text(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    private static Dialog openOptions(DetailsActivity details) {
        details.findViewById(R.id.settingsBtn).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Robolectric's shadow returns the listener the screen registered; calling onStopTrackingTouch
     * stands for lifting the finger.
     */
    private static void drag(Dialog options, int progress) {
        SeekBar seekBar = options.findViewById(R.id.seekBar);
        seekBar.setProgress(progress);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
    }
}
