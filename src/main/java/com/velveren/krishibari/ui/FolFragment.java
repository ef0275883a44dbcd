/*
 * Builds the fruit page by inflating its layout and wiring the guava and jujube entries, through
 * HomeFragment.openOnClick, to start their crop screens when tapped.
 */
package com.velveren.krishibari.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.velveren.krishibari.Guava;
import com.velveren.krishibari.Jujube;
import com.velveren.krishibari.R;

/**
 * Fruit page: guava and jujube.
 */
public class FolFragment extends Fragment {

    public static FolFragment newInstance() {
        return new FolFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself; the
        // entries are looked up in this view before it is returned.
        View page = inflater.inflate(R.layout.fragment_fol, container, false);
        HomeFragment.openOnClick(page, R.id.guava, Guava.class);
        HomeFragment.openOnClick(page, R.id.jujube, Jujube.class);
        return page;
    }
}
