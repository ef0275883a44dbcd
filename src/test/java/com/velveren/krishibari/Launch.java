/*
 * Finds the launcher's start screen through the package manager, builds and resumes it under
 * Robolectric, then prints its title, each drawer item with a mark on the checked one, and every
 * text in the page container, in that order.
 */
package com.velveren.krishibari;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way its launcher does and prints what the screen shows. It asserts nothing:
 * run it by name, {@code mvn -B test -Dtest=Launch}; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup runs create, start and resume, so the first page is in place before anything is
        // printed.
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();

        System.out.println("action bar: " + screen.getTitle());
        Menu drawer = ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < drawer.size(); i++) {
            System.out.println("drawer: " + drawer.getItem(i).getTitle() + (drawer.getItem(i).isChecked() ? " (checked)" : ""));
        }
        printEntries(screen.findViewById(R.id.container));
    }

    /**
     * Walks the view tree depth first, printing each TextView's text in child order; TextView
     * subclasses such as buttons print too, and views that are neither are skipped.
     */
    private static void printEntries(View view) {
        if (view instanceof TextView) {
            System.out.println("page: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printEntries(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
