/*
 * Connects a Google account through Google Sign-In and shows which account is connected. onCreate
 * displays the stored e-mail. The connect button launches the sign-in intent under
 * REQUEST_CODE_SIGN_IN. onActivityResult stores the returned account's e-mail under the same key
 * that showGoogleDriveAccount reads, then refreshes the label. A failed sign-in leaves the stored
 * value unchanged and shows the status code in an error toast.
 */
package com.dalvazo.gismapper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.databinding.ActivityCloudAccountSetUpBinding;
import com.dalvazo.gismapper.utility.CommonToast;
import com.dalvazo.gismapper.utility.CommonUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;

/**
 * Settings -> Cloud Accounts: connects the Google account whose Drive export uploads to, and keeps
 * its e-mail in "google_drive_connectstatus" (which enables the Google Drive destination).
 */
public class CloudAccountSetUpActivity extends AppCompatActivity {

    /**
     * Lets onActivityResult recognise the sign-in result; results with other request codes only
     * reach super.
     */
    private static final int REQUEST_CODE_SIGN_IN = 1;

    ActivityCloudAccountSetUpBinding binding;
    SharedPreferenceCommon sharedPreferenceCommon = new SharedPreferenceCommon();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cloud_account_set_up);

        CommonUtils.setScreenToolbar(this, binding.included, getString(R.string.cloud_accounts));

        showGoogleDriveAccount();
        binding.btnGoogleDriveConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // requestEmail is needed for account.getEmail() to return the address; the
                // DRIVE_FILE scope limits Drive access to files the app creates or opens.
                GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail().requestScopes(new Scope(Scopes.DRIVE_FILE)).build();
                startActivityForResult(GoogleSignIn.getClient(CloudAccountSetUpActivity.this, signInOptions).getSignInIntent(), REQUEST_CODE_SIGN_IN);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            try {
                // getResult throws ApiException when sign-in fails or is cancelled, which skips
                // straight to the toast without touching the stored e-mail.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                sharedPreferenceCommon.setPrefValue(this, "google_drive_connectstatus", account.getEmail());
                showGoogleDriveAccount();
            } catch (ApiException e) {
                new CommonToast().mdToastError(this, "Google sign-in failed (" + e.getStatusCode() + ")");
            }
        }
    }

    private void showGoogleDriveAccount() {
        String account = sharedPreferenceCommon.getPrefValue(this, "google_drive_connectstatus");
        // Null and empty both count as not connected, so an empty stored value also shows the
        // not-connected text.
        binding.tvGoogleDriveAccount.setText(account == null || account.isEmpty() ? getResources().getString(R.string.not_connected) : account);
    }
}
