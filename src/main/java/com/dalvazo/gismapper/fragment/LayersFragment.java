/*
 * newInstance stores a page index in the arguments; onCreateView reads it, inflates the matching
 * entry of LAYOUTS, casts the binding to the matching generated class to reach its RecyclerView,
 * and fills that list with the layers of LAYER_TYPES at the same index. Before the list is built
 * it refreshes the active-layer time stamps in GISMapperConstants from the database. LAYER_TYPES,
 * LAYOUTS and the casts all share one index, so their orders must stay aligned.
 */
package com.dalvazo.gismapper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.adapter.RecyclerViewLayers;
import com.dalvazo.gismapper.databasemanager.DataHelpManager;
import com.dalvazo.gismapper.databinding.FragmentLinesBinding;
import com.dalvazo.gismapper.databinding.FragmentPointBinding;
import com.dalvazo.gismapper.databinding.FragmentPolygonsBinding;
import com.dalvazo.gismapper.model.ModelManageLayer;
import com.dalvazo.gismapper.utility.GISMapperConstants;

/**
 * One page of ManageLayerActivity: the layers of one type (page 0 Point, 1 Line, 2 Polygon),
 * loaded from the database each time the page's view is made.
 */
public class LayersFragment extends Fragment {

    public static final String[] LAYER_TYPES = {"Point", "Line", "Polygon"};
    private static final int[] LAYOUTS = {R.layout.fragment_point, R.layout.fragment_lines, R.layout.fragment_polygons};

    public static LayersFragment newInstance(int position) {
        LayersFragment fragment = new LayersFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is null for a fragment not made through newInstance, and an index outside
        // 0..2 fails at the LAYOUTS lookup.
        int position = getArguments().getInt("position");
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, LAYOUTS[position], container, false);
        // Any position other than 0 or 1 takes the polygon cast.
        RecyclerView rvLayers = position == 0 ? ((FragmentPointBinding) binding).rvPointLayer
                : position == 1 ? ((FragmentLinesBinding) binding).rvLineLayer
                : ((FragmentPolygonsBinding) binding).rvPolygonLayer;

        DataHelpManager db = new DataHelpManager(getActivity());
        // The stamps are recomputed each time the view is created, so they match the database
        // before the list is shown.
        setActiveLayerTimeStamps(db);
        rvLayers.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLayers.setAdapter(new RecyclerViewLayers(getActivity(), db.fetchManageLayersData(LAYER_TYPES[position]), position));
        return binding.getRoot();
    }

    /**
     * POINT/LINE/POLYGON_TIME_STAMP hold the time stamp of the active layer of each type ("" for
     * none); making a layer active switches those layers off first.
     */
    public static void setActiveLayerTimeStamps(DataHelpManager db) {
        String[] timeStamps = {"", "", ""};
        for (int i = 0; i < LAYER_TYPES.length; i++) {
            for (ModelManageLayer layer : db.fetchManageLayersData(LAYER_TYPES[i])) {
                // When several layers of a type are active, the last one in fetch order wins
                // because later matches overwrite; a type with none keeps "".
                if (layer.getIsActiveLayer().equalsIgnoreCase("true")) {
                    timeStamps[i] = layer.getTimeStamp();
                }
            }
        }
        GISMapperConstants.POINT_TIME_STAMP = timeStamps[0];
        GISMapperConstants.LINE_TIME_STAMP = timeStamps[1];
        GISMapperConstants.POLYGON_TIME_STAMP = timeStamps[2];
    }
}
