package com.dalvazo.gismapper.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.dropbox.core.android.Auth;
import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.config.ShapeFileUtility;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.databinding.LayoutExportTypeBinding;
import com.dalvazo.gismapper.export.ExportToDropBox;
import com.dalvazo.gismapper.export.ExportToFTP;
import com.dalvazo.gismapper.export.ExportToGoogleDrive;
import com.dalvazo.gismapper.inappbilling.InAppBillingDataStore;
import com.dalvazo.gismapper.model.ModelAddPoint;
import com.dalvazo.gismapper.model.ShapeFileDataModel;
import com.dalvazo.gismapper.utility.CheckInternetConnection;
import com.dalvazo.gismapper.utility.CommonToast;
import com.dalvazo.gismapper.utility.GISMapperConstants;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveClient;
import com.google.android.gms.drive.DriveResourceClient;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ManageLayerActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    BillingProcessor bp;

    //Declare Objects
    SharedPreferenceCommon sharedPreferenceCommon;
    ExportToGoogleDrive exportToGoogleDrive;
    CommonToast commonToast;
    InAppBillingDataStore inAppBillingDataStore;
    public static boolean isDropboxClicked = false;
    ExportToDropBox exportToDropBox;
    //Variables
    private String ACCESS_TOKEN = "";

    private DriveClient mDriveClient;
    private DriveResourceClient mDriveResourceClient;

    private String exportFileType = "", extnsnFilename = "";
    private File fileToExport;

    private ArrayList<ShapeFileDataModel> createShpDataModel(ArrayList<ModelAddPoint> mLayerDataList) {
        ArrayList<ShapeFileDataModel> shapeFileList = new ArrayList<>();
        for (int i = 0; i < mLayerDataList.size(); i++) {
            ShapeFileDataModel mShpDataModel = new ShapeFileDataModel();
            mShpDataModel.setmLatitude(Double.parseDouble(mLayerDataList.get(i).getLatitude()));
            mShpDataModel.setmLongitude(Double.parseDouble(mLayerDataList.get(i).getLongitude()));
            mShpDataModel.setmLayerName(mLayerDataList.get(i).getLayer_name());
            mShpDataModel.setmLayerDescName(mLayerDataList.get(i).getLayer_desc());
            mShpDataModel.setmSurveyName(mLayerDataList.get(i).getName());
            shapeFileList.add(mShpDataModel);
        }
        return shapeFileList;
    }

    private void exportType() {
        final Dialog dialog = new Dialog(this);
        LayoutExportTypeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_export_type, null, false);
        dialog.setContentView(binding.getRoot());
        displayExportType(binding, dialog);
        dialog.show();
    }

    class UploadFTPFileAsync extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            commonUtils.showLoader(ManageLayerActivity.this, "Authenticating...");
        }

        @Override
        protected String doInBackground(String... strings) {
            exportToGoogleDrive.checkIfFolderIsExist();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            commonUtils.hideLoader();

        }
    }

    private void writeShpFile(ArrayList<ShapeFileDataModel> mShpDataList, String absoluteFilePath) {
        ShapeFileUtility.createDemoShapefile(mShpDataList, absoluteFilePath);
    }

    private RadioButton rbExportFormat;
    private CheckBox cbIncludeImages;

    private void displayExportType(LayoutExportTypeBinding binding, final Dialog dialog) {
        final String[] fileTypeList = {"FTP", "Google Drive", "Dropbox", "Share with"};
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i=0;i<fileTypeList.length;i++) {
            final String aFileFormatName = fileTypeList[i];
            View view = inflater.inflate(R.layout.layout_export_format_name,null);
            rbExportFormat = view.findViewById(R.id.rbExportFormat);
            rbExportFormat.setText(aFileFormatName);
            rbExportFormat.setTag(aFileFormatName);
            cbIncludeImages = view.findViewById(R.id.cbIncludeImages);

            if(aFileFormatName.equalsIgnoreCase("Share with")){
                cbIncludeImages.setVisibility(View.VISIBLE);
                cbIncludeImages.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked){
                            sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this,"includeImageUpload","true");
                        }
                        else {
                            sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this,"includeImageUpload","false");
                        }
                    }
                });
            }
            rbExportFormat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CheckInternetConnection.checkInternetConnectionStatus(ManageLayerActivity.this)) {
                        dialog.dismiss();
                        if (aFileFormatName.equalsIgnoreCase("FTP")) {
                            String connectionStatus = sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, "ftp_connectstatus");
                            if (!TextUtils.isEmpty(connectionStatus)) {
                                ExportToFTP exportToFTP = new ExportToFTP(ManageLayerActivity.this);
                                exportToFTP.exportToFTP(ManageLayerActivity.this,
                                        fileToExport,
                                        extnsnFilename,
                                        GISMapperConstants.SELECTED_LAYER_EDIT.getLayerName());
                            } else {
                                Toast.makeText(ManageLayerActivity.this, "Please save credential in 'Settings->Remote Connections' path and retry.", Toast.LENGTH_LONG).show();
                            }
                        } else if (aFileFormatName.equalsIgnoreCase("Google Drive")) {
                            String connectionStatus = sharedPreferenceCommon.getPrefValue(ManageLayerActivity.this, "google_drive_connectstatus");
                            if (!TextUtils.isEmpty(connectionStatus)) {
                                exportToGoogleDrive = new ExportToGoogleDrive(ManageLayerActivity.this);
                                exportToGoogleDrive.signIn(ManageLayerActivity.this,
                                        fileToExport,
                                        extnsnFilename,
                                        GISMapperConstants.SELECTED_LAYER_EDIT.getLayerName());
                            } else {
                                Toast.makeText(ManageLayerActivity.this, "Please save credential in 'Settings->Cloud Accounts' path and retry.", Toast.LENGTH_LONG).show();
                            }
                        } else if (aFileFormatName.equalsIgnoreCase("Dropbox")) {
                            isDropboxClicked = true;
                            if (CheckInternetConnection.checkInternetConnectionStatus(ManageLayerActivity.this)) {
                                ACCESS_TOKEN = Auth.getOAuth2Token();
                                if (TextUtils.isEmpty(ACCESS_TOKEN)) {
                                    Auth.startOAuth2Authentication(getApplicationContext(), getResources().getString(R.string.DROP_BOX_APP_KEY));
                                } else {
                                    exportToDropBox = new ExportToDropBox(ManageLayerActivity.this);
                                    exportToDropBox.FILE_UPLOAD(ACCESS_TOKEN, fileToExport, GISMapperConstants.SELECTED_LAYER_EDIT.getLayerName());
                                }
                            } else {
                                commonToast.mdToastError(ManageLayerActivity.this, getResources().getString(R.string.check_internet_connection));
                            }
                        }else if (aFileFormatName.equalsIgnoreCase("Share with")) {
                            shareLayerData(GISMapperConstants.SELECTED_LAYER_EDIT.getLayerName(),fileToExport);
                        }
                    }
                    else{
                        commonToast.mdToastError(ManageLayerActivity.this,"Please check your internet connection");
                    }
                }
            });
            binding.llExportFileType.addView(view);
        }
    }

    private void shareLayerData(String layerName, File pathOfImportedFile) {
        Intent intentShareFile = new Intent(Intent.ACTION_SEND);
        if(pathOfImportedFile.exists()) {
            intentShareFile.setType("application/*");
            Uri uri = FileProvider.getUriForFile(this, getResources().getString(R.string.file_provider_authority), pathOfImportedFile);
            intentShareFile.putExtra(Intent.EXTRA_SUBJECT, "GIS Mapper File...");
            intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intentShareFile.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intentShareFile.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(intentShareFile, "Layer File"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    mDriveClient = Drive.getDriveClient(this, GoogleSignIn.getLastSignedInAccount(this));
                    // Build a drive resource client.
                    mDriveResourceClient =
                            Drive.getDriveResourceClient(this, GoogleSignIn.getLastSignedInAccount(this));

                    new UploadFTPFileAsync().execute("");
                }

                break;
            default:
                if (!bp.handleActivityResult(requestCode, resultCode, data))
                    super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (bp != null)
            bp.release();

        super.onDestroy();
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {

        try {
            if ("com.dalvazo.gnssmapper.onetimeinapp".equalsIgnoreCase(productId)) {
                sharedPreferenceCommon.setPrefValue(ManageLayerActivity.this, "Purchase_Unlocked", "true");
                inAppBillingDataStore.savePurchaseProductInfo(details.purchaseInfo.responseData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return date and time
     */
    public String getCurrentTimeStamp() {

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US);
            String currentTimeStamp = dateFormat.format(new Date()); // Find todays date

            Toast.makeText(ManageLayerActivity.this, "" + currentTimeStamp, Toast.LENGTH_LONG).show();

            return currentTimeStamp;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private boolean checkPermission() {
        if (ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(ManageLayerActivity.this, WRITE_EXTERNAL_STORAGE)) {
        } else {
            ActivityCompat.requestPermissions(ManageLayerActivity.this, new String[]{WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    private boolean checkPermissionImportFile() {
        if (ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestPermissionImportFile() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(ManageLayerActivity.this, READ_EXTERNAL_STORAGE)) {
        } else {
            ActivityCompat.requestPermissions(ManageLayerActivity.this, new String[]{READ_EXTERNAL_STORAGE}, 2);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("value", "Permission Granted, Now you can use local drive .");
                    convertLayerInfoToCSVKmlJeoJsonShp(exportFileType);
                } else {
                    Log.e("value", "Permission Denied, You cannot use local drive .");
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("value", "Permission Granted, Now you can use local drive .");
                    showDialogForFileTypeImport();
                } else {
                    Log.e("value", "Permission Denied, You cannot use local drive .");
                }
                break;
        }
    }


}
