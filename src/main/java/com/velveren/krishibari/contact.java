package com.velveren.krishibari;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Contact screen: tells how to reach the app's makers; the e-mail address is a link.
 */
public class contact extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
    }
}
