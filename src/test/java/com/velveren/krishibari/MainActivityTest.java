/*
 * Robolectric tests of the main screen: opening on the home page, swapping pages through the
 * drawer and backing out through them, drawer and options-menu links that start other screens, the
 * rating dialog, and the home button toggling the drawer. Each test starts from a fresh activity
 * made in openApp; select, pressBack and settle idle the main looper so the work they trigger has
 * run before asserting.
 */
package com.velveren.krishibari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.velveren.krishibari.Class.SharedPref;
import com.velveren.krishibari.ui.FolFragment;
import com.velveren.krishibari.ui.HomeFragment;
import com.velveren.krishibari.ui.MoslaFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The first test replaces this with a second activity; the helpers read the field, so they act
     * on the latest one.
     */
    private MainActivity activity;
    private String appName;

    @Before
    public void openApp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        appName = activity.getString(R.string.app_name);
    }

    @Test
    public void opensOnHomeWithItsTitleAndResetsTheBackCount() {
        // Stores a nonzero count before a fresh activity is created, so reading 0 afterwards shows
        // that creating the main screen resets it.
        new SharedPref(activity).setBackTime(1);
        activity = Robolectric.setupActivity(MainActivity.class);

        assertEquals("সকল চাষ -" + appName, activity.getSupportActionBar().getTitle());
        assertTrue(page() instanceof HomeFragment);
        assertChecked(R.id.nav_home);
        assertEquals(0, new SharedPref(activity).getBackTime());
    }

    @Test
    public void drawerSwapsPagesAndBackRestoresThemThenLeavesFromHome() {
        select(R.id.nav_fol);
        assertTrue(page() instanceof FolFragment);
        assertNotNull(activity.findViewById(R.id.guava));
        assertNotNull(activity.findViewById(R.id.jujube));
        select(R.id.nav_mosla);
        assertTrue(page() instanceof MoslaFragment);
        assertEquals("মসলা চাষ -" + appName, activity.getSupportActionBar().getTitle());
        assertChecked(R.id.nav_mosla);

        // Each back pops one page and restores its title and checked item; only a back on the home
        // page finishes the activity.
        pressBack();
        assertTrue(page() instanceof FolFragment);
        assertEquals("ফল চাষ -" + appName, activity.getSupportActionBar().getTitle());
        assertChecked(R.id.nav_fol);

        pressBack();
        assertTrue(page() instanceof HomeFragment);
        assertEquals("সকল চাষ -" + appName, activity.getSupportActionBar().getTitle());
        assertChecked(R.id.nav_home);
        assertFalse(activity.isFinishing());

        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerLinksStartTheirScreensAndKeepThePageTitle() {
        // Opened first, so the title check at the end shows that none of the links below changes
        // the page.
        select(R.id.nav_fol);

        select(R.id.nav_contact);
        // Each started() call consumes the next recorded intent, so these checks must follow the
        // order of the selects.
        assertEquals(contact.class.getName(), started().getComponent().getClassName());

        select(R.id.nav_share);
        Intent chooser = started();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Share by", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(appName + " apps", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=com.velveren.krishibari",
                share.getStringExtra(Intent.EXTRA_TEXT));

        select(R.id.nav_more_apps);
        assertView(activity.getString(R.string.dev_id), started());

        select(R.id.nav_privacy_policy);
        assertView(activity.getString(R.string.privacy_policy) + "-com-velveren-krishibari-app", started());

        assertEquals("ফল চাষ -" + appName, activity.getSupportActionBar().getTitle());
    }

    @Test
    public void optionsMenuStartsContactAndMoreApps() {
        // An appcompat MenuBuilder gives a menu without an action bar, which onCreateOptionsMenu
        // fills and whose items go straight to onOptionsItemSelected.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);

        activity.onOptionsItemSelected(menu.findItem(R.id.nav_contact));
        assertEquals(contact.class.getName(), started().getComponent().getClassName());

        activity.onOptionsItemSelected(menu.findItem(R.id.nav_more_apps));
        assertView(activity.getString(R.string.dev_id), started());
    }

    @Test
    public void rateShowsTheRatingDialog() {
        select(R.id.nav_rate);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(hotchemi.android.rate.R.string.rate_dialog_title),
                shadowOf(dialog).getTitle());
    }

    @Test
    public void homeButtonOpensAndClosesTheDrawer() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer);

        // Sends android.R.id.home as the action bar's up button would; the first tap opens the
        // drawer and the second closes it.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        shadowOf(activity).clickMenuItem(android.R.id.home);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    // The drawer slides in computeScroll, which a drawn frame calls; Robolectric draws none.
    private static void settle(DrawerLayout drawer) {
        // The clock is advanced before computeScroll so the slide can finish; the last idle runs
        // whatever the settle posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void select(int itemId) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pressBack() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment page() {
        // Whichever fragment the container holds now, so a swap shows here only after the looper
        // has idled.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void assertChecked(int itemId) {
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        assertTrue(menu.findItem(itemId).isChecked());
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Checks only that the intent is a view action on the given URL.
     */
    private static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
