/*
 * Hosts the main screen. A navigation drawer swaps crop-category fragments in one container, and a
 * banner ad loads below. Drawer and menu entries open contact, rating, sharing, more apps and the
 * privacy policy. The title list works as a stack beside the fragment back stack: its first entry
 * belongs to the root home fragment, each drawer switch to a category pushes a title and a
 * back-stack transaction, and onBackPressed pops both and re-checks the matching drawer item.
 * onCreate also resets the shared back-press counter used by the crop pages for their full-screen
 * ad.
 */
package com.velveren.krishibari;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.velveren.krishibari.Class.SharedPref;
import com.velveren.krishibari.ui.FolFragment;
import com.velveren.krishibari.ui.HomeFragment;
import com.velveren.krishibari.ui.MoslaFragment;
import com.velveren.krishibari.ui.RiceFragment;
import com.velveren.krishibari.ui.TelFragment;

import hotchemi.android.rate.AppRate;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    private NavigationView navigationView;
    private AdView adView;

    /**
     * The last entry is the title on screen, and entries above the first pair one-to-one with
     * drawer transactions on the back stack.
     */
    private ArrayList<String> title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // With the counter at 0, the first back press from a crop page only raises it, so no
        // full-screen ad appears before the second.
        new SharedPref(MainActivity.this).setBackTime(0);

        drawerLayout = findViewById(R.id.drawer);
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // Matches the toggle icon to whether the drawer is open, and the next line shows the home
        // button that the toggle uses as the drawer control.
        actionBarDrawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        title = new ArrayList<>();

        setTitle("সকল চাষ -"+getString(R.string.app_name));
        // This bottom entry pairs with the home fragment committed below without a back-stack
        // entry, so back presses never remove it.
        title.add("সকল চাষ -"+getString(R.string.app_name));
        // After recreation the fragment back stack comes back, so its titles must too.
        if(savedInstanceState != null) {
            // The saved list replaces the seeded one whole, and its top entry becomes the title.
            title = savedInstanceState.getStringArrayList("title");
            setTitle(title.get(title.size()-1));
        }

        //start loading banner ad
        adView =  findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        adView.loadAd(adRequest);

        navigationView = findViewById(R.id.nav_view);

        // Only on a fresh start; after recreation the fragment manager restores the previous
        // fragment itself. commitNow applies at once and adds no back-stack entry, so back from
        // this first screen leaves the activity.
        if(savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.fade_out, R.anim.fade_in, R.anim.fade_out, R.anim.fade_in)
                    .replace(R.id.container, HomeFragment.newInstance())
                    .commitNow();
        }

        navigationView.setCheckedItem(R.id.nav_home);
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        int id = menuItem.getItemId();

                        // Choosing home again still pushes a title and a back-stack entry, so back
                        // returns to the previous category instead of leaving.
                        if(id == R.id.nav_home) {
                            title.add("সকল চাষ -"+getString(R.string.app_name));
                            navigationView.setCheckedItem(R.id.nav_home);

                            getSupportFragmentManager().beginTransaction()
                                    .setCustomAnimations(R.anim.fade_out, R.anim.fade_in)
                                    .replace(R.id.container, HomeFragment.newInstance())
                                    .addToBackStack(null)
                                    .commit();
                        } else if(id == R.id.nav_fol) {
                            title.add("ফল চাষ -"+getString(R.string.app_name));
                            navigationView.setCheckedItem(R.id.nav_fol);

                            getSupportFragmentManager().beginTransaction()
                                    .setCustomAnimations(R.anim.fade_out, R.anim.fade_in,R.anim.fade_out, R.anim.fade_in)
                                    .replace(R.id.container, FolFragment.newInstance())
                                    .addToBackStack(null)
                                    .commit();
                        }else if(id == R.id.nav_tel) {
                            title.add("তেল চাষ -"+getString(R.string.app_name));
                            navigationView.setCheckedItem(R.id.nav_tel);

                            getSupportFragmentManager().beginTransaction()
                                    .setCustomAnimations(R.anim.fade_out, R.anim.fade_in,R.anim.fade_out, R.anim.fade_in)
                                    .replace(R.id.container, TelFragment.newInstance())
                                    .addToBackStack(null)
                                    .commit();
                        }else if(id == R.id.nav_mosla) {
                            title.add("মসলা চাষ -"+getString(R.string.app_name));
                            navigationView.setCheckedItem(R.id.nav_mosla);

                            getSupportFragmentManager().beginTransaction()
                                    .setCustomAnimations(R.anim.fade_out, R.anim.fade_in,R.anim.fade_out, R.anim.fade_in)
                                    .replace(R.id.container, MoslaFragment.newInstance())
                                    .addToBackStack(null)
                                    .commit();

                        }else if(id == R.id.nav_dhan) {
                            title.add("ধান চাষ -"+getString(R.string.app_name));
                            navigationView.setCheckedItem(R.id.nav_dhan);

                            getSupportFragmentManager().beginTransaction()
                                    .setCustomAnimations(R.anim.fade_out, R.anim.fade_in,R.anim.fade_out, R.anim.fade_in)
                                    .replace(R.id.container, RiceFragment.newInstance())
                                    .addToBackStack(null)
                                    .commit();

                        }else if(id == R.id.nav_contact) {
                            // Items that open no fragment push no title, so the setTitle at the
                            // end re-applies the current top and the title stays the same.
                            Intent contact = new Intent(getApplicationContext(), com.velveren.krishibari.contact.class);
                            startActivity(contact);
                        }else if(id == R.id.nav_rate) {
                            rateApps();
                        }  else if(id == R.id.nav_share) {
                            shareApps();
                        }else if(id == R.id.nav_more_apps) {
                            moreApps();
                        } else if(id == R.id.nav_privacy_policy) {
                            privacy_policy();
                        }
                        // Closes the drawer for every item, including those that only start
                        // another screen.
                        drawerLayout.closeDrawer(GravityCompat.START);

                        // Shows the newly pushed title before the committed transaction has run.
                        setTitle(title.get(title.size()-1));
                        return true;
                    }
                });
    }

    /**
     * Menu items use the drawer's ids, so onOptionsItemSelected handles the same actions.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main,menu);
        return true;
    }

    public void rateApps() {
        // Thresholds of 2 install days, 2 launches and a 2-day reminder gate the conditional
        // dialog; when they are not met, the last call opens it without those checks.
        AppRate.with(this).setInstallDays(2).setLaunchTimes(2).setRemindInterval(2).monitor();
        if(!AppRate.showRateDialogIfMeetsConditions(MainActivity.this)) {
            AppRate.with(this).showRateDialog(this);
        }
    }

    public void shareApps() {
        //Calling the android Apps to share the data..
        Intent Sharing = new Intent(android.content.Intent.ACTION_SEND);
        Sharing.setType("text/plain");

        // The subject is the app name followed by " apps", and the body is only the Play Store
        // link for this package.
        String subject = getResources().getString(R.string.app_name)+" apps";
        String text="https://play.google.com/store/apps/details?id="+getPackageName();
        Sharing.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        Sharing.putExtra(android.content.Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(Sharing, "Share by"));
    }

    public void moreApps() {

        overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
        // Opens the dev_id string as a URI through whatever app handles it.
        Intent more_apps = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.dev_id)));
        startActivity(more_apps);

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Closes the drawer before any check, so this also runs when the toggle handles the tap.
        drawerLayout.closeDrawer(Gravity.START);
        int id = item.getItemId();

        // The toggle handles the home-button tap that opens or closes the drawer. Other ids go
        // through the checks below and then to the base class.
        if(actionBarDrawerToggle.onOptionsItemSelected(item)) {
            return true;}
        else if (id == R.id.nav_rate) {
            rateApps();
        }
        else if (id == R.id.nav_share) {
            shareApps();
        } else if(id == R.id.nav_contact){
            Intent contact = new Intent(getApplicationContext(), com.velveren.krishibari.contact.class);
            startActivity(contact);
        }
        else if(id == R.id.nav_more_apps){
            // Does the same as moreApps but without the transition call.
            Intent more_apps = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.dev_id)));
            startActivity(more_apps);

        }
        else if(id == R.id.nav_privacy_policy) {
            privacy_policy();
        }
        return super.onOptionsItemSelected(item);
    }

    public void privacy_policy(){
        // Dots become dashes literally, as String.replace takes no regex: package
        // com.velveren.krishibari gives <privacy_policy>-com-velveren-krishibari-app.
        Intent privacyPolicy = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy)+"-"+ getPackageName().replace(".","-")+"-app"));
        startActivity(privacyPolicy);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "title", the key onCreate reads on recreation.
        outState.putStringArrayList("title", title);
    }

    @Override
    public void onBackPressed(){
        // The base call pops the top back-stack transaction, or finishes the activity when none is
        // left, which matches one title pop below.
        super.onBackPressed();
        // With only the root title left, the list stays as it is. For example, nav_fol then
        // nav_tel gives three titles; one back press removes the tel title, shows the fol one and
        // checks nav_fol.
        if (title.size()>1){
            title.remove(title.size()-1);
            String text = title.get(title.size()-1);
            setTitle(text);

            // Matching rebuilds the exact strings pushed in the drawer listener, so a title
            // changed there must change here too, or the checked item stays stale.
            if (text.equals("সকল চাষ -"+getString(R.string.app_name))){
                navigationView.setCheckedItem(R.id.nav_home);
            }else if (text.equals("ফল চাষ -"+getString(R.string.app_name))){
                navigationView.setCheckedItem(R.id.nav_fol);
            }else if (text.equals("তেল চাষ -"+getString(R.string.app_name))){
                navigationView.setCheckedItem(R.id.nav_tel);
            }else if (text.equals("মসলা চাষ -"+getString(R.string.app_name))){
                navigationView.setCheckedItem(R.id.nav_mosla);
            } else if (text.equals("ধান চাষ -"+getString(R.string.app_name))){
                navigationView.setCheckedItem(R.id.nav_dhan);
            }
        }
        drawerLayout.closeDrawer(Gravity.START);
    }
}
