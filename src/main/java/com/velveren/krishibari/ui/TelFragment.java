/*
 * Shows the oil crops page: inflates its layout and returns it, wiring no entry to any screen.
 */
package com.velveren.krishibari.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.velveren.krishibari.R;

/**
 * Oil crops page: no crop screen of its own yet.
 */
public class TelFragment extends Fragment {

    public static TelFragment newInstance() {
        return new TelFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager adds the view to container itself.
        return inflater.inflate(R.layout.fragment_tel, container, false);
    }
}
