/*
 * Home screen with a navigation drawer and a map. onCreate makes the toolbar the action bar, ties
 * it to the drawer through ActionBarDrawerToggle and opens the database helper. onResume recolours
 * the toolbar and status bar from the stored theme, clears the map, and starts one
 * NetworkAsyncTask per ESRI overlay row marked selected. The drawer's three items start the layer,
 * overlay and settings screens. getEsriWFSMapFromGeoJson parses a GeoJSON FeatureCollection and
 * adds each shape to the same map.
 */
package com.dalvazo.gismapper.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.databasemanager.DataHelpManager;
import com.dalvazo.gismapper.databinding.ActivityParentNavigationDrawerBinding;
import com.dalvazo.gismapper.utility.ColorState;
import com.dalvazo.gismapper.utility.StatusBarColor;
import com.dalvazo.gismapper.webservice.NetworkAsyncTask;
import com.google.android.material.navigation.NavigationView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ParentNavigationDrawerActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    ActivityParentNavigationDrawerBinding binding;
    private DataHelpManager db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_parent_navigation_drawer);
        binding.included.ivClose.setVisibility(View.GONE);
        setSupportActionBar(binding.included.toolbarCommon);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.included.toolbarCommon, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        // syncState makes the toolbar icon match the drawer's current open or closed state.
        toggle.syncState();
        binding.navView.setNavigationItemSelectedListener(this);
        db = new DataHelpManager(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done in onResume rather than onCreate, so a theme picked in the settings screens shows
        // on return.
        int themeColor = new ColorState(this).toolBarThemeColor(new SharedPreferenceCommon().getAppThemeColorState(this));
        new StatusBarColor().changeStatusBarColor(this, themeColor);
        binding.included.toolbarCommon.setBackgroundColor(themeColor);
        // the selected ESRI overlays are drawn on the home map
        binding.homeMapView.clear();
        Cursor cursor = db.fetchEsriOverlayData();
        while (cursor.moveToNext()) {
            // Only the exact string "1" counts as selected; because the comparison is called on
            // the literal, a null column is simply skipped.
            if ("1".equals(cursor.getString(cursor.getColumnIndex("selected")))) {
                // Each selected row gets its own task, built with that row's mapId and the tag
                // "Home".
                new NetworkAsyncTask(this, cursor.getString(cursor.getColumnIndex("mapId")), "Home").execute();
            }
        }
        cursor.close();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.navManageLayers) {
            startActivity(new Intent(this, ManageLayerActivity.class));
        } else if (id == R.id.navOverlays) {
            startActivity(new Intent(this, ManageGoogleOverlayActivity.class));
        } else if (id == R.id.navSettings) {
            startActivity(new Intent(this, SettingsActivity.class));
        }
        // The drawer closes for every item, including ids that start no screen.
        binding.drawerLayout.closeDrawers();
        return true;
    }

    // draws the Point, LineString and Polygon features of a GeoJSON FeatureCollection on the home map
    public void getEsriWFSMapFromGeoJson(String geoJson) {
        try {
            JSONArray features = new JSONObject(geoJson).getJSONArray("features");
            for (int i = 0; i < features.length(); i++) {
                JSONObject geometry = features.getJSONObject(i).getJSONObject("geometry");
                String type = geometry.getString("type");
                JSONArray coordinates = geometry.getJSONArray("coordinates");
                // a point is one position, a line a list of them, a polygon a list of rings (each drawn)
                JSONArray parts = type.equals("Polygon") ? coordinates : new JSONArray().put(type.equals("Point") ? new JSONArray().put(coordinates) : coordinates);
                for (int p = 0; p < parts.length(); p++) {
                    List<double[]> lonLat = new ArrayList<>();
                    JSONArray positions = parts.getJSONArray(p);
                    for (int k = 0; k < positions.length(); k++) {
                        // GeoJSON gives longitude before latitude, so index 0 is longitude; a
                        // third value such as altitude is ignored.
                        lonLat.add(new double[]{positions.getJSONArray(k).getDouble(0), positions.getJSONArray(k).getDouble(1)});
                    }
                    binding.homeMapView.addShape(type, lonLat);
                }
            }
        } catch (JSONException e) {
            // A JSON error ends the loop, so features after a malformed one are not drawn, while
            // shapes already added stay on the map.
            e.printStackTrace();
        }
    }
}
