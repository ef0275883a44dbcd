/*
 * Robolectric tests for the crop screens reached from the main screen: each test taps an entry,
 * takes the intent it starts, builds that screen from the intent, then checks its title,
 * description, share intent or stored back count. The back count is read through SharedPref with
 * the main screen's context, which opens the same preferences file the crop screen writes.
 */
package com.velveren.krishibari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velveren.krishibari.Class.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CropScreenTest {

    @Test
    public void eachHomeEntryOpensItsCropWithTitleAndText() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Pairs each entry's view id with its description string id; the expected title is the
        // entry's label, then " -", then the app name, so a label L gives "L -" followed by the
        // app name.
        int[][] entries = {{R.id.garlic, R.string.garlic_des}, {R.id.ginger, R.string.ginger_des},
                {R.id.guava, R.string.guava_des}, {R.id.jujube, R.string.jujube_des}};
        for (int[] entry : entries) {
            AppCompatActivity crop = openFrom(main, entry[0]);
            CharSequence label = ((TextView) main.findViewById(entry[0])).getText();
            assertEquals(label + " -" + main.getString(R.string.app_name), crop.getSupportActionBar().getTitle());
            assertEquals(main.getString(entry[1]), ((TextView) crop.findViewById(R.id.des)).getText().toString());
        }
    }

    @Test
    public void shareSendsTitleTextAndStoreLink() {
        AppCompatActivity garlic = openFrom(Robolectric.setupActivity(MainActivity.class), R.id.garlic);
        String title = garlic.getSupportActionBar().getTitle().toString();

        garlic.findViewById(R.id.share).performClick();

        // The share button starts a chooser; the send intent itself travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(garlic).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Share by", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(title, share.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(title + ":\n" + garlic.getString(R.string.garlic_des) + "\n\n---"));
        assertTrue(text.endsWith("\n\nhttps://play.google.com/store/apps/details?id=com.velveren.krishibari"));
    }

    @Test
    public void everySecondBackIsTheInterstitialsTurn() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The stored count alternates: the first back from a crop screen finishes it and leaves 1,
        // the second leaves 0 again.
        AppCompatActivity first = openFrom(main, R.id.guava);
        pressBack(first);
        assertTrue(first.isFinishing());
        assertEquals(1, new SharedPref(main).getBackTime());

        pressBack(openFrom(main, R.id.guava));
        assertEquals(0, new SharedPref(main).getBackTime());
    }

    // Taps a page entry on the main screen and starts the crop screen that it asks for.
    private static AppCompatActivity openFrom(MainActivity main, int entry) {
        main.findViewById(entry).performClick();
        return open(shadowOf(main).getNextStartedActivity());
    }

    private static AppCompatActivity open(Intent intent) {
        // Robolectric records startActivity instead of launching, so the screen is built here from
        // the class named in the intent, passing the intent on so the screen sees its extras; a
        // missing class fails the test as an AssertionError.
        try {
            return Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(AppCompatActivity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void pressBack(AppCompatActivity activity) {
        // Both events are needed: the framework starts tracking back on key down and acts on it on
        // key up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
