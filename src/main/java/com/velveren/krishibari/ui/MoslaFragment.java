/*
 * Builds the spice page by inflating its layout and wiring the garlic and ginger entries, through
 * HomeFragment.openOnClick, to start their crop screens when tapped.
 */
package com.velveren.krishibari.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.velveren.krishibari.Garlic;
import com.velveren.krishibari.Ginger;
import com.velveren.krishibari.R;

/**
 * Spice page: garlic and ginger.
 */
public class MoslaFragment extends Fragment {

    public static MoslaFragment newInstance() {
        return new MoslaFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View page = inflater.inflate(R.layout.fragment_mosla, container, false);
        HomeFragment.openOnClick(page, R.id.garlic, Garlic.class);
        HomeFragment.openOnClick(page, R.id.ginger, Ginger.class);
        return page;
    }
}
