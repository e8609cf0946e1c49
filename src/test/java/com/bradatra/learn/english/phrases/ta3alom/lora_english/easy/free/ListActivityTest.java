/*
 * Tests the phrase list screen: its rows appear only after the paused background load runs, a tap
 * opens DetailsActivity with the phrase id, the share button starts a chooser whose result is
 * tracked, and back finishes. Rows are built by calling the adapter's getView with no view to
 * reuse, so each is inflated fresh.
 */
package com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.activities.DetailsActivity;
import com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.activities.ListActivity;
import com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListActivityTest extends ScreenTest {

    @Test
    public void listShowsTheTitlesOnceLoadedAndATapOpensThatPhrase() throws Exception {
        ListActivity list = follow(click(start(MainActivity.class, null), R.id.Start_List));
        ListView posts = list.findViewById(R.id.list_posts);
        // The list stays hidden until load() runs the queued database read.
        assertEquals(View.GONE, posts.getVisibility());
        load();
        assertEquals(View.VISIBLE, posts.getVisibility());
        ListAdapter adapter = posts.getAdapter();
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, posts);
            titles.add(((TextView) row.findViewById(R.id.txtTitlePost)).getText().toString());
        }
        assertEquals(Arrays.asList("Good morning", "How are you?", "Thank you very much", "Nice to meet you",
                "Where is the station?", "See you later"), titles);

        // Position 1, How are you?, opens the phrase with id 2.
        posts.performItemClick(null, 1, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("id_for_detail", 0));
        // The label part of this hit is logged as null.
        assertTrue(hits().contains(TRACKER + "Post Tracker | How are you? | null"));
    }

    @Test
    public void shareFromTheListReportsItsResult() throws Exception {
        ListActivity list = openList();
        list.findViewById(R.id.share_btn).performClick();
        // The share button goes through the ShareDialog stub, which starts a chooser for a result.
        ShadowActivity.IntentForResult chooser = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // Feeding RESULT_OK back makes the stub's callback report Success.
        shadowOf(list).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertTrue(hits().containsAll(Arrays.asList(TRACKER + "Main GUI | Facebook Share - List | null",
                TRACKER + "Facebook | Share | Success")));
    }

    @Test
    public void backFinishesTheList() throws Exception {
        ListActivity list = openList();
        list.onBackPressed();
        assertTrue(list.isFinishing());
        assertTrue(hits().contains(TRACKER + "Activities | Go Back | List Activity"));
    }
}
