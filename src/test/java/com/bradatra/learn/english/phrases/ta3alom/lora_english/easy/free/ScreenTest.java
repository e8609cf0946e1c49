/*
 * Runs every test's AsyncTasks on a paused executor, so a screen's background loading waits until
 * load() runs it and then idles the main looper for the results, letting tests look at a screen
 * before and after its data arrives. start, click and follow chain screens the way a user taps
 * through them, and hits and count read the tracker's log lines from ShadowLog.
 */
package com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.activities.DetailsActivity;
import com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.activities.ListActivity;
import com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.activities.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/** Drives the app's screens as a user goes from the start; background loading runs on load(). */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    /**
     * Prefix of every logged tracker hit; tests append category, action and label.
     */
    static final String TRACKER = "UA-00000000-1 event: ";
    /**
     * A new executor per test, since JUnit creates a fresh instance for each test.
     */
    private final PausedExecutorService background = new PausedExecutorService();

    @Before
    public void pauseBackground() {
        // Runs before each test so even tasks started during onCreate are held.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup drives the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen that the intent names. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Intent intent) throws ClassNotFoundException {
        // The cast is unchecked: a T that does not match the intent's class fails only where the
        // result is assigned.
        return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Null when the click started nothing, which follow would then fail on.
        return shadowOf(activity).getNextStartedActivity();
    }

    void load() {
        // runAll executes the queued background work; idle then delivers what it posted back to
        // the main thread.
        background.runAll();
        idle();
    }

    static void idle() {
        // Runs only tasks due now; delayed ones such as the 6 s interstitial need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> hits() {
        List<String> hits = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracker")) {
            hits.add(item.msg);
        }
        return hits;
    }

    /** How many hits end with the given category, action and label. */
    static long count(String hitEnding) {
        // For example, count of money_banner | Loaded | Loaded after openPhrase is 3, one per
        // screen.
        return hits().stream().filter(hit -> hit.endsWith(hitEnding)).count();
    }

    ListActivity openList() throws ClassNotFoundException {
        ListActivity list = follow(click(start(MainActivity.class, null), R.id.Start_List));
        load();
        return list;
    }

    /**
     * position is the list index, not the phrase id; position 0 is Good morning.
     */
    DetailsActivity openPhrase(int position) throws ClassNotFoundException {
        ListActivity list = openList();
        ((ListView) list.findViewById(R.id.list_posts)).performItemClick(null, position, 0);
        DetailsActivity details = follow(shadowOf(list).getNextStartedActivity());
        load();
        return details;
    }
}
