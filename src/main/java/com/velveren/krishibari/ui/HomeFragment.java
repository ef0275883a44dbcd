/*
 * Builds the home page, which holds every crop entry, and supplies openOnClick, the helper the
 * fruit and spice pages also use to make an entry start its crop screen by class.
 */
package com.velveren.krishibari.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.velveren.krishibari.Garlic;
import com.velveren.krishibari.Ginger;
import com.velveren.krishibari.Guava;
import com.velveren.krishibari.Jujube;
import com.velveren.krishibari.R;

/**
 * Home page (all crops): the spice and fruit entries together.
 */
public class HomeFragment extends Fragment {

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View page = inflater.inflate(R.layout.fragment_home, container, false);
        openOnClick(page, R.id.garlic, Garlic.class);
        openOnClick(page, R.id.ginger, Ginger.class);
        openOnClick(page, R.id.guava, Guava.class);
        openOnClick(page, R.id.jujube, Jujube.class);
        return page;
    }

    // Makes a page entry start its crop screen.
    static void openOnClick(View page, int entry, final Class<?> cropScreen) {
        // The entry must be in this page's layout, or findViewById returns null and setting the
        // listener throws; the intent is explicit, names only the screen's class and carries no
        // extras.
        page.findViewById(entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context comes from the tapped view, so the listener keeps no reference to
                // the fragment.
                v.getContext().startActivity(new Intent(v.getContext(), cropScreen));
            }
        });
    }
}
