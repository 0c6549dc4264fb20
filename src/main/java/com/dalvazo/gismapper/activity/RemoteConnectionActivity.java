/*
 * Edits the FTP host, port, user name and password kept in preferences. onCreate fills the four
 * fields from the stored values, showing port 21 when none is stored. The save button writes all
 * four back and sets or clears ftp_connectstatus depending on whether the host is empty. It then
 * shows a toast and closes the screen.
 */
package com.dalvazo.gismapper.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.databinding.ActivityRemoteConnectionBinding;
import com.dalvazo.gismapper.databinding.LayoutFtpCredBinding;
import com.dalvazo.gismapper.utility.CommonToast;
import com.dalvazo.gismapper.utility.CommonUtils;

/**
 * Settings -> Remote Connection: the FTP server that export uploads to. Saving a host enables the
 * FTP destination of the export ("ftp_connectstatus").
 */
public class RemoteConnectionActivity extends AppCompatActivity {

    ActivityRemoteConnectionBinding binding;
    SharedPreferenceCommon sharedPreferenceCommon = new SharedPreferenceCommon();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_remote_connection);

        CommonUtils.setScreenToolbar(this, binding.included, getString(R.string.remote_connection));

        final LayoutFtpCredBinding ftpCred = binding.ftpCred;
        ftpCred.etFtpHost.setText(sharedPreferenceCommon.getPrefValue(this, "ftp_host"));
        String port = sharedPreferenceCommon.getPrefValue(this, "ftp_port");
        // Only null falls back to 21; an empty stored port, as saved from a cleared field, is
        // shown empty.
        ftpCred.etFtpPort.setText(port == null ? "21" : port);
        ftpCred.etFtpUserName.setText(sharedPreferenceCommon.getPrefValue(this, "ftp_username"));
        ftpCred.etFtpPassword.setText(sharedPreferenceCommon.getPrefValue(this, "ftp_password"));
        ftpCred.btnFtpSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Host and port are trimmed, while the user name and password below are stored
                // exactly as typed, spaces included.
                String host = ftpCred.etFtpHost.getText().toString().trim();
                sharedPreferenceCommon.setPrefValue(RemoteConnectionActivity.this, "ftp_host", host);
                sharedPreferenceCommon.setPrefValue(RemoteConnectionActivity.this, "ftp_port", ftpCred.etFtpPort.getText().toString().trim());
                sharedPreferenceCommon.setPrefValue(RemoteConnectionActivity.this, "ftp_username", ftpCred.etFtpUserName.getText().toString());
                sharedPreferenceCommon.setPrefValue(RemoteConnectionActivity.this, "ftp_password", ftpCred.etFtpPassword.getText().toString());
                // An empty host stores an empty status rather than removing the key, so clearing
                // the host and saving turns the status back off.
                sharedPreferenceCommon.setPrefValue(RemoteConnectionActivity.this, "ftp_connectstatus", TextUtils.isEmpty(host) ? "" : "true");
                new CommonToast().mdToast(RemoteConnectionActivity.this, "FTP credentials saved");
                finish();
            }
        });
    }
}
