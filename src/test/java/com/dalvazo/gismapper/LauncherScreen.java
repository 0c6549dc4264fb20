/*
 * Builds ParentNavigationDrawerActivity through its full setup lifecycle and prints its title. It
 * then prints the visible view tree depth-first, indenting two spaces per level and showing each
 * view's class, resource id name and text. Last, it prints the titles of the drawer menu's
 * entries. Nothing is asserted; the printed output is the result.
 */
package com.dalvazo.gismapper;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvazo.gismapper.activity.ParentNavigationDrawerActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app's launcher in Robolectric and prints what its screen holds (README: "Start the app").
 * Not part of the test suite's name pattern; run it with -Dtest=LauncherScreen.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherScreen {

    @Test
    public void show() {
        // setup() takes the activity through creation, start, resume and visibility, so its layout
        // is inflated before printing.
        ParentNavigationDrawerActivity activity = Robolectric.buildActivity(ParentNavigationDrawerActivity.class).setup().get();
        System.out.println("== " + activity.getTitle());
        print(activity.getWindow().getDecorView(), "");
        Menu drawer = ((NavigationView) activity.findViewById(R.id.navView)).getMenu();
        for (int i = 0; i < drawer.size(); i++) {
            System.out.println("drawer entry: " + drawer.getItem(i).getTitle());
        }
    }

    private static void print(View view, String indent) {
        // Hidden views and the navigation drawer are skipped together with their children; the
        // drawer's entries are printed from its menu instead.
        if (view.getVisibility() != View.VISIBLE || view instanceof NavigationView) {
            return;
        }
        // A view without an id, such as View.NO_ID (-1), gets no name suffix, so
        // getResourceEntryName is never asked for a missing id.
        String name = view.getId() <= 0 ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        // Only TextView and its subclasses, such as Button, get their text printed in quotes.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + name + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
