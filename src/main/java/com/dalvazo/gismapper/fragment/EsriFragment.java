/*
 * Lists the ESRI overlays stored in the local database and lets the user add one by name and
 * service URL, turn it on or off, set its transparency, or delete it. Adding is allowed only when
 * a purchase flag in shared preferences reads "true". Otherwise a billing check runs, and the
 * purchase callback here sets that flag. A list tap stores the chosen row's id and selected state
 * in fields that the menu actions read later. A shared static flag decides whether those menu
 * actions are visible. After each change, the host activity is cast to ManageGoogleOverlayActivity
 * and asked to reset its tab layout with the "Esri_tab" key.
 */
package com.dalvazo.gismapper.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.activity.ManageGoogleOverlayActivity;
import com.dalvazo.gismapper.adapter.OverlaysESRIAdapter;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.databasemanager.DataHelpManager;
import com.dalvazo.gismapper.databinding.AddEsriOverlayLayoutBinding;
import com.dalvazo.gismapper.databinding.FragmentEsriBinding;
import com.dalvazo.gismapper.databinding.LayoutStopEditingFeatureBinding;
import com.dalvazo.gismapper.databinding.TransperentSetLayoutBinding;
import com.dalvazo.gismapper.inappbilling.CheckInAppBilling;
import com.dalvazo.gismapper.inappbilling.InAppBillingDataStore;
import com.dalvazo.gismapper.model.OverlayESRIModel;
import com.dalvazo.gismapper.utility.CommonToast;
import com.dalvazo.gismapper.utility.FullScreenDialog;
import com.dalvazo.gismapper.utility.GISMapperConstants;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;

/**
 * The fragment is its own billing handler, so the BillingProcessor built in onCreate reports
 * purchase events to the callbacks near the end of the class.
 */
public class EsriFragment extends Fragment implements BillingProcessor.IBillingHandler{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Set in onCreateView; onResume writes the list into it, so the view must be created first.
     */
    FragmentEsriBinding fragmentEsriBinding;
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    /**
     * Captured in onAttach and used in place of getActivity() almost everywhere; onCreate already
     * depends on it being set.
     */
    private Context fragmentEsriContext;
    private DataHelpManager db;
    private SharedPreferenceCommon mSharedPreferenceCommon;
    OverlaysESRIAdapter overlaysESRIAdapter;
    /**
     * Both start as empty strings, so the equalsIgnoreCase call in onOptionsItemSelected works
     * even before any row has been tapped.
     */
    private String selectedOverlayId = "", isSelected = "";
    private CommonToast commonToast;

    // inApp Purchase
    BillingProcessor bp;
    InAppBillingDataStore inAppBillingDataStore;
    CheckInAppBilling checkInAppBilling;
    Dialog dialog;

    /**
     * Rebuilt on every onResume; addOverlayForESRI searches it for an existing URL, so it reflects
     * the database as of the last resume.
     */
    ArrayList<OverlayESRIModel> overlayESRIModelArrayList;
    private OverlayESRIModel overlayESRIModel ;

    /**
     * Stores the two strings as arguments so that onCreate can read them back after the framework
     * recreates the fragment.
     */
    public static EsriFragment newInstance(String param1, String param2) {
        EsriFragment fragment = new EsriFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public EsriFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Without this, onCreateOptionsMenu, onPrepareOptionsMenu and onOptionsItemSelected would
        // not be called for this fragment.
        setHasOptionsMenu(true);
        db=new DataHelpManager(getActivity());
        mSharedPreferenceCommon=new SharedPreferenceCommon();
        commonToast=new CommonToast();
        // fragmentEsriContext is non-null here because the framework calls onAttach before
        // onCreate; passing this registers the billing callbacks below.
        bp = new BillingProcessor(fragmentEsriContext, getResources().getString(R.string.in_app_purchase_encodedRSAKey), (BillingProcessor.IBillingHandler) this);
        inAppBillingDataStore = new InAppBillingDataStore(fragmentEsriContext);
        checkInAppBilling=new CheckInAppBilling(fragmentEsriContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        fragmentEsriBinding= DataBindingUtil.inflate(inflater, R.layout.fragment_esri, container, false);
        View view=fragmentEsriBinding.getRoot();
        fragmentEsriBinding.addEsriOverlayfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check comes first so a preference that was never set does not throw;
                // the value is compared without regard to case.
                if (mSharedPreferenceCommon.getPrefValue(fragmentEsriContext,"Purchase_Unlocked") != null
                        && mSharedPreferenceCommon.getPrefValue(fragmentEsriContext,"Purchase_Unlocked").equalsIgnoreCase("true")) {
                    addEsriOverlay();
                } else {
                    // When the purchase is not unlocked, the add dialog is not built;
                    // onProductPurchased later writes the flag this check reads.
                    checkInAppBilling.checkInAppBillingStatus(getActivity(),bp);
                }

            }
        });
        return view;
    }

    /**
     * The dialog is kept in a field rather than a local so addOverlayForESRI can dismiss it after
     * a successful save.
     */
    private void addEsriOverlay(){
        dialog=new Dialog(fragmentEsriContext);
        AddEsriOverlayLayoutBinding addEsriOverlayLayoutBinding= DataBindingUtil.inflate(LayoutInflater.from(fragmentEsriContext),R.layout.add_esri_overlay_layout,null,false);
        dialog.setContentView(addEsriOverlayLayoutBinding.getRoot());
        // Not cancelable, so it closes only through Cancel or a Save that passes validation.
        dialog.setCancelable(false);
        addEsriOverlayLayoutBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    dialog.dismiss();
            }
        });
        addEsriOverlayLayoutBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed, so whitespace-only text counts as blank; the name is
                // checked first, so one tap shows at most one message.
                if (TextUtils.isEmpty(addEsriOverlayLayoutBinding.tvOverlayName.getText().toString().trim())){
                    MDToast.makeText(fragmentEsriContext, "Name can't be blank", 3).show();
                }else if (TextUtils.isEmpty(addEsriOverlayLayoutBinding.tvOverlayUrl.getText().toString().trim())){
                    MDToast.makeText(fragmentEsriContext, "Service URL can't be blank", 3).show();
                }else {
                    addOverlayForESRI(addEsriOverlayLayoutBinding.tvOverlayName.getText().toString().trim(),addEsriOverlayLayoutBinding.tvOverlayUrl.getText().toString().trim());
                }
            }
        });
        // Sizing of the dialog is handed to FullScreenDialog.
        FullScreenDialog fullScreenDialog2=new FullScreenDialog(fragmentEsriContext);
        fullScreenDialog2.setDialogWidth(dialog);
    }

    /**
     * A URL not yet in the database is inserted under a random row id; a known URL reuses the row
     * id found in the in-memory list. Either way that row is passed "1" through
     * updateEsriOverlayData, and every WMS overlay is set to "0".
     */
    private void addOverlayForESRI(String name,String url){
        // This random id is kept only if the URL is new or no list entry matches it.
        String rId= String.valueOf(ManageGoogleOverlayActivity.getRandomNumber());
        if (!db.isOverlaysExitForESRI(url)){
            db.insertESRIOverlaysData(rId,url,"0","1","1",name,"","255","","","");
        }else {
            // the URL is listed already: select that overlay
            for (OverlayESRIModel overlay : overlayESRIModelArrayList) {
                // Matching is on mapId with exact, case-sensitive equals; if several entries
                // match, the last one wins.
                if (overlay.getMapId().equals(url)) rId = overlay.getRowId();
            }
        }
        db.updateEsriOverlayData(rId,"1");
        db.updateAllWMSOverlayData("0");
        dialog.dismiss();
        // Clearing the shared flag before invalidating makes the next onPrepareOptionsMenu pass
        // hide the item actions.
        GISMapperConstants.isOverlayLayerClicked=false;
        getActivity().invalidateOptionsMenu();
        ((ManageGoogleOverlayActivity)fragmentEsriContext).resetTabLayout("Esri_tab");
    }

    /**
     * Does nothing when no listener is attached, such as after onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh list on each resume keeps rows from piling up when the screen returns.
        overlayESRIModelArrayList=new ArrayList<>();
        try {
            Cursor cursor=db.fetchEsriOverlayData();
             // moveToFirst returns false on an empty cursor, so the count check below keeps the
             // do-while from reading a row that does not exist.
             cursor.moveToFirst();
            if (cursor.getCount()!=0){
                do {
                    // A new model for each row; reusing one object would leave the list filled
                    // with copies of the last row.
                    overlayESRIModel=new OverlayESRIModel();
                    String rId = cursor.getString(cursor.getColumnIndex("rId"));
                    String mapId=cursor.getString(cursor.getColumnIndex("mapId"));
                    String predifined= cursor.getString(cursor.getColumnIndex("predefined"));
                    String visible= cursor.getString(cursor.getColumnIndex("visible"));
                    String selected= cursor.getString(cursor.getColumnIndex("selected"));
                    String overlays_name= cursor.getString(cursor.getColumnIndex("overlays_name"));
                    String zIndex= cursor.getString(cursor.getColumnIndex("zIndex"));
                    String transperency= cursor.getString(cursor.getColumnIndex("transperency"));
                    String extent= cursor.getString(cursor.getColumnIndex("extent"));
                    String userName= cursor.getString(cursor.getColumnIndex("userName"));
                    String password= cursor.getString(cursor.getColumnIndex("password"));
                    overlayESRIModel.setRowId(rId);
                    overlayESRIModel.setMapId(mapId);
                    overlayESRIModel.setPredefined(predifined);
                    overlayESRIModel.setVisible(visible);
                    overlayESRIModel.setSelected(selected);
                    overlayESRIModel.setOverlays_name(overlays_name);
                    overlayESRIModel.setzIndex(zIndex);
                    overlayESRIModel.setTransperency(transperency);
                    overlayESRIModel.setExtent(extent);
                    overlayESRIModel.setUserName(userName);
                    overlayESRIModel.setPassword(password);

                    overlayESRIModelArrayList.add(overlayESRIModel);
                } while (cursor.moveToNext());
            }
            // The layout manager, divider and adapter are set up only when at least one row was
            // read.
            if (overlayESRIModelArrayList.size()>0){
                LinearLayoutManager layoutManager=new LinearLayoutManager(fragmentEsriContext);
                fragmentEsriBinding.rvEsriOverlay.setLayoutManager(layoutManager);
                fragmentEsriBinding.rvEsriOverlay.setItemAnimator(new DefaultItemAnimator());
                DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(fragmentEsriContext, layoutManager.getOrientation());
                mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(fragmentEsriContext, R.drawable.divider));
                // once: onResume runs again each time the screen comes back
                if (fragmentEsriBinding.rvEsriOverlay.getItemDecorationCount()==0) fragmentEsriBinding.rvEsriOverlay.addItemDecoration(mDividerItemDecoration);

                // The callback records the tapped row's id and selected value for the menu
                // actions; the transparency argument is not used here.
                overlaysESRIAdapter=new OverlaysESRIAdapter(fragmentEsriContext, overlayESRIModelArrayList, new OverlaysESRIAdapter.MyClickListener() {
                    @Override
                    public void onItemClick(String itemId, String selected,String transperency) {
                        selectedOverlayId=itemId;
                        isSelected=selected;
                    }
                });
                fragmentEsriBinding.rvEsriOverlay.setAdapter(overlaysESRIAdapter);
            }
        }catch (Exception e){
         e.printStackTrace();
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_overlay_layer, menu);
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The flag is consumed here, so the item actions show for this single menu pass and are
        // hidden on the next invalidation unless the flag is set again.
        if (GISMapperConstants.isOverlayLayerClicked){
            GISMapperConstants.isOverlayLayerClicked=false;
            menu.findItem(R.id.actionActive).setVisible(true);
            menu.findItem(R.id.actionTransperencyLayer).setVisible(true);
            menu.findItem(R.id.actionDeleteLayer).setVisible(true);
            menu.findItem(R.id.actionEditOverlay).setVisible(false);
            menu.findItem(R.id.actionZoomInOverlay).setVisible(false);
            ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("");
        }else {
            menu.findItem(R.id.actionActive).setVisible(false);
            menu.findItem(R.id.actionTransperencyLayer).setVisible(false);
            menu.findItem(R.id.actionDeleteLayer).setVisible(false);
            menu.findItem(R.id.actionEditOverlay).setVisible(false);
            menu.findItem(R.id.actionZoomInOverlay).setVisible(false);
            ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(fragmentEsriContext.getResources().getString(R.string.google_overlay_txt));
        }
        // Called after the visibility changes, so the superclass sees the adjusted menu.
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Toggles the stored state: "1" (any case) writes "0", and any other value, including the
        // initial empty string, writes "1".
        if (id == R.id.actionActive) {
            if (isSelected.equalsIgnoreCase("1")) {
                db.updateEsriOverlayData(selectedOverlayId, "0");
            } else {
                db.updateEsriOverlayData(selectedOverlayId, "1");
            }
            // The WMS overlays are set to "0" after either toggle direction.
            db.updateAllWMSOverlayData("0");
            GISMapperConstants.isOverlayLayerClicked=false;
            getActivity().invalidateOptionsMenu();
            ((ManageGoogleOverlayActivity)fragmentEsriContext).resetTabLayout("Esri_tab");
        }else if (id == R.id.actionTransperencyLayer) {
            showDialogToSetTransperency();
        }else if (id == R.id.actionDeleteLayer) {
            showConfirmDialogForDeleteMap();
        }
        // Always defers to the superclass result, even for items handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * A confirmation dialog; only the Yes button deletes the row.
     */
    private void showConfirmDialogForDeleteMap(){
        final Dialog dialog=new Dialog(fragmentEsriContext);
        LayoutStopEditingFeatureBinding layoutStopEditingFeatureBinding = DataBindingUtil.inflate(LayoutInflater.from(fragmentEsriContext), R.layout.layout_stop_editing_feature, null, false);
        dialog.setContentView(layoutStopEditingFeatureBinding.getRoot());
        layoutStopEditingFeatureBinding.tvStopEditing.setText(getResources().getString(R.string.do_you_want_to_delete_this_map));
        layoutStopEditingFeatureBinding.btnNoStopEditing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layoutStopEditingFeatureBinding.btnYesStopEditing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Deletes by the id stored from the last row tap.
                db.deleteEsriOverlayData(selectedOverlayId);
                ((ManageGoogleOverlayActivity) fragmentEsriContext).resetTabLayout("Esri_tab");
            }
        });
        FullScreenDialog fullScreenDialog=new FullScreenDialog(fragmentEsriContext);
        fullScreenDialog.setDialogWidth(dialog);
    }

    private void showDialogToSetTransperency() {
        final Dialog dialogTrans=new Dialog(fragmentEsriContext);
        TransperentSetLayoutBinding transperentSetLayoutBinding= DataBindingUtil.inflate(LayoutInflater.from(fragmentEsriContext),R.layout.transperent_set_layout,null,false);
        dialogTrans.setContentView(transperentSetLayoutBinding.getRoot());
        dialogTrans.setCancelable(false);

        transperentSetLayoutBinding.transSeekBar.getProgressDrawable().setColorFilter(fragmentEsriContext.getResources().getColor(R.color.color_tuesday), PorterDuff.Mode.SRC_IN);
        transperentSetLayoutBinding.transSeekBar.getThumb().setColorFilter(fragmentEsriContext.getResources().getColor(R.color.color_tuesday), PorterDuff.Mode.SRC_IN);

        // The stored transparency is parsed as an int and read from the database up to three
        // times. A stored value of 255 is shown as 0%. Any other value is used directly, so a
        // stored "40" gives progress 40 and the label "40%". A non-numeric value throws
        // NumberFormatException.
        if (Integer.parseInt(db.getTransEsriOverlayData(selectedOverlayId))==255) {
            transperentSetLayoutBinding.transSeekBar.setProgress(0);
            transperentSetLayoutBinding.transparencyLevelTv.setText("0%");
        }else {
            transperentSetLayoutBinding.transSeekBar.setProgress(Integer.parseInt(db.getTransEsriOverlayData(selectedOverlayId)));
            transperentSetLayoutBinding.transparencyLevelTv.setText(db.getTransEsriOverlayData(selectedOverlayId).concat("%"));
        }

        transperentSetLayoutBinding.transSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Keeps the percentage label in step with the bar while it moves.
                transperentSetLayoutBinding.transparencyLevelTv.setText(String.valueOf(seekBar.getProgress()).concat("%"));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Cancel writes nothing but still refreshes the menu and resets the tab layout.
        transperentSetLayoutBinding.btnTransCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogTrans.dismiss();
               getActivity().invalidateOptionsMenu();
               ((ManageGoogleOverlayActivity)fragmentEsriContext).resetTabLayout("Esri_tab");

            }
        });
        transperentSetLayoutBinding.btnTransSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Saves the bar position as a string, so saving at 0 stores "0". On the next open
               // that value takes the else branch and shows 0%.
               db.setTransEsriOverlayData(selectedOverlayId,String.valueOf(transperentSetLayoutBinding.transSeekBar.getProgress()));
                dialogTrans.dismiss();
                getActivity().invalidateOptionsMenu();
                ((ManageGoogleOverlayActivity)fragmentEsriContext).resetTabLayout("Esri_tab");
            }
        });
        // Unlike the other two dialogs, this one is shown explicitly here.
        dialogTrans.show();
    }

    @Override
    public void onAttach(Context context) {
        // Stored before super.onAttach, so the context is available to everything that follows,
        // including onCreate.
        fragmentEsriContext=context;
        super.onAttach(context);
        // The listener is optional; a host that does not implement the interface leaves it null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps a detached fragment from calling into its former host.
        mListener = null;
    }

    @Override
    public void onBillingInitialized() {
    }

    @Override
    public void onProductPurchased(String productID, TransactionDetails details) {
        try {
            // The product ID is compared without regard to case; purchases of any other product
            // change nothing.
            if ("com.dalvazo.gnssmapper.onetimeinapp".equalsIgnoreCase(productID)) {
                // This is the preference the add button checks before allowing the add dialog.
                mSharedPreferenceCommon.setPrefValue(fragmentEsriContext, "Purchase_Unlocked", "true");
                // Any exception here, for example from the details object, is printed and
                // swallowed after the flag may already have been written.
                inAppBillingDataStore.savePurchaseProductInfo(details.purchaseInfo.responseData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gives the billing processor the chance to consume results from the purchase flow.
        if (!bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        //close inapp Billing processor
        if (bp != null) {
            // Releases the billing processor built in onCreate; the null check covers a fragment
            // destroyed before one was created.
            bp.release();
        }
        super.onDestroy();
    }

    /**
     * Callback contract the host may implement; onButtonPressed forwards a Uri to it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
