/*
 * Shows the jujube cultivation page, with a share button, a banner ad and a back-press-driven
 * full-screen ad. The full-screen ad is controlled by a back-press count stored through SharedPref
 * and shared with other pages. onCreate loads an interstitial only when that count equals
 * adInterval. The back handler then shows the ad and clears the count, or stores the count plus
 * one.
 */
package com.velveren.krishibari;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.velveren.krishibari.Class.SharedPref;

public class Jujube extends AppCompatActivity {
    private Button share ;
    private TextView des;
    private AdView adView;
    private InterstitialAd interstitial;
    /**
     * With 1 the count alternates between 0 and 1: the back press that finds 1 clears it and shows
     * the ad loaded when this page opened.
     */
    private int adInterval=1; //Load full screen ad for every n+1st back

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jujube);

        share=findViewById(R.id.share);
        des=findViewById(R.id.des);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // Comes from the action bar title set later in onCreate, so it carries the page
                // title and app name.
                String subject =getSupportActionBar().getTitle().toString();
                // Builds the message from the title, a colon and newline, the description, a fixed
                // Bengali line and a Play Store link for this package.
                String text = subject +":\n"+ des.getText()+
                        "\n\n---নিম্নে আধুনিক চাষ পদ্ধতি আলোচনা করা হলো---"+
                        "\n\nhttps://play.google.com/store/apps/details?id="+getPackageName();
                share.putExtra(Intent.EXTRA_SUBJECT, subject);
                share.putExtra(Intent.EXTRA_TEXT, text);

                // The chooser lists the apps that accept plain text, and the user picks one each
                // time.
                startActivity(Intent.createChooser(share, "Share by"));
            }
        });

        // This title doubles as the share subject and as the message's first line.
        getSupportActionBar().setTitle("\u0995\u09c1\u09b2/\u09ac\u09dc\u0987 \u099a\u09be\u09b7 -"+getString(R.string.app_name));
        // Runs after setContentView so the entry into this page fades.
        overridePendingTransition(R.anim.fade_out, R.anim.fade_in);

        //start loading banner ad
        adView =  findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        adView.loadAd(adRequest);

        //preparing  interstitial ad
        interstitial =  new InterstitialAd(this);

        //full screen ad load after n+1 time back pressed
        int adLoadFlag = new SharedPref(this).getBackTime();
        // The instance created just above has no ad unit and is never loaded. A matching count
        // replaces it with one that has a unit and begins loading, so it may be ready when this
        // page's back press tries to show it.
        if (adLoadFlag== adInterval) {
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(getString(R.string.ad_interstitial_1));
            interstitial.loadAd(adRequest);
        }
        //end loading full screen interstitial  ad
    }


    // show interstitial ad
    private void showInterstitialAd() {
        //show full screen ad,after every nth time back pressed
        int adShowFlag = new SharedPref(this).getBackTime();
        if (adShowFlag== adInterval){
            // Cleared before the isLoaded check, so a pending load still ends the cycle without an
            // ad.
            new SharedPref(this).setBackTime(0);
            if (!interstitial.isLoaded()) {
                return;
            }

            interstitial.show();
        }else {
            // Any other count moves up by one, for example from 0 to 1.
            adShowFlag++;
            new SharedPref(this).setBackTime(adShowFlag);
        }
    }

    //finish back pressed
    @Override
    public void onBackPressed() {
        // Finishing happens first, then the fade and the ad step run on the closing activity.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
        this.showInterstitialAd();
    }

}
